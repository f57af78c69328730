package com.almelin.student.presenter;

import com.almelin.student.bean.eum.EventType;
import com.almelin.student.model.StatisticsModel;

/**
 * 统计事件
 */
public class StatisticsPresenter {

    /**
     * 上传事件状态
     *
     * @param type          见 {@link EventType}
     * @param videoId
     * @param coursePartId
     * @param clickNum
     * @param stodyDuration
     * @param videoDuration
     */
    public void submitEvent(EventType type, String videoId, String coursePartId, Integer clickNum, Integer stodyDuration, Integer videoDuration) {
        // A null type drops the event silently, because the model needs type.value; the other
        // arguments are passed on as given, nulls included.
        if (type == null) return;
        StatisticsModel.getInstance().eventCourseVideoSubmit(type.value, videoId, coursePartId, clickNum, stodyDuration, videoDuration, null);
    }
}

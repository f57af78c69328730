/*
 * Posts a comment, or a like or dislike, for a lesson or a practice video, and fetches comments
 * one page at a time. Both calls send the target id and the channel as given and encode only
 * userId with TripesDesUtils.des3Encode. A null userId therefore fails with NullPointerException
 * before posting.
 */
package com.almelin.student.model;

import com.almelin.student.bean.CommentBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class ConmentModel {

    //添加或赞或踩课节评论信息
    public void uploadStructureInfo(String id, String userId,String channel,String structueInfo, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", TripesDesUtils.des3Encode(userId.getBytes()));
        params.put("channel", channel );
        // The value passed as structueInfo is sent under the parameter name comment, so callers
        // put the comment, like or dislike value there.
        params.put("comment", structueInfo);
        OkGoUtil.post(UrlConstants.UPLOAD_STRUCTURE_INFO, params, callback);
    }


    /**
     *
     * @param id  课节或练琴视频id
     * @param userId  用户id
     * @param channel 频道
     * @param currentPage 第几页
     * @param pageSize  每页条数
     * @param callback 回调
     */
    public void getStructureLists(String id, String userId, String channel, String currentPage, String pageSize, DataListResponseCallback<CommentBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", TripesDesUtils.des3Encode(userId.getBytes()));
        params.put("channel", channel );
        // The paging values are strings and are not checked here, so they are passed exactly as
        // the caller gives them, for example "1" and "10".
        params.put("currentPage", currentPage);
        params.put("pageSize",pageSize);
        OkGoUtil.post(UrlConstants.GETSTRUCTURE_LISTS, params, callback);
    }
}

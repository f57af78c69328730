/*
 * String tags for EventBus messages, kept in one class so the code that posts and the code that
 * receives compare the same value. Matching is by exact string, so every value here must differ
 * from the others; two equal values could not be told apart. No behavior lives here.
 */
package com.almelin.student.other.constants;

/**
 * @Description eventbus常量
 */

public class EventBusParams {

    /**
     * The name and value differ in case and spelling, so receivers compare against the constant,
     * not a retyped literal.
     */
    public static final String JUSTALK_LOG_OUT = "jusTalk_log_out";
    public static final String SEARCH_KEY_WORD = "searchKey";
    public static final String GO_TO_PAY = "go_to_pay";
    public static final String PAY_RESULT_SUCCESS_VIDEO = "pay_result_success_video";
    /**
     * The value keeps the spelling "refrsh", and it matches only that exact string.
     */
    public static final String PAY_RESULT_SUCCESS_REFRSH = "pay_result_success_refrsh";
    /**
     * Carries pay result data, next to the two pay-success tags.
     */
    public static final String PAY_RESULT_DATA = "pay_result_data";
    public static final String HOME_NEW_MSG = "homeNewMsg";
    public static final String UPDATE_PHOTO_LIST = "photoListUpdate";
    public static final String GO_TO_HOME = "go_to_home";
    //登录返回eb
    public static final String LOGIN_BACK = "login_back";
    public static final String RECEIVE_NEW_MSG = "receive_msg";
    /**
     * The login tags getLogin, getLoginPhone and getLoginCode are three distinct values, each for
     * its own event.
     */
    public static final String GET_Login = "getLogin";
    public static final String GET_LoginPhone = "getLoginPhone";
    public static final String GET_LoginCode = "getLoginCode";
    //课程结束
    public static final String COURSE_OVER = "course_over";
    //完成加分
    public static final String COMPLETE_ADD_SCORE = "To_complete_the_add_score";
    //用户信息修改成功
    public static final String UPDATE_USER_INFO_SUCCESS = "update_user_info_success";
    //请求接口 呼叫老师示意UI
    public static final String REQUIRE_BTN = "RequireBtn";
    /**
     * The value is all lowercase with no separator, unlike the name.
     */
    public static final String GO_STUDENT_INFORMATION = "gostudentinformation";
    //是否展示签到问卷
    public static final String IS_SHOW_QUESTIONNAIRE = "isShowQuestionnaire";
    //是否刷新头条视频设置
    public static final String REFRESH_VIDEO_DES = "refresh_video_des";
    public static final String GO_COURSEDETAILS = "goCourseDetails";
    /**
     * Download completion tag; the value is independent of the name, so refer to the constant.
     */
    public static final String DOWNLOAD_COMPLETE = "download_complete";
    //设置tab选中
    public static final String SET_TAB_SELECT = "tab_two";
    //首页新活动消息提醒
    public static final String HOME_NEW_ACTIVITY = "homeNewActivity";
    //网络不可用时显示
    public static final String NONETWORK = "noNetWork";
    //显示吐司
    public static final String TEST_SHOW_TOAST = "showToast";
    /**
     * 预约确认
     */
    public static final String APPOINTMENT_CONFIRM = "appointment_confirm";
    //隐藏输入法
    public static final String HIDE_INPUT = "hide_input";
    //支付成功刷新小组 提交支付信息
    public static final String PAY_SUCCESS_CZ = "pay_success_cz";
    //删除图片
    public static final String USER_DEL_IMG = "user_del_img";
    //修改刷新首页答题完毕
    public static final String REFRESH_HOME_PAGE = "refresh_home_page";
    //刷新用户信息
    public static final String REFRESH_USER_INFOS = "refresh_user_infos";
    //版本更新成功关闭app
    public static final String UPDATE_VESION_SUCCESS = "update_vesion_success";
    //提交答案
    public static final String SUBMIT_ANSWER = "submit_answer";
    //新记录
    public static final String NEW_RECORD = "new_record";
    //获得勋章
    public static final String GAIN_MEDAL = "gain_medal";
}

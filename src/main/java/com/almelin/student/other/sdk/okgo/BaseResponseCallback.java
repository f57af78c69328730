/*
 * Base for the OkGo callbacks whose body is a ResponseBean. It keeps an optional class id, maps
 * any request error to onResponseFail with a fixed message, and appends one timing line per
 * request to net.txt.
 */
package com.almelin.student.other.sdk.okgo;

import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.file.AppFileUtil;
import com.almelin.student.other.constants.AppFileConstants;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

public abstract class BaseResponseCallback extends AbsCallback<ResponseBean> {
    private String classId="0";//班级id

    /**
     * Only the first argument is used. With none, classId stays "0".
     */
    public BaseResponseCallback(String... classIdParam) {
        if(classIdParam!=null&&classIdParam.length>0){
            classId=classIdParam[0];
        }
    }
    @Override
    public void onError(Response<ResponseBean> response) {
        super.onError(response);
        onResponseFail("请检查网络后重试");
    }

    public void saveNetLog(okhttp3.Response response) throws Exception {
        // Sent at 1000 ms and received at 2500 ms gives 1.5, which is logged as "1.5s" after the
        // uid header and the URL and before the class id.
        double  responseMiao=(response.receivedResponseAtMillis()-response.sentRequestAtMillis())/1000.0;
        AppFileUtil.writeTxtToFile(response.request().header("uid")+",student,"+response.request().url() + "," + responseMiao + "s" + ","+classId, AppFileConstants.API_LOG_PATH, "net.txt");
    }
     //请求返回失败
     public abstract void onResponseFail(String errMsg);
}

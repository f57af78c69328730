/*
 * Wraps the outer layer of every API reply: a code, an error message and an untyped data payload.
 * isSuccess and isSessionOut compare the code against the two constants. The two data accessors
 * turn the payload into typed objects with fastjson by writing it back to JSON text and parsing
 * that text again.
 */
package com.almelin.student.bean.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的外层数据：responseCode 为 "0000" 成功，"1001" 为 token 过期（与 TokenInterceptor 约定），
 * 其他为失败，errMessage 为失败原因；data 为对象、数组或字符串。
 */
public class ResponseBean implements Serializable {
    public static final String CODE_SUCCESS = "0000";
    public static final String CODE_SESSION_OUT = "1001";

    private String responseCode;
    private String errMessage;
    private Object data;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // CODE_SUCCESS is the receiver of equals, so a null responseCode gives false instead of
        // throwing; isSessionOut works the same way.
        return CODE_SUCCESS.equals(responseCode);
    }

    public boolean isSessionOut() {
        return CODE_SESSION_OUT.equals(responseCode);
    }

    /** data 解析为实体，没有 data 时为 null */
    public <T> T getData(Class<? super T> clazz) {
        if (data == null) {
            return null;
        }
        // data holds a generic parsed JSON value, so it is serialised again and parsed into clazz;
        // the cast to T is unchecked.
        return (T) JSON.parseObject(JSON.toJSONString(data), clazz);
    }

    /** data 数组解析为实体列表，没有 data 时为 null */
    public <T> List<T> getArrayData(Class<? super T> clazz) {
        if (data == null) {
            return null;
        }
        // Same round trip as getData, but parseArray expects the payload to be a JSON array.
        return (List<T>) JSON.parseArray(JSON.toJSONString(data), clazz);
    }
}

// Stand-in for OkGo 3 (com.lzy.okgo): the result handed to a callback, a converted body or an error.
package com.lzy.okgo.model;

/**
 * 回调拿到的结果：成功时是转换后的 body，失败时是异常。
 */
public class Response<T> {

    /**
     * Lacks code, headers and raw call, unlike OkGo.
     */
    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}

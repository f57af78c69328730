/*
 * Immutable message carrier: the private constructor forces creation through getInstance, which
 * builds a new object on every call.
 */
package com.almelin.student.view.newpage.been;

public class LiveCloseBeen {

    public final String message;
    public static LiveCloseBeen getInstance(String message){
        return new LiveCloseBeen(message);
    }

    private LiveCloseBeen(String message){
        this.message = message;
    }
}

/*
 * getToken receives a string, while getFail takes no arguments.
 */
package com.almelin.student.view.iview;

public interface ITokenGetInterFace {
    void getToken(String msg);

    void getFail();
}

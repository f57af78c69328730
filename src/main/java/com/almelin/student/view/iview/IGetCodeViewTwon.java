/*
 * Same success callback as IGetCodeView, plus a callback for an error message.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.IsRegisterBean;

public interface IGetCodeViewTwon {

    void success(IsRegisterBean bean);

    void error(String mag);
}

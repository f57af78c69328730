/*
 * A single callback delivers an IsRegisterBean, and no error path is declared.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.IsRegisterBean;

public interface IGetCodeView {
    void success(IsRegisterBean bean);
}

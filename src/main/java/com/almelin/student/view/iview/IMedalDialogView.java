/*
 * Medal dialog callbacks that pass a MedalDialogBean on success and nothing on error.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.MedalDialogBean;

public interface IMedalDialogView {

    void showMedalDialogList(MedalDialogBean info);

    void onMedalDialogError();
}

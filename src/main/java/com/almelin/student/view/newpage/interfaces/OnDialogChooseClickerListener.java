/*
 * Receives the two item clicks of a bottom sheet dialog, each together with the clicked view and
 * the dialog itself.
 */
package com.almelin.student.view.newpage.interfaces;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

public interface OnDialogChooseClickerListener {
    void onTakePhoneItemClick(View view, BottomSheetDialog dialog);

    void onPhotoAlbumItemClick(View view, BottomSheetDialog dialog);
}

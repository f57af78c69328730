/*
 * Copies three required views (name input, clear icon and next button) from a root view into an
 * EditUserDesActivity's fields by resource id. unbind releases them.
 */
package com.almelin.student.view.home.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;
import com.almelin.student.other.widget.edittext.ClearEditText;

public class EditUserDesActivity_ViewBinding implements Unbinder {
  private EditUserDesActivity target;

  public EditUserDesActivity_ViewBinding(EditUserDesActivity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserDesActivity_ViewBinding(EditUserDesActivity target, View source) {
    this.target = target;

    // A view missing from the layout or of the wrong type fails here, with the quoted field name
    // in the error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ClearEditText.class);
    target.clearName = Utils.findRequiredViewAsType(source, R.id.clearName, "field 'clearName'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    EditUserDesActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is nulled on
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.clearName = null;
    target.btnNext = null;
  }
}

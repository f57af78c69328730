/*
 * Connects a CollectTeacherListRVAdapter.SampleViewHolder to its item layout. The constructor
 * finds five views in the source view by id, casts each to its declared type (including the
 * CircleImageView avatar) and stores it in the holder. unbind sets the same five fields back to
 * null. The constructor runs from ButterKnife.bind in the holder's constructor.
 */
package com.almelin.student.other.adapter.order;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;
import com.almelin.student.other.widget.imageview.circleimageview.CircleImageView;

public class CollectTeacherListRVAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private CollectTeacherListRVAdapter.SampleViewHolder target;

  @UiThread
  public CollectTeacherListRVAdapter$SampleViewHolder_ViewBinding(CollectTeacherListRVAdapter.SampleViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type throws, with the quoted field name in the message.
    target.clTeacher = Utils.findRequiredViewAsType(source, R.id.clTeacher, "field 'clTeacher'", ConstraintLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.nameTvT = Utils.findRequiredViewAsType(source, R.id.nameTvT, "field 'nameTvT'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTeacherDes = Utils.findRequiredViewAsType(source, R.id.tvTeacherDes, "field 'tvTeacherDes'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectTeacherListRVAdapter.SampleViewHolder target = this.target;
    // Calling unbind twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTeacher = null;
    target.headIv = null;
    target.nameTvT = null;
    target.tvName = null;
    target.tvTeacherDes = null;
  }
}

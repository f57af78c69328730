/*
 * Connects a DistributionsListRecyclerViewAdapter.SampleViewHolder to its list_item_dtb row. The
 * constructor looks up ten views in source by id, casts each to its declared type and stores them
 * in the holder; these include a RoundAngleImageView cover, a LinearLayout and a ConstraintLayout
 * background. unbind sets all ten fields to null and drops the holder reference, so any later
 * unbind fails.
 */
package com.almelin.student.other.adapter.order;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;
import com.almelin.student.other.widget.RoundAngleImageView;

public class DistributionsListRecyclerViewAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DistributionsListRecyclerViewAdapter.SampleViewHolder target;

  @UiThread
  public DistributionsListRecyclerViewAdapter$SampleViewHolder_ViewBinding(DistributionsListRecyclerViewAdapter.SampleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if an id is missing or the found view is not the named class; the quoted
    // text identifies the field in that message.
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", RoundAngleImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.fxMs = Utils.findRequiredViewAsType(source, R.id.fx_ms, "field 'fxMs'", TextView.class);
    target.fxSpType = Utils.findRequiredViewAsType(source, R.id.fx_sp_type, "field 'fxSpType'", TextView.class);
    target.llTimeTv = Utils.findRequiredViewAsType(source, R.id.ll_timeTv, "field 'llTimeTv'", LinearLayout.class);
    target.fxCjrs = Utils.findRequiredViewAsType(source, R.id.fx_cjrs, "field 'fxCjrs'", TextView.class);
    target.fxTeacher = Utils.findRequiredViewAsType(source, R.id.fx_teacher, "field 'fxTeacher'", TextView.class);
    target.fxTgf = Utils.findRequiredViewAsType(source, R.id.fx_tgf, "field 'fxTgf'", TextView.class);
    target.bgCl = Utils.findRequiredViewAsType(source, R.id.bg_cl, "field 'bgCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DistributionsListRecyclerViewAdapter.SampleViewHolder target = this.target;
    // A second call finds the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMusic = null;
    target.ivLock = null;
    target.tvMusicTitle = null;
    target.fxMs = null;
    target.fxSpType = null;
    target.llTimeTv = null;
    target.fxCjrs = null;
    target.fxTeacher = null;
    target.fxTgf = null;
    target.bgCl = null;
  }
}

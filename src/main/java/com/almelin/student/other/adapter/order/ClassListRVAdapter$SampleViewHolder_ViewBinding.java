/*
 * Connects a ClassListRVAdapter.SampleViewHolder to the views of its item layout. The constructor
 * looks up nine views in the source view by id, casts each to its declared widget type and stores
 * it in the matching holder field. unbind later clears those same fields. The constructor runs
 * when the holder calls ButterKnife.bind, so the fields are filled before onBindViewHolder reads
 * them.
 */
package com.almelin.student.other.adapter.order;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class ClassListRVAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private ClassListRVAdapter.SampleViewHolder target;

  @UiThread
  public ClassListRVAdapter$SampleViewHolder_ViewBinding(ClassListRVAdapter.SampleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.bgCl = Utils.findRequiredViewAsType(source, R.id.bg_cl, "field 'bgCl'", ConstraintLayout.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lock'", ImageView.class);
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.tvMusicContent = Utils.findRequiredViewAsType(source, R.id.tv_music_content, "field 'tvMusicContent'", TextView.class);
    target.tvMusicType = Utils.findRequiredViewAsType(source, R.id.tv_music_type, "field 'tvMusicType'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.showGf = Utils.findRequiredViewAsType(source, R.id.showGf, "field 'showGf'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassListRVAdapter.SampleViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgCl = null;
    target.ivMusic = null;
    target.lock = null;
    target.tvMusicTitle = null;
    target.tvMusicContent = null;
    target.tvMusicType = null;
    target.timeTv = null;
    target.numberTv = null;
    target.showGf = null;
  }
}

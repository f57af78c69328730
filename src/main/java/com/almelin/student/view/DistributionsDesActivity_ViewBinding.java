/*
 * Binds DistributionsDesActivity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * id in the given source and assigns the typed view to its field. unbind nulls every field and the
 * stored target, so a second call fails.
 */
package com.almelin.student.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;
import com.almelin.student.other.widget.RecycleScrollView;
import com.almelin.student.other.widget.VpSwipeRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class DistributionsDesActivity_ViewBinding implements Unbinder {
  private DistributionsDesActivity target;

  public DistributionsDesActivity_ViewBinding(DistributionsDesActivity target) {
    // The whole window decor view is used as the root that each id is searched in.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionsDesActivity_ViewBinding(DistributionsDesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error when the id is absent or the view has a different
    // type; the quoted string names the field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", VpSwipeRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", XBanner.class);
    target.fxTitle = Utils.findRequiredViewAsType(source, R.id.fxTitle, "field 'fxTitle'", TextView.class);
    target.fxTeacher = Utils.findRequiredViewAsType(source, R.id.fx_teacher, "field 'fxTeacher'", TextView.class);
    target.fxTgf = Utils.findRequiredViewAsType(source, R.id.fx_tgf, "field 'fxTgf'", TextView.class);
    target.fxGm = Utils.findRequiredViewAsType(source, R.id.fx_gm, "field 'fxGm'", TextView.class);
    target.fxDtbMore = Utils.findRequiredViewAsType(source, R.id.fx_dtb_more, "field 'fxDtbMore'", TextView.class);
    target.rlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    target.freeVideoRv = Utils.findRequiredViewAsType(source, R.id.freeVideoRv, "field 'freeVideoRv'", RecyclerView.class);
    target.tvMfSp = Utils.findRequiredViewAsType(source, R.id.tv_mf_sp, "field 'tvMfSp'", TextView.class);
    target.fxDes = Utils.findRequiredViewAsType(source, R.id.fx_des, "field 'fxDes'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecycleScrollView.class);
    target.imgCourseCoverView = Utils.findRequiredViewAsType(source, R.id.img_course_cover, "field 'imgCourseCoverView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DistributionsDesActivity target = this.target;
    // target was nulled by the first unbind, so a repeated call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // refers to the activity.
    this.target = null;

    target.srl = null;
    target.bannerView = null;
    target.fxTitle = null;
    target.fxTeacher = null;
    target.fxTgf = null;
    target.fxGm = null;
    target.fxDtbMore = null;
    target.rlMusic = null;
    target.freeVideoRv = null;
    target.tvMfSp = null;
    target.fxDes = null;
    target.btnNext = null;
    target.scrollView = null;
    target.imgCourseCoverView = null;
  }
}

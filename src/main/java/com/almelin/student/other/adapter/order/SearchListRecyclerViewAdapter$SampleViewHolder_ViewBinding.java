package com.almelin.student.other.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;
import com.almelin.student.other.widget.RoundAngleImageView;

/**
 * RoundAngleImageView must be the actual class of search_cover in the layout, or the lookup
 * throws.
 */
public class SearchListRecyclerViewAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private SearchListRecyclerViewAdapter.SampleViewHolder target;

  public SearchListRecyclerViewAdapter$SampleViewHolder_ViewBinding(
      SearchListRecyclerViewAdapter.SampleViewHolder target, View source) {
    this.target = target;

    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.search_bt = Utils.findRequiredViewAsType(source, R.id.search_bt, "field 'search_bt'", TextView.class);
    target.search_cover = Utils.findRequiredViewAsType(source, R.id.search_cover, "field 'search_cover'", RoundAngleImageView.class);
    target.search_nj = Utils.findRequiredViewAsType(source, R.id.search_nj, "field 'search_nj'", TextView.class);
    target.search_ms = Utils.findRequiredViewAsType(source, R.id.search_ms, "field 'search_ms'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchListRecyclerViewAdapter.SampleViewHolder target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.search_bt = null;
    target.search_cover = null;
    target.search_nj = null;
    target.search_ms = null;
  }
}

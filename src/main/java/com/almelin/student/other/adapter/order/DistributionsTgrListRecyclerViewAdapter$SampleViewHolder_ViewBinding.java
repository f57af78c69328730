/*
 * Connects a DistributionsTgrListRecyclerViewAdapter.SampleViewHolder to its row. The constructor
 * finds the avatar ImageView and two TextViews in source by id, casts them and stores them in the
 * holder. unbind clears all three fields and the holder reference.
 */
package com.almelin.student.other.adapter.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class DistributionsTgrListRecyclerViewAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private DistributionsTgrListRecyclerViewAdapter.SampleViewHolder target;

  @UiThread
  public DistributionsTgrListRecyclerViewAdapter$SampleViewHolder_ViewBinding(DistributionsTgrListRecyclerViewAdapter.SampleViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing or the view type does not match; the quoted text names the field.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.fxName = Utils.findRequiredViewAsType(source, R.id.fxName, "field 'fxName'", TextView.class);
    target.fxTime = Utils.findRequiredViewAsType(source, R.id.fxTime, "field 'fxTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributionsTgrListRecyclerViewAdapter.SampleViewHolder target = this.target;
    // Unbinding a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.fxName = null;
    target.fxTime = null;
  }
}

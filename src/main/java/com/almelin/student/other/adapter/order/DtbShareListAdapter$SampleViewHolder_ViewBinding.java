/*
 * Connects the four row views of a DtbShareListAdapter holder to their ids in the item layout and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor finds this class
 * through the holder's binary name plus _ViewBinding.
 */
package com.almelin.student.other.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class DtbShareListAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private DtbShareListAdapter.SampleViewHolder target;

  public DtbShareListAdapter$SampleViewHolder_ViewBinding(DtbShareListAdapter.SampleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the row or the view has another class.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.shareName, "field 'shareName'", TextView.class);
    target.shareTime = Utils.findRequiredViewAsType(source, R.id.shareTime, "field 'shareTime'", TextView.class);
    target.shareAmount = Utils.findRequiredViewAsType(source, R.id.shareAmount, "field 'shareAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DtbShareListAdapter.SampleViewHolder target = this.target;
    // A repeated unbind fails here, because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.shareName = null;
    target.shareTime = null;
    target.shareAmount = null;
  }
}

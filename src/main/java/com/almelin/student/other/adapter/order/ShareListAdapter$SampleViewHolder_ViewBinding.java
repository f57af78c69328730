/*
 * Connects the layout, name, time and amount views of a ShareListAdapter row holder to their ids
 * and clears them in unbind. ButterKnife.bind in the holder's constructor finds this class through
 * the holder's binary name plus _ViewBinding.
 */
package com.almelin.student.other.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class ShareListAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private ShareListAdapter.SampleViewHolder target;

  public ShareListAdapter$SampleViewHolder_ViewBinding(ShareListAdapter.SampleViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.shareName, "field 'shareName'", TextView.class);
    target.shareTime = Utils.findRequiredViewAsType(source, R.id.shareTime, "field 'shareTime'", TextView.class);
    target.shareAmount = Utils.findRequiredViewAsType(source, R.id.shareAmount, "field 'shareAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareListAdapter.SampleViewHolder target = this.target;
    // Only the first unbind succeeds, because it nulls target, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.shareName = null;
    target.shareTime = null;
    target.shareAmount = null;
  }
}

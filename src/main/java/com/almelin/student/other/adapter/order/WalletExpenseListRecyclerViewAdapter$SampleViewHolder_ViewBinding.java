/*
 * Fills a wallet expense row holder's view fields from its inflated row view and clears them again
 * later. The constructor finds each of the five views by id, checks its type and stores it in the
 * holder. unbind drops those references so the holder no longer keeps the views, and it can run
 * only once per binding.
 */
package com.almelin.student.other.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class WalletExpenseListRecyclerViewAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private WalletExpenseListRecyclerViewAdapter.SampleViewHolder target;

  public WalletExpenseListRecyclerViewAdapter$SampleViewHolder_ViewBinding(WalletExpenseListRecyclerViewAdapter.SampleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.tvRechargeYear = Utils.findRequiredViewAsType(source, R.id.tvRechargeYear, "field 'tvRechargeYear'", TextView.class);
    target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tvRechargeTime, "field 'tvRechargeTime'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmount, "field 'tvRechargeAmount'", TextView.class);
    target.tvRechargeType = Utils.findRequiredViewAsType(source, R.id.tvRechargeType, "field 'tvRechargeType'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletExpenseListRecyclerViewAdapter.SampleViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields, so this binding counts as used even though the fields are
    // nulled after it.
    this.target = null;

    target.tvRechargeYear = null;
    target.tvRechargeTime = null;
    target.tvRechargeAmount = null;
    target.tvRechargeType = null;
    target.layout = null;
  }
}

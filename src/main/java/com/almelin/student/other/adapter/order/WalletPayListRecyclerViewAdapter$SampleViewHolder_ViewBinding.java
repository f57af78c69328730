/*
 * Wires a wallet payment row holder to the views of its inflated row and later releases them. The
 * constructor looks up the five views by id and assigns each to the matching holder field. unbind
 * nulls those fields, and calling it a second time on the same binding throws.
 */
package com.almelin.student.other.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class WalletPayListRecyclerViewAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private WalletPayListRecyclerViewAdapter.SampleViewHolder target;

  public WalletPayListRecyclerViewAdapter$SampleViewHolder_ViewBinding(WalletPayListRecyclerViewAdapter.SampleViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent from source or the view is of the
    // wrong type.
    target.tvRechargeYear = Utils.findRequiredViewAsType(source, R.id.tvRechargeYear, "field 'tvRechargeYear'", TextView.class);
    target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tvRechargeTime, "field 'tvRechargeTime'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmount, "field 'tvRechargeAmount'", TextView.class);
    target.tvRechargeType = Utils.findRequiredViewAsType(source, R.id.tvRechargeType, "field 'tvRechargeType'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletPayListRecyclerViewAdapter.SampleViewHolder target = this.target;
    // Guards against a repeat call, since target becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeYear = null;
    target.tvRechargeTime = null;
    target.tvRechargeAmount = null;
    target.tvRechargeType = null;
    target.layout = null;
  }
}

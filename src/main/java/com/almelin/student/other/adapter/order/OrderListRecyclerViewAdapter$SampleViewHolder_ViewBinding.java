/*
 * Looks up the ten views of an OrderListRecyclerViewAdapter row holder by id in the inflated row,
 * assigns them to its fields, and nulls them in unbind. ButterKnife.bind, called in the holder's
 * constructor, finds this class through the holder's binary name with _ViewBinding appended.
 */
package com.almelin.student.other.adapter.order;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class OrderListRecyclerViewAdapter$SampleViewHolder_ViewBinding implements Unbinder {
  private OrderListRecyclerViewAdapter.SampleViewHolder target;

  public OrderListRecyclerViewAdapter$SampleViewHolder_ViewBinding(
      OrderListRecyclerViewAdapter.SampleViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the quoted field, so list_item_order_list_one must contain all
    // ten ids.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", ConstraintLayout.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
    target.orderdes = Utils.findRequiredViewAsType(source, R.id.orderdes, "field 'orderdes'", TextView.class);
    target.purchasesTv = Utils.findRequiredViewAsType(source, R.id.purchasesTv, "field 'purchasesTv'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    // line1 is declared as a plain View, so it is fetched with no type check or cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListRecyclerViewAdapter.SampleViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.llOrder = null;
    target.coverIv = null;
    target.titleTv = null;
    target.orderAmount = null;
    target.orderdes = null;
    target.purchasesTv = null;
    target.orderTime = null;
    target.payAmount = null;
    target.line1 = null;
    target.priceTv = null;
  }
}

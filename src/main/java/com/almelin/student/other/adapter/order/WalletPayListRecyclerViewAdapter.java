/*
 * Shows wallet payment rows in a RecyclerView. Each WalletListBean supplies year, time, amount and
 * a description, and the description is shown as given. RecyclerView asks getItemCount for the row
 * count, inflates rows in onCreateViewHolder and fills them in onBindViewHolder. Click and
 * long-click on a row's layout are passed to the listener set by setOnItemClickListener. setList
 * replaces the list and addList extends it, without notifying the RecyclerView.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.WalletListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WalletPayListRecyclerViewAdapter extends RecyclerView.Adapter<WalletPayListRecyclerViewAdapter.SampleViewHolder> {
  /**
   * Empty at first, so no rows appear until data is set; setList later replaces it with the
   * caller's list.
   */
  private List<WalletListBean> list = new ArrayList<>();

  private Context mContext;
  private OnItemClickListener onItemClickListener;

  public WalletPayListRecyclerViewAdapter(Context context) {
    mContext = context;
  }

  public class SampleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvRechargeYear)
    TextView tvRechargeYear;
    @BindView(R.id.tvRechargeTime)
    TextView tvRechargeTime;
    @BindView(R.id.tvRechargeAmount)
    TextView tvRechargeAmount;
    @BindView(R.id.tvRechargeType)
    TextView tvRechargeType;

    @BindView(R.id.layout)
    LinearLayout layout;

    public SampleViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setList(List<WalletListBean> list) {
    // Holds a reference, not a copy; null here makes getItemCount throw.
    this.list = list;
  }

  public void addList(List<WalletListBean> list) {
    this.list.addAll(list);
  }

  @Override
  public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Uses the parent's context and does not attach, leaving that to RecyclerView.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fen_bi, parent, false);
    return new SampleViewHolder(v);
  }

  //时间戳转字符串
  public String transferLongToDate(String dateFormat, Long millSec) {
    // A null millSec throws on unboxing; otherwise the formatter uses default locale and time
    // zone.
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
    Date date = new Date(millSec);
    return sdf.format(date);
  }

  @Override
  public void onBindViewHolder(final SampleViewHolder holder, final int position) {

    WalletListBean bean = list.get(position);

    holder.tvRechargeYear.setText(bean.getOrderYearh());
    holder.tvRechargeTime.setText(bean.getOrderTimes());
    holder.tvRechargeAmount.setText("¥" + bean.getOrderAmount());
    // Unlike the expense adapter, the type column shows the bean's description directly, with no
    // mapping from a goods type.
    holder.tvRechargeType.setText(bean.getOrderDes());

    holder.layout.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Calls the listener with no null check, so a listener must be set before rows are tapped.
        onItemClickListener.onItemClick(holder.itemView, list.get(position), position);
      }
    } );

    holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        onItemClickListener.onItemLongClick(holder.itemView, position);
        // True stops the event here, so the click listener does not also run.
        return true;
      }
    } );

  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  //定义一个set方法，设置监听
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}

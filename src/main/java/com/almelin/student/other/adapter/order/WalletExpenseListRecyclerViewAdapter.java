/*
 * Feeds a RecyclerView with wallet expense rows. Each WalletListBean becomes one row showing year,
 * time, amount with a yuan sign, and a label chosen from its goods type. RecyclerView asks
 * getItemCount, inflates rows in onCreateViewHolder and fills them in onBindViewHolder. Taps and
 * long presses on a row's layout go to the listener given through setOnItemClickListener. setList
 * swaps the list and addList appends to it, and neither of them calls a notify method.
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

public class WalletExpenseListRecyclerViewAdapter extends RecyclerView.Adapter<WalletExpenseListRecyclerViewAdapter.SampleViewHolder> {
  /**
   * Starts empty so getItemCount returns 0 before setList is called; after setList, this is the
   * caller's own list.
   */
  private List<WalletListBean> list = new ArrayList<>();

  private Context mContext;
  private OnItemClickListener onItemClickListener;

  public WalletExpenseListRecyclerViewAdapter(Context context) {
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
    // Keeps the caller's list itself, so later changes to it show up in the rows; passing null
    // makes getItemCount throw.
    this.list = list;
  }

  public void addList(List<WalletListBean> list) {
    // Appends to whichever list is held, so after setList it changes the caller's list; an
    // unmodifiable list makes addAll throw.
    this.list.addAll(list);
  }

  @Override
  public WalletExpenseListRecyclerViewAdapter.SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
    // still lets the row's layout params apply.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fen_bi, parent, false);
    return new WalletExpenseListRecyclerViewAdapter.SampleViewHolder(v);
  }

  //时间戳转字符串
  public String transferLongToDate(String dateFormat, Long millSec) {
    // Builds a new formatter on each call, using the default locale and time zone; a null millSec
    // throws when it is unboxed for new Date.
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
    Date date = new Date(millSec);
    return sdf.format(date);
  }

  @Override
  public void onBindViewHolder(final WalletExpenseListRecyclerViewAdapter.SampleViewHolder holder, final int position) {

    WalletListBean bean = list.get(position);

    holder.tvRechargeYear.setText(bean.getOrderYearh());
    holder.tvRechargeTime.setText(bean.getOrderTimes());
    // If getOrderAmount gives 12.5, the row shows ¥12.5.
    holder.tvRechargeAmount.setText("¥" + bean.getOrderAmount());
    // 3001 为视频购买，其他类型去课程订单查看，无类型去外卖订单查看
    String goodsTypeStr;
    // The null check must come first, because comparing with 3001 unboxes the value. For example,
    // 3001 gives the video purchase label, 2001 points to course orders, and null points to
    // takeout orders.
    if(bean.getOrderGoodsType() != null) {
      if(bean.getOrderGoodsType()==3001){
        goodsTypeStr = "视频购买";
      }else {
        goodsTypeStr = "请至课程订单查看";
      }
    }else {
      goodsTypeStr = "请至外卖订单查看";
    }
    holder.tvRechargeType.setText(goodsTypeStr);

    holder.layout.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Uses the position captured when this row was bound and has no null check, so
        // setOnItemClickListener must be called before any row is tapped.
        onItemClickListener.onItemClick(holder.itemView, list.get(position), position);
      }
    } );

    holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        onItemClickListener.onItemLongClick(holder.itemView, position);
        // Returning true consumes the long press, so no plain click follows it.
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

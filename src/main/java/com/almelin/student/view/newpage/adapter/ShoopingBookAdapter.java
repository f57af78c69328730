/*
 * Shows one shop per row in a view tree built in code rather than from a layout file: icon,
 * decoded name, minimum-order and delivery fees, open or resting status, a collect label, a
 * qualifications label and an optional strip of recommended goods. Data comes from setLists, and
 * every click goes to the single OnRecyclerItemClickerListener. When a HomeCoursePresenter is set,
 * the goods strip is filled asynchronously through getShoopingByList. Because rows are recycled,
 * each bind clears the strip and tags it with the shop number, and a late response only draws into
 * a strip whose tag still matches.
 */
package com.almelin.student.view.newpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.newpage.been.GoodBeen;
import com.almelin.student.view.newpage.been.MainBusinessBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表（外卖首页、收藏列表）：每行店铺图标、店名（3DES 解密后显示）、起送费/配送费、
 * 营业状态，右侧"收藏"（id rela_collect）和"资质"（id mine_zizhi），整行（id rela_item）进店。
 * 设置了 HomeCoursePresenter 时，行下方再取该店的精品推荐商品排成一排。
 * 点击都把列表下标交给监听，由 view 的 id 区分。
 */
public class ShoopingBookAdapter extends RecyclerView.Adapter<ShoopingBookAdapter.MViewHolder> {
    /**
     * Used to size and construct views. Glide loads go through mActivity instead, which ties them
     * to that activity's lifecycle.
     */
    private Context mContext;
    private FragmentActivity mActivity;
    private List<MainBusinessBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * When this is null, no goods are requested and every goods strip stays hidden.
     */
    private HomeCoursePresenter homeCoursePresenter;

    public ShoopingBookAdapter(Context context, FragmentActivity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    public void setLists(List<MainBusinessBeen> lists) {
        this.lists = lists;
    }

    /**
     * Returns the adapter's own list reference, so a caller can read the bean at a clicked
     * position.
     */
    public List<MainBusinessBeen> getLists() {
        return lists;
    }

    /**
     * 用来取每家店的精品推荐商品
     */
    public void setHomeCoursePresenter(HomeCoursePresenter homeCoursePresenter) {
        this.homeCoursePresenter = homeCoursePresenter;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One 10dp unit is reused for the row padding, the sides of the info column and the action
        // labels, where it is halved vertically to 5dp.
        int pad = DevicesUtil.dp2px(mContext, 10);
        LinearLayout rela_item = new LinearLayout(mContext);
        // Giving ids to rela_item, rela_collect and mine_zizhi lets the shared click receiver tell
        // the three targets apart through View.getId.
        rela_item.setId(R.id.rela_item);
        rela_item.setOrientation(LinearLayout.VERTICAL);
        rela_item.setBackgroundColor(Color.WHITE);
        rela_item.setPadding(pad, pad, pad, pad);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 1dp bottom margin leaves a thin gap between consecutive rows.
        lp.bottomMargin = DevicesUtil.dp2px(mContext, 1);
        rela_item.setLayoutParams(lp);

        LinearLayout top = new LinearLayout(mContext);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        rela_item.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image_icon = new ImageView(mContext);
        image_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int iconSize = DevicesUtil.dp2px(mContext, 64);
        top.addView(image_icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        LinearLayout info = new LinearLayout(mContext);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(pad, 0, pad, 0);
        TextView text_name = new TextView(mContext);
        text_name.setTextSize(16);
        text_name.setTextColor(0xFF333333);
        TextView text_fee = new TextView(mContext);
        text_fee.setTextSize(12);
        text_fee.setTextColor(0xFF666666);
        TextView text_status = new TextView(mContext);
        text_status.setTextSize(12);
        info.addView(text_name);
        info.addView(text_fee);
        info.addView(text_status);
        // Zero width with weight 1 makes the info column take all the width left over after the
        // 64dp icon and the action column.
        top.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout actions = new LinearLayout(mContext);
        actions.setOrientation(LinearLayout.VERTICAL);
        actions.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView rela_collect = new TextView(mContext);
        rela_collect.setId(R.id.rela_collect);
        rela_collect.setTextSize(13);
        rela_collect.setPadding(pad, pad / 2, pad, pad / 2);
        TextView mine_zizhi = new TextView(mContext);
        mine_zizhi.setId(R.id.mine_zizhi);
        mine_zizhi.setText("资质");
        mine_zizhi.setTextSize(13);
        mine_zizhi.setTextColor(0xFF666666);
        mine_zizhi.setPadding(pad, pad / 2, pad, pad / 2);
        actions.addView(rela_collect);
        actions.addView(mine_zizhi);
        top.addView(actions);

        // onBindViewHolder hides this strip and showGoods shows it only once goods arrive.
        LinearLayout line_goods = new LinearLayout(mContext);
        line_goods.setOrientation(LinearLayout.HORIZONTAL);
        line_goods.setPadding(0, pad, 0, 0);
        rela_item.addView(line_goods, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The holder keeps direct references to the views built above, so binding needs no
        // lookups.
        MViewHolder holder = new MViewHolder(rela_item);
        holder.rela_item = rela_item;
        holder.image_icon = image_icon;
        holder.text_name = text_name;
        holder.text_fee = text_fee;
        holder.text_status = text_status;
        holder.rela_collect = rela_collect;
        holder.mine_zizhi = mine_zizhi;
        holder.line_goods = line_goods;
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        final MainBusinessBeen bean = lists.get(position);
        Glide.with(mActivity).load(bean.getShopIcon()).into(holder.image_icon);
        // The shop name arrives encoded and is passed through TripesDesUtils.decode3Des before
        // display, while the icon URL is used as received.
        holder.text_name.setText(TripesDesUtils.decode3Des(bean.getShopName()));
        // Concatenates whatever the two getters return. With qsf 20 and psf 3 the text reads
        // "起送￥20  配送￥3".
        holder.text_fee.setText("起送￥" + bean.getQsf() + "  配送￥" + bean.getPsf());
        // Only the exact string "1" counts as open. Any other value, including null, shows the
        // resting state.
        if ("1".equals(bean.getOpenStatus())) {
            holder.text_status.setText("营业中");
            holder.text_status.setTextColor(0xCC05D167);
        } else {
            holder.text_status.setText("休息中");
            holder.text_status.setTextColor(0xFF999999);
        }
        if (bean.isCollection()) {
            holder.rela_collect.setText("已收藏");
            holder.rela_collect.setTextColor(0xFFFF1C47);
        } else {
            holder.rela_collect.setText("收藏");
            holder.rela_collect.setTextColor(0xFF666666);
        }

        // One listener serves all three targets. The receiver tells them apart by the clicked
        // view's id and gets the same position for each.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, position);
            }
        };
        holder.rela_item.setOnClickListener(listener);
        holder.rela_collect.setOnClickListener(listener);
        holder.mine_zizhi.setOnClickListener(listener);

        // Clearing and hiding first means a recycled row never shows the previous shop's goods
        // while the new request is pending or after it fails.
        holder.line_goods.removeAllViews();
        holder.line_goods.setVisibility(View.GONE);
        // 行会被复用：记下这一行当前的店铺，回来的推荐商品只填给仍显示这家店的行
        holder.line_goods.setTag(bean.getShopNo());
        if (homeCoursePresenter != null) {
            homeCoursePresenter.getShoopingByList(bean.getShopNo(), new DataListResponseCallback<GoodBeen>() {
                @Override
                public void onResponseSuccess(List<GoodBeen> goods) {
                    // For example, a row bound to shop A and then rebound to shop B before A's
                    // response returns now carries tag B, so A's goods are dropped.
                    if (bean.getShopNo().equals(holder.line_goods.getTag())) {
                        showGoods(holder.line_goods, goods);
                    }
                }

                @Override
                public void onResponseFail(String msg) {

                }
            });
        }
    }

    /**
     * 推荐商品排成一排：图片在上，名称在下（图片、名称是 3DES 加密的），每排最多 4 个
     */
    private void showGoods(LinearLayout line_goods, List<GoodBeen> goods) {
        line_goods.removeAllViews();
        // Six goods give 4 cells. Two goods give 2 cells, and because every cell has weight 1 each
        // takes half the width. An empty list gives 0 cells and the strip stays GONE.
        int size = Math.min(goods.size(), 4);
        int imageSize = DevicesUtil.dp2px(mContext, 70);
        for (int i = 0; i < size; i++) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));
            TextView name = new TextView(mContext);
            name.setTextSize(12);
            name.setTextColor(0xFF333333);
            name.setSingleLine(true);
            // Both the goods name and its image address are decoded before use.
            name.setText(TripesDesUtils.decode3Des(goods.get(i).getName()));
            cell.addView(name);
            Glide.with(mActivity).load(TripesDesUtils.decode3Des(goods.get(i).getImg())).into(image);
            line_goods.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        line_goods.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * The fields are filled by onCreateViewHolder, not by this constructor.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        View rela_item;
        ImageView image_icon;
        TextView text_name;
        TextView text_fee;
        TextView text_status;
        TextView rela_collect;
        TextView mine_zizhi;
        LinearLayout line_goods;

        MViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * A ListView that works as a wheel picker. In non-cycling mode the adapter pads the label list
 * with blank rows; in cycling mode it reports a huge row count and maps rows onto labels with
 * modulo. setSelection and currentIndex convert between label index and list position for each
 * mode. When scrolling stops, the scroll listener snaps the nearest row into the middle. Once
 * aligned, onSelectionSettled recolours the rows and reports a changed selection. The row height
 * is measured once from a sample row and sets the view's height and the background band.
 */
package com.almelin.student.other.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一列标签上下滚动，停下时对齐到最近一项，中间一项为选中项并回调 WheelItemSelectedListener。
 * 可循环滚动；显示行数 wheelSize 为不小于 3 的奇数；离中间越远的标签越透明（alphaGradual）。
 */
public class CycleWheelView extends ListView {

    /**
     * The number of visible rows unless setWheelSize changes it.
     */
    private static final int DEFAULT_WHEEL_SIZE = 5;

    private List<String> mLabels = new ArrayList<>();
    private int mWheelSize = DEFAULT_WHEEL_SIZE;
    private boolean mCycleEnable;
    private float mAlphaGradual = 0.7f;
    private int mLabelColor = 0xFF999999;
    private int mLabelSelectColor = 0xFF000000;
    private int mDividerColor = 0xFF999999;
    private int mDividerHeight = 1;
    private int mSolidColor = 0x00000000;
    private int mSelectedSolidColor = 0x00000000;
    private int mItemLayoutId;
    private int mItemLabelTvId;
    /**
     * The height of one row in pixels. 0 means not measured yet; snapping is skipped and the
     * half-row correction is not applied while it is 0.
     */
    private int mItemHeight;
    /**
     * The label index last reported to the listener. -1 means nothing has been reported yet, so
     * the next settle always reports.
     */
    private int mCurrentPosition = -1;
    private WheelItemSelectedListener mWheelItemSelectedListener;
    private final CycleWheelViewAdapter mAdapter = new CycleWheelViewAdapter();

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    /**
     * Thrown by setWheelSize for a size that is even or less than 3.
     */
    public static class CycleWheelViewException extends Exception {
        public CycleWheelViewException(String detailMessage) {
            super(detailMessage);
        }
    }

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(0);
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDividerHeight(0);
        setAdapter(mAdapter);
        setBackground(new WheelBackground());
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Snapping only happens once the list has stopped and there are rows with a known
                // height.
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0 && mItemHeight > 0) {
                    // 对齐到最近的一项
                    View first = getChildAt(0);
                    int offset = first.getTop();
                    if (offset != 0) {
                        // offset is 0 or negative. If more than half of the first row is above the
                        // top, the list scrolls forward so the next row sits flush; otherwise it
                        // scrolls back. With 100 px rows, an offset of -70 gives +30 and an offset
                        // of -30 gives -30. The short scroll ends in another idle state with
                        // offset 0, which reaches onSelectionSettled.
                        int distance = Math.abs(offset) > mItemHeight / 2 ? mItemHeight + offset : offset;
                        smoothScrollBy(distance, 50);
                    } else {
                        onSelectionSettled();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Recolouring on every scroll step keeps the highlight on the row nearest the
                // middle while the wheel moves.
                refreshVisibleItems();
            }
        });
    }

    public void setLabels(List<String> labels) {
        // Stores the given list itself and resets the reported index, so the first settle on the
        // new list notifies the listener.
        mLabels = labels;
        mCurrentPosition = -1;
        mAdapter.notifyDataSetChanged();
        setSelection(0);
    }

    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        // The size must be odd so that one row sits exactly in the middle. For example, 4 is
        // rejected, and 5 gives two rows above and two below.
        if (wheelSize < 3 || wheelSize % 2 != 1) {
            throw new CycleWheelViewException("Wheel size must be an odd number of at least 3");
        }
        mWheelSize = wheelSize;
        mAdapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setCycleEnable(boolean cycleEnable) {
        if (mCycleEnable != cycleEnable) {
            // Read before the mode changes, because the same list position means different labels
            // in the two modes.
            int selection = currentIndex();
            mCycleEnable = cycleEnable;
            mAdapter.notifyDataSetChanged();
            setSelection(selection);
        }
    }

    /**
     * Each row further from the middle keeps this fraction of the previous row's opacity.
     */
    public void setAlphaGradual(float alphaGradual) {
        mAlphaGradual = alphaGradual;
        refreshVisibleItems();
    }

    public void setDivider(int color, int height) {
        mDividerColor = color;
        mDividerHeight = height;
        invalidate();
    }

    /**
     * @param unselectedSolidColor 其余行的背景色
     * @param selectedSolidColor   选中行的背景色
     */
    public void setSolid(int unselectedSolidColor, int selectedSolidColor) {
        mSolidColor = unselectedSolidColor;
        mSelectedSolidColor = selectedSolidColor;
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        mLabelColor = labelColor;
        refreshVisibleItems();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        mLabelSelectColor = labelSelectColor;
        refreshVisibleItems();
    }

    /**
     * @param layoutId    每一行的布局
     * @param labelTvId   布局中显示标签的 TextView
     */
    public void setWheelItemLayout(int layoutId, int labelTvId) {
        mItemLayoutId = layoutId;
        mItemLabelTvId = labelTvId;
        mItemHeight = 0;
        mAdapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        mWheelItemSelectedListener = listener;
    }

    /**
     * Scrolls so that the label at index is in the middle row.
     */
    @Override
    public void setSelection(int index) {
        if (mLabels.isEmpty()) {
            return;
        }
        // In cycling mode, positions start from a multiple of the label count near the middle of
        // the int range. The wheel can then scroll a long way in both directions while position %
        // size still equals the label index. Example: 12 labels, wheel size 5, index 3 gives first
        // visible base + 1 and middle row base + 3, which is label 3. Without cycling, the
        // wheelSize / 2 blank rows on top put label index in the middle when index is also the
        // first visible position.
        int firstPosition = mCycleEnable ? cycleBase() + index - mWheelSize / 2 : index;
        super.setSelection(firstPosition);
        // Posted so the selection is read after the list has laid out at the new position.
        post(new Runnable() {
            @Override
            public void run() {
                onSelectionSettled();
            }
        });
    }

    /**
     * @return 当前选中标签的下标
     */
    private int currentIndex() {
        if (mLabels.isEmpty()) {
            return 0;
        }
        int first = getFirstVisiblePosition();
        // A first row that is more than half scrolled out no longer counts, so the next row is
        // taken as the top one.
        if (getChildCount() > 0 && mItemHeight > 0 && Math.abs(getChildAt(0).getTop()) > mItemHeight / 2) {
            first++;
        }
        // In cycling mode the middle row is first + wheelSize / 2, and modulo gives its label.
        // Without cycling, the blank padding rows cancel that offset, so first is already the
        // label index.
        return mCycleEnable ? (first + mWheelSize / 2) % mLabels.size() : first;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A sample row is measured only once, or again after setWheelItemLayout resets the height
        // to 0.
        if (mItemHeight == 0) {
            View item = createItemView(this);
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = item.getMeasuredHeight();
        }
        // The view's height is always exactly wheelSize rows, whatever the parent offers; for
        // example, 40 px rows × 5 = 200 px.
        int height = mItemHeight * mWheelSize;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private int cycleBase() {
        int middle = Integer.MAX_VALUE / 2;
        // Rounds Integer.MAX_VALUE / 2 down to a multiple of the label count, so position % size
        // is 0 there. setSelection checks that the list is not empty before calling this, since a
        // size of 0 would divide by zero.
        return middle - middle % mLabels.size();
    }

    private void onSelectionSettled() {
        refreshVisibleItems();
        int selection = currentIndex();
        // Only a change of index is reported, so settling again on the same label does not notify
        // twice.
        if (selection != mCurrentPosition && !mLabels.isEmpty()) {
            mCurrentPosition = selection;
            if (mWheelItemSelectedListener != null) {
                mWheelItemSelectedListener.onItemSelected(selection, mLabels.get(selection));
            }
        }
    }

    /**
     * Colours the middle row with the select colour and the others with the label colour, fading
     * each row by its distance from the middle.
     */
    private void refreshVisibleItems() {
        if (getChildCount() == 0) {
            return;
        }
        int middle = mWheelSize / 2;
        // Uses the same half-row rule as currentIndex, so the highlighted child is the one counted
        // as selected.
        if (mItemHeight > 0 && Math.abs(getChildAt(0).getTop()) > mItemHeight / 2) {
            middle++;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = findLabel(getChildAt(i));
            int distance = Math.abs(i - middle);
            label.setTextColor(distance == 0 ? mLabelSelectColor : mLabelColor);
            // Opacity is alphaGradual raised to the distance from the middle. With 0.7, the middle
            // row is 1, its neighbours 0.7 and the next rows 0.49.
            label.setAlpha((float) Math.pow(mAlphaGradual, distance));
        }
    }

    private View createItemView(ViewGroup parent) {
        if (mItemLayoutId != 0) {
            return LayoutInflater.from(getContext()).inflate(mItemLayoutId, parent, false);
        }
        TextView textView = new TextView(getContext());
        // Without a custom layout, each row is a centred TextView with 10 dp of padding above and
        // below, converted to pixels by screen density.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(android.view.Gravity.CENTER);
        textView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private TextView findLabel(View item) {
        // With a custom layout, the label is looked up by id; otherwise the row itself is the
        // TextView built by createItemView.
        return mItemLayoutId != 0 ? (TextView) item.findViewById(mItemLabelTvId) : (TextView) item;
    }

    private class CycleWheelViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // An empty list shows no rows at all, not even padding.
            if (mLabels.isEmpty()) {
                return 0;
            }
            // 非循环时上下各补 wheelSize/2 个空行，使首尾标签也能停在中间
            return mCycleEnable ? Integer.MAX_VALUE : mLabels.size() + mWheelSize - 1;
        }

        @Override
        public String getItem(int position) {
            if (mCycleEnable) {
                return mLabels.get(position % mLabels.size());
            }
            // Shifts past the blank padding rows; positions outside the labels show an empty
            // string. For example, 10 labels with wheel size 5 give 14 rows, with positions 0–1
            // and 12–13 blank.
            int index = position - mWheelSize / 2;
            return index >= 0 && index < mLabels.size() ? mLabels.get(index) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // All rows share one layout, so a recycled row only needs its text set.
            View item = convertView != null ? convertView : createItemView(parent);
            findLabel(item).setText(getItem(position));
            return item;
        }
    }

    /**
     * 背景：整体为 solid 色，中间一行为选中色，中间一行上下各画一条分割线。
     */
    private class WheelBackground extends Drawable {

        private final Paint mPaint = new Paint();

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            // The selected band is the middle row; with 40 px rows and wheel size 5 it spans 80 to
            // 120 px. Both dividers are drawn inside that band.
            int top = mItemHeight * (mWheelSize / 2);
            int bottom = top + mItemHeight;
            mPaint.setColor(mSolidColor);
            canvas.drawRect(0, 0, width, getBounds().height(), mPaint);
            mPaint.setColor(mSelectedSolidColor);
            canvas.drawRect(0, top, width, bottom, mPaint);
            mPaint.setColor(mDividerColor);
            canvas.drawRect(0, top, width, top + mDividerHeight, mPaint);
            canvas.drawRect(0, bottom - mDividerHeight, width, bottom, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

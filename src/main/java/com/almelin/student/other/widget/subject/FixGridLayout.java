/*
 * Lays its children out left to right in rows and wraps to a new row when the next child would
 * pass the available width. onMeasure measures each child with unspecified specs, works out its
 * box and stores it in map under the child. onLayout only applies those stored boxes, so it
 * depends on a measure pass having run first. Horizontal offsets come from getPosition, which sums
 * the earlier widths on the same row.
 */
package com.almelin.student.other.widget.subject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class FixGridLayout extends LinearLayout {
    public FixGridLayout(Context context) {
        super(context);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Hashtable map = new Hashtable();

    int mLeft, mRight, mTop, mBottom;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthUsed = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        mLeft = 0;
        mRight = 0;
        mTop = 5;
        mBottom = 0;
        // line2In is the index of the first child on the current row, so i - line2In counts the
        // children before this one on that row.
        int line2In = 0;
        int lastTop = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            widthUsed += childWidth;

            Position position = new Position();
            mLeft = getPosition(i - line2In, i);
            mRight = mLeft + child.getMeasuredWidth();
            // The overflow test uses the child's right edge (padding and 8 px gaps included) plus
            // right padding, so a line stays within the measured width.
            if (mRight + getPaddingRight() > width) {
                // wrap to a new line below the previous one
                mLeft = 0;
                mRight = child.getMeasuredWidth();
                widthUsed = childWidth;
                mTop = lastTop + childHeight + 5;
                line2In = i;
            }
            mBottom = mTop + child.getMeasuredHeight();
            lastTop = mTop;

            position.left = mLeft;
            position.top = mTop + 3;
            position.right = mRight;
            position.bottom = mBottom;
            map.put(child, position);
        }

        // Height is the last child's bottom, so it is 0 with no children; the width is the spec
        // size in every mode.
        setMeasuredDimension(width, mBottom);

    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Position pos = (Position) map.get(child);
            if (pos != null) {
                child.layout(pos.left, pos.top, pos.right, pos.bottom);
            }
        }
    }

    static class Position {
        int left, top, right, bottom;
    }

    /**
     * Recursively adds the width of each of the count children before index, plus an 8 px gap for
     * each, to the left padding. Example: with left padding 10 and children 0 and 1 being 40 and
     * 60 wide, getPosition(2, 2) = 10 + 48 + 68 = 126. The recursion depth equals count.
     */
    public int getPosition(int count, int index) {
        if (count > 0) {
            return getPosition(count - 1, index - 1)
                    + getChildAt(index - 1).getMeasuredWidth() + 8;
        }
        return getPaddingLeft();
    }
}

// Stand-in for SpringView (com.liaoinstan.springview): the list a DropdownButton opens.
package com.liaoinstan.springview.dbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.liaoinstan.springview.dbutton.bean.DropdownItemObject;

import java.util.List;

/**
 * 下拉列表：bind 之后，点按钮让 Container 打开或收起本列表；点一项设为 current，写到按钮上，
 * 收起列表并通知 Container。
 */
public class DropdownListView extends ScrollView {

    /** 管理下拉列表的页面 */
    public interface Container {
        void show(DropdownListView listView);

        void hide();

        void onSelectionChanged(DropdownListView listView);
    }

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_CURRENT = 0xFF2E9BFF;

    public DropdownButton button;
    public DropdownItemObject current;

    private final LinearLayout mItemsLayout;

    public DropdownListView(Context context) {
        this(context, null);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFFFFF);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mItemsLayout);
    }

    public void bind(List<DropdownItemObject> list, DropdownButton button, final Container container, String selectedId) {
        this.button = button;
        current = null;
        for (DropdownItemObject item : list) {
            if (item.id != null && item.id.equals(selectedId)) {
                current = item;
            }
        }
        button.setLabel(current == null ? "" : current.text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DropdownListView.this.button.isChecked()) {
                    container.hide();
                } else {
                    container.show(DropdownListView.this);
                }
            }
        });

        mItemsLayout.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (final DropdownItemObject item : list) {
            TextView itemView = new TextView(getContext());
            itemView.setText(item.text);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setTextColor(item == current ? COLOR_CURRENT : COLOR_NORMAL);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    current = item;
                    DropdownListView.this.button.setLabel(item.text);
                    for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
                        TextView child = (TextView) mItemsLayout.getChildAt(i);
                        child.setTextColor(child == v ? COLOR_CURRENT : COLOR_NORMAL);
                    }
                    container.hide();
                    container.onSelectionChanged(DropdownListView.this);
                }
            });
            mItemsLayout.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}

package com.almelin.student.other.widget.fill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 填空题控件：setText 的文字里每个填空标记（默认 &lt;fill&gt;，或 &lt;fill&gt;预填内容&lt;/fill&gt;）显示成一个输入框，
 * 其余文字照常显示。getFillTexts 按填空序号返回各输入框的内容，序号从 setPosion 给出的位置开始。
 */
public class FillTextView extends LinearLayout {

    private static final String DEFAULT_START_TAG = "<fill>";
    private static final String DEFAULT_END_TAG = "</fill>";

    private String mStartTag = DEFAULT_START_TAG;
    private String mEndTag = DEFAULT_END_TAG;
    private int mFillTextColor = Color.BLACK;
    private boolean mDisplayUnderline = true;
    private final List<EditText> mFills = new ArrayList<>();
    // 各输入框自带的下划线背景
    private final List<Drawable> mUnderlines = new ArrayList<>();
    // 第一个填空的序号
    private int mPosition = 1;

    public FillTextView(Context context) {
        this(context, null);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Sets the marks that open and close a blank; null keeps the default &lt;fill&gt; / &lt;/fill&gt;.
     */
    public void setEditTag(String startTag, String endTag) {
        mStartTag = TextUtils.isEmpty(startTag) ? DEFAULT_START_TAG : startTag;
        mEndTag = TextUtils.isEmpty(endTag) ? DEFAULT_END_TAG : endTag;
    }

    public void setFillTextColor(int color) {
        mFillTextColor = color;
        for (EditText fill : mFills) {
            fill.setTextColor(color);
        }
    }

    /**
     * 填空下方是否显示下划线
     */
    public void displayUnderline(boolean display) {
        mDisplayUnderline = display;
        for (int i = 0; i < mFills.size(); i++) {
            mFills.get(i).setBackground(display ? mUnderlines.get(i) : null);
        }
    }

    /**
     * Numbers the blanks from position on. The keyboard shows "next" on every blank but the
     * last of the question (number count), which shows "done".
     *
     * @param position 本控件第一个填空在整题中的序号（从 1 开始）
     * @param count    整题的填空总数
     */
    public void setPosion(int position, int count) {
        mPosition = position;
        for (int i = 0; i < mFills.size(); i++) {
            mFills.get(i).setImeOptions(position + i >= count ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Splits the text at the blank marks and rebuilds the child views: plain text as TextViews,
     * each blank as an input box holding the text between the marks, if any.
     */
    public void setText(String text) {
        removeAllViews();
        mFills.clear();
        mUnderlines.clear();
        int from = 0;
        while (from <= text.length()) {
            int start = text.indexOf(mStartTag, from);
            if (start < 0) {
                addLabel(text.substring(from));
                break;
            }
            addLabel(text.substring(from, start));
            int contentStart = start + mStartTag.length();
            int end = text.indexOf(mEndTag, contentStart);
            int nextStart = text.indexOf(mStartTag, contentStart);
            String preset = "";
            from = contentStart;
            // A closing mark belongs to this blank only when no other blank opens before it.
            if (end >= 0 && (nextStart < 0 || end < nextStart)) {
                preset = text.substring(contentStart, end);
                from = end + mEndTag.length();
            }
            addFill(preset);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EditText fill : mFills) {
            fill.setEnabled(enabled);
        }
    }

    /**
     * @return 填空序号 → 输入内容，按填空顺序
     */
    public Map<Integer, String> getFillTexts() {
        Map<Integer, String> fillTexts = new LinkedHashMap<>();
        for (int i = 0; i < mFills.size(); i++) {
            fillTexts.put(mPosition + i, mFills.get(i).getText().toString());
        }
        return fillTexts;
    }

    private void addLabel(String text) {
        if (text.isEmpty()) {
            return;
        }
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setText(text);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void addFill(String preset) {
        EditText fill = new EditText(getContext());
        fill.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        fill.setSingleLine(true);
        fill.setInputType(InputType.TYPE_CLASS_TEXT);
        fill.setGravity(Gravity.CENTER);
        fill.setTextColor(mFillTextColor);
        fill.setText(preset);
        fill.setEnabled(isEnabled());
        mUnderlines.add(fill.getBackground());
        if (!mDisplayUnderline) {
            fill.setBackground(null);
        }
        mFills.add(fill);
        // 输入框占满剩余宽度
        addView(fill, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}

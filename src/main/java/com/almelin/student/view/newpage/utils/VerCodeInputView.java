/*
 * Lays out a row of square boxes, one per code digit, and stacks a full-size EditText over them
 * with transparent background and text, so taps go to the hidden field and its digits appear only
 * in the boxes. After each edit the watcher copies character i of the text into box i and clears
 * the rest. When the text reaches the code length, it hands the whole string to the listener. The
 * length comes from android:maxLength in the layout attributes, defaulting to 6, and sets both the
 * box count and the field's length filter.
 */
package com.almelin.student.view.newpage.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排方格逐位显示输入的数字，上面盖一个透明的输入框接收键盘输入，
 * 输满位数时把整串验证码交给 OnCompleteListener。位数默认 6，布局里的 android:maxLength 可改。
 */
public class VerCodeInputView extends FrameLayout {

    /**
     * This namespace lets the standard maxLength attribute be read straight from the AttributeSet,
     * without a styleable.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int mCodeLength;
    private LinearLayout mBoxLayout;
    private TextView[] mBoxes;
    private EditText mEditText;
    private OnCompleteListener mOnCompleteListener;

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If the attribute is missing the length is 6; a maxLength of 4 in the layout gives four
        // boxes and a four-digit limit.
        mCodeLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);

        mBoxLayout = new LinearLayout(context);
        mBoxLayout.setOrientation(LinearLayout.HORIZONTAL);
        mBoxLayout.setGravity(Gravity.CENTER);
        int boxSize = DevicesUtil.dp2px(context, 40);
        int margin = DevicesUtil.dp2px(context, 4);
        mBoxes = new TextView[mCodeLength];
        for (int i = 0; i < mCodeLength; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(18);
            box.setTextColor(0xFF333333);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(DevicesUtil.dp2px(context, 1), 0xFFCCCCCC);
            // The 4 dp margin value doubles as the corner radius.
            bg.setCornerRadius(margin);
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            mBoxLayout.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(mBoxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at mCodeLength, so the text never outgrows the boxes array
        // in the watcher loop.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCodeLength)});
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor make the field invisible while it still takes focus
        // and input.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < mCodeLength; i++) {
                    // For example, with length 6 and text "123", boxes 0 to 2 show 1, 2 and 3, and
                    // boxes 3 to 5 are blank; deleting a digit clears its box the same way.
                    mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // This fires every time the text reaches full length, so deleting and retyping the
                // last digit reports the code again.
                if (code.length() == mCodeLength && mOnCompleteListener != null) {
                    mOnCompleteListener.onComplete(code);
                }
            }
        });
        // The field is added last so it sits on top of the boxes in the FrameLayout and receives
        // the touches.
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 方格不再用固定宽度，按控件宽度平分
     */
    public void setAutoWidth() {
        // Each box switches from 40 dp wide to zero width with weight 1, so the boxes share the
        // row equally while their height stays 40 dp.
        for (TextView box : mBoxes) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) box.getLayoutParams();
            lp.width = 0;
            lp.weight = 1;
            box.setLayoutParams(lp);
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.mOnCompleteListener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}

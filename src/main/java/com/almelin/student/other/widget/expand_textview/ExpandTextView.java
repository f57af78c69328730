/*
 * A text view that decides, on each measure pass, how to show text that may run past maxLineCount
 * lines. When it overflows and is collapsed, the text is cut inside the last allowed line and ends
 * with a clickable, colored expand label. When expanded, the full text is followed by the collapse
 * label, which is clickable only if collapseEnable is set. When it fits, the plain text is shown.
 * Each pass reports its outcome through Callback and sets the height from the laid-out lines.
 * Setters store a field and request a layout, so onMeasure rebuilds the display.
 */
package com.almelin.student.other.widget.expand_textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

public class ExpandTextView extends AppCompatTextView {
    /**
     * False means collapsed. A null value passed in through a setter would throw on unboxing in
     * onMeasure.
     */
    Boolean expandState = false;
    Callback mCallback = null;
    /**
     * Holds the raw text. Only setText(String, Boolean, Callback) changes it, so the inherited
     * setText does not feed the expand logic.
     */
    String mText = "";
    /**
     * Must be at least 1, because the cut is made on line index maxLineCount - 1.
     */
    int maxLineCount = 4;
    /**
     * Inserted between the kept text and expandText; it is empty by default.
     */
    String ellipsizeText = "";
    String expandText = "...展开";
    int expandTextColor = Color.parseColor("#FD5E02");
    String collapseText = "收起";
    int collapseTextColor = Color.parseColor("#FD5E02");
    boolean collapseEnable = false;
    /**
     * When true, each label also gets a span whose draw state turns the underline off.
     */
    boolean underlineEnable = true;

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextView();
    }

    public ExpandTextView(Context context) {
        super(context);
        initTextView();
    }

    private void initTextView() {
        // Without a link movement method, taps on the ClickableSpans would not reach onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (TextUtils.isEmpty(mText + collapseText)) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
        // Lays out the text plus the collapse label at the content width (floored at 0) only to
        // count lines. Because the label is included, text that fits alone but not with the label
        // counts as overflowing.
        StaticLayout staticLayout = new StaticLayout(mText + collapseText, getPaint(), Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLineCount) {
            if (!expandState) {
                int EllipsisLine = maxLineCount - 1;
                float targetLineWindth = getPaint().measureText(ellipsizeText + expandText);
                // Both ends are clamped to mText's length because the layout also holds
                // collapseText.
                int targetLineStartPos = Math.min(staticLayout.getLineStart(EllipsisLine), mText.length());
                int targetLineEndPos = Math.min(staticLayout.getLineEnd(EllipsisLine), mText.length());
                String targetLineText = mText.substring(targetLineStartPos, targetLineEndPos);
                int targetLineTextEndPos = 0;
                // Walks back from the end of the last visible line, measuring ever longer
                // suffixes. The first suffix at least as wide as ellipsis plus label sets the cut.
                // For example, with a 40px label and final three characters measuring 42px, three
                // characters are dropped. If no suffix is wide enough, the cut stays 0 and the
                // whole line is dropped.
                for (int i = targetLineText.length() - 1; i > 0; --i) {
                    String text = targetLineText.substring(i, targetLineText.length());
                    float textWidth = getPaint().measureText(text);
                    if (textWidth >= targetLineWindth) {
                        targetLineTextEndPos = i;
                        break;
                    }
                }
                // Result is the text before the last visible line, then the kept part of that
                // line, then the ellipsis and the label.
                String mt = (mText.substring(0, targetLineStartPos)) + (targetLineText.substring(0, targetLineTextEndPos)) + ellipsizeText + expandText;
                SpannableString ct = new SpannableString(mt);
                ct.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mCallback != null) {
                            mCallback.onExpandClick();
                        }
                    }
                }, mt.length() - expandText.length(), mt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (underlineEnable) {
                    ct.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) { /* 去掉下划线 */
                            ds.setUnderlineText(false);
                        }
                    }, mt.length() - expandText.length(), mt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ct.setSpan(new ForegroundColorSpan(expandTextColor), mt.length() - expandText.length(), mt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 修改文字中的实心黑点的颜色
                int index = ct.toString().indexOf("●");
                if (index != -1) {
                    ct.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Searches again from just after each found bullet, so every bullet in the text
                // turns gray.
                while (index != -1) {
                    String str = ct.toString();
                    index = str.indexOf("●", index + 1);
                    if (index != -1) {
                        ct.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                setText(ct);
                // Limits the height loop below to the first maxLineCount lines of the full layout.
                lineCount = maxLineCount;

                if (mCallback != null) {
                    mCallback.onCollapse();
                }
            } else {
                // Plain text is shown first and stays unless collapseEnable replaces it with the
                // spanned version.
                setText(mText + collapseText);

                if (collapseEnable) {
                    String mt = mText + collapseText;
                    SpannableString ct = new SpannableString(mt);
                    ct.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (mCallback != null) {
                                mCallback.onCollapseClick();
                            }
                        }
                    }, mt.length() - collapseText.length(), mt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (underlineEnable) {
                        ct.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) { /* 去掉下划线 */
                                ds.setUnderlineText(false);
                            }
                        }, mt.length() - collapseText.length(), mt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ct.setSpan(new ForegroundColorSpan(collapseTextColor), mt.length() - collapseText.length(), mt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 修改文字中的实心黑点的颜色
                    int index = ct.toString().indexOf("●");
                    if (index != -1) {
                        ct.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    while (index != -1) {
                        String str = ct.toString();
                        index = str.indexOf("●", index + 1);
                        if (index != -1) {
                            ct.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    setText(ct);
                }

                if (mCallback != null) {
                    mCallback.onExpand();
                }
            }
        } else {
            // The text fits, so it is shown without any label.
            setText(mText);
            if (mCallback != null) {
                mCallback.onLoss();
            }
        }
        int measureHeight = 0;
        for (int i = 0; i < lineCount; ++i) {
            Rect lineBounds = new Rect();
            staticLayout.getLineBounds(i, lineBounds);
            measureHeight += lineBounds.height();
        }
        // Only the line sum is scaled, not the padding. For example, four 50px lines, a multiplier
        // of 1.0 and 10px padding top and bottom give 220.
        measureHeight = (int) (getPaddingTop() + getPaddingBottom() + measureHeight * getLineSpacingMultiplier());
        setMeasuredDimension(getMeasuredWidth(), measureHeight);
    }

    /**
     * Shows the raw text at once. The layout request then runs onMeasure, which swaps in the
     * collapsed or expanded form.
     */
    public void setText(String text, Boolean expandState, Callback callback) {
        mText = text;
        this.expandState = expandState;
        mCallback = callback;
        setText(text);
        requestLayout();
    }

    public void setChanged(Boolean expandState) {
        this.expandState = expandState;
        requestLayout();
    }

    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
        requestLayout();
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
        requestLayout();
    }

    public void setExpandTextColor(int expandTextColor) {
        // No layout is requested here, so the new color appears on the next measure pass.
        this.expandTextColor = expandTextColor;
    }

    public void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
        requestLayout();
    }

    public void setCollapseTextColor(int collapseTextColor) {
        this.collapseTextColor = collapseTextColor;
        requestLayout();
    }

    public void setCollapseEnable(boolean collapseEnable) {
        this.collapseEnable = collapseEnable;
        requestLayout();
    }

    public void setUnderlineEnable(boolean underlineEnable) {
        this.underlineEnable = underlineEnable;
        requestLayout();
    }
}

/*
 * TextView that applies the font from the asset "fonts/game.ttf" in each constructor. Every
 * instance creates its own Typeface from the asset, so a missing asset fails at construction time.
 */
package com.almelin.student.other.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class GameStyleTextView extends AppCompatTextView {
    public GameStyleTextView(Context context) {
        super(context);
        setFont(context);
    }

    public GameStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public GameStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }



    /**
     * Runs after super so it replaces any typeface set from XML attributes.
     */
    private void setFont(Context context) {
        Typeface typeface = Typeface.createFromAsset (context.getAssets(), "fonts/game.ttf");
        setTypeface(typeface);
    }
}

// Stand-in for the renamed JiaoZi player copy (cn.jzvd_new): hands on to cn.jzvd.JzvdStd 6.4.1, plus the play-start hook.
package cn.jzvd_new;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标准播放器，即 cn.jzvd.JzvdStd，另加开始播放监听：设置了监听时，在 NORMAL 或 IDLE 状态点开始按钮
 * 不再由播放器自己开始，而是调用 onPlayStartListener.onStart(currentState)；其他点击照常处理。
 */
public class JzvdStd extends cn.jzvd.JzvdStd {

    public Jzvd.OnPlayStartListener onPlayStartListener;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayStartListener(Jzvd.OnPlayStartListener onPlayStartListener) {
        this.onPlayStartListener = onPlayStartListener;
    }

    @Override
    public void onClick(View v) {
        if (v == startButton && onPlayStartListener != null
                && (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_IDLE)) {
            onPlayStartListener.onStart(currentState);
            return;
        }
        super.onClick(v);
    }
}

// Stand-in for the renamed JiaoZi player copy (cn.jzvd_new): hands on to cn.jzvd.Jzvd 6.4.1, plus the play-start listener type.
package cn.jzvd_new;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 播放器基类，即 cn.jzvd.Jzvd；另定义开始播放监听 OnPlayStartListener（JzvdStd 使用）。
 */
public abstract class Jzvd extends cn.jzvd.Jzvd {

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始播放监听。onStart(currentState)：在未开始（NORMAL）或未设置地址（IDLE）状态点了开始按钮，
     * 由监听决定怎样开始（如先取地址再 setUp、startVideo）；onPay：点了付费按钮。
     */
    public interface OnPlayStartListener {

        void onStart(int currentState);

        void onPay();
    }
}

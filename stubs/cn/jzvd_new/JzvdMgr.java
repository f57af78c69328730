// Stand-in for the renamed JiaoZi player copy (cn.jzvd_new): hands on to cn.jzvd.JzvdMgr 6.4.1.
package cn.jzvd_new;

/**
 * 当前的普通窗口（first floor）和全屏窗口（second floor）播放器，交给 cn.jzvd.JzvdMgr。
 */
public class JzvdMgr {

    public static cn.jzvd.Jzvd getFirstFloor() {
        return cn.jzvd.JzvdMgr.getFirstFloor();
    }

    public static cn.jzvd.Jzvd getSecondFloor() {
        return cn.jzvd.JzvdMgr.getSecondFloor();
    }
}

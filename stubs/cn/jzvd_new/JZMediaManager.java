// Stand-in for the renamed JiaoZi player copy (cn.jzvd_new): hands on to cn.jzvd.JZMediaManager 6.4.1, plus the playback speed.
package cn.jzvd_new;

/**
 * 媒体管理，交给 cn.jzvd.JZMediaManager；另保存播放倍速。
 */
public class JZMediaManager {

    private static float sSpeedPlaying = 1f;

    public static cn.jzvd.JZMediaManager instance() {
        return cn.jzvd.JZMediaManager.instance();
    }

    public static boolean isPlaying() {
        return cn.jzvd.JZMediaManager.isPlaying();
    }

    public static void start() {
        cn.jzvd.JZMediaManager.start();
    }

    public static void pause() {
        cn.jzvd.JZMediaManager.pause();
    }

    public static void seekTo(long time) {
        cn.jzvd.JZMediaManager.seekTo(time);
    }

    public static float getSpeedPlaying() {
        return sSpeedPlaying;
    }

    /**
     * 记下倍速；当前播放器正在播放时立即生效。未在播放时只记下（给暂停中的播放器设倍速会让它开始播放），
     * 由播放器进入播放状态时再设置。
     */
    public static void setSpeedPlaying(float speed) {
        sSpeedPlaying = speed;
        cn.jzvd.Jzvd current = cn.jzvd.JzvdMgr.getCurrentJzvd();
        if (current != null && current.currentState == cn.jzvd.Jzvd.CURRENT_STATE_PLAYING) {
            cn.jzvd.JZMediaManager.setSpeed(speed);
        }
    }
}

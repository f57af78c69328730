/*
 * Holds one app-wide load-data callback in a lazily created singleton, so one caller can register
 * a listener and any other can trigger it through the public field.
 */
package com.almelin.student.other.manager;

public class InterfaceManager {
    private static InterfaceManager interfaceManager;

    private InterfaceManager() {
    }

    public static InterfaceManager getInstance() {
        //双重同步锁单例模式
        if (interfaceManager == null) {
            synchronized (InterfaceManager.class) {
                if (interfaceManager == null) {
                    interfaceManager = new InterfaceManager();
                }
            }
        }

        return interfaceManager;
    }

    public interface OnLoadDataListener {
        void onLoadData();
    }

    public OnLoadDataListener mOnLoadDataListener;

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        mOnLoadDataListener = onLoadDataListener;
    }


}

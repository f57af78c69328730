/*
 * Single callback asked to show a logout dialog with the given message.
 */
package com.almelin.student.view.newpage.interfaces;

public interface OutLoginOnLiscent {
    public void showOutLoginDialog(String msg);
}

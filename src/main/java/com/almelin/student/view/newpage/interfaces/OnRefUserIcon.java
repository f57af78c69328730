/*
 * Single callback that receives an address string to refresh the user icon.
 */
package com.almelin.student.view.newpage.interfaces;

public interface OnRefUserIcon {
    void onRefreshUSerIcon(String address);
}

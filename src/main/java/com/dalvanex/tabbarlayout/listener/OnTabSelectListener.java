/*
 * Receives a tab's position when it is selected, and through onTabReselect when a tab is clicked
 * again.
 */
package com.dalvanex.tabbarlayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);
    /**
     * 再次点击Tab
     *
     * @param position 点击位置
     */
    void onTabReselect(int position);
}

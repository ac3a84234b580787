/*
 * Supplies each tab's title plus its selected and unselected drawable resource ids.
 */
package com.dalvanex.tabbarlayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    @DrawableRes int getTabSelectedIcon();
    String getTabTitle();
    @DrawableRes int getTabUnselectedIcon();

}

/*
 * Stand-in for XUI's StatusBarUtils (com.xuexiang.xui), which no registry reached here serves:
 * sets the status bar colour and icon style of an activity.
 */
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void initStatusBarStyle(Activity activity, boolean isDark, int colorOn5x) {
        activity.getWindow().setStatusBarColor(colorOn5x);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = isDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}

// Stand-in for com.blankj:utilcode (BarUtils), written from this app's callers: hides the
// navigation bar with system UI flags.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;

public final class BarUtils {
    private BarUtils() {
    }

    public static void setNavBarImmersive(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

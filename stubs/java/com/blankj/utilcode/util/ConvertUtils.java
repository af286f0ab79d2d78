// Stand-in for com.blankj:utilcode (ConvertUtils), written from this app's callers: dp/px by the
// display density.
package com.blankj.utilcode.util;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}

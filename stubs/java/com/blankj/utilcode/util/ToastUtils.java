// Stand-in for com.blankj:utilcode (ToastUtils), written from this app's callers: a short Toast,
// callable from any thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        final String shown = String.valueOf(text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_SHORT).show());
        }
    }
}

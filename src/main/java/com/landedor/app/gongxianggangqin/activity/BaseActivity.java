/*
 * Shared base for the app's activities. It starts other activities, lays content out behind
 * transparent system bars, and shows CircleDialog message, progress, payment-done and list
 * dialogs. Button presses in those dialogs call overridable hooks. One dialog field holds
 * whichever dialog was shown last, so the cancel helpers act on that latest one. Subclasses
 * override onPositiveButtonClicked, onNegativeButtonClicked, onItemSelected and onCancelClicked to
 * react, and add request subscriptions to disposables.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.mylhyl.circledialog.CircleDialog;

import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {
    /**
     * Last dialog opened by any show method. Each new show replaces the reference, so an earlier
     * dialog can no longer be dismissed through it. Null until some show method has run.
     */
    DialogFragment dialog;
    /**
     * Requests whose answers touch this screen; released at onDestroy.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown. Once disposed, the composite also disposes anything
        // added to it later.
        disposables.dispose();
    }

    /**
     * The context only supplies the package for the explicit intent. The launch itself always goes
     * through this activity.
     */
    public void startActivity(Context context, Class activity) {
        Intent intent = new Intent();
        intent.setClass(context, activity);
        this.startActivity(intent);
    }

    public void startActivity(Bundle extras, Context context, Class activity) {
        Intent intent = new Intent();
        intent.setClass(context, activity);
        // putExtras copies the bundle's entries into the intent's extras.
        intent.putExtras(extras);
        this.startActivity(intent);
    }

    public void setTransparentMode() {
        // Window.setStatusBarColor and setNavigationBarColor only exist from API 21, so older
        // devices use BarUtils instead.
        if (Build.VERSION.SDK_INT >= 21) {// 21表示5.0
            // 设置SystemUI显示模式，同样需要获取decorView去修改
            View decorView = getWindow().getDecorView();
            // 设置样式
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // These flags lay content out behind the status and navigation bars without hiding the
            // bars. That is what lets the transparent colours set below show the content
            // underneath.
            decorView.setSystemUiVisibility(option);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        } else {
            BarUtils.setNavBarImmersive(this);
        }
    }

    /**
     * requestCode is passed back unchanged to the button hooks, so a subclass can tell which
     * prompt was answered. With addNegativeBtn false, only the confirm button is added.
     */
    public void showMessageDialog(String title, String message, boolean addNegativeBtn, int requestCode) {
        if (addNegativeBtn) {
            dialog = new CircleDialog.Builder().setTitle(title).setText(message)
                    .setPositive("确定", view -> {
                        onPositiveButtonClicked(requestCode);
                    })
                    .setNegative("取消", view -> {
                        onNegativeButtonClicked(requestCode);
                    }).show(getSupportFragmentManager());
        } else {
            dialog = new CircleDialog.Builder().setTitle(title).setText(message)
                    .setPositive("确定", view -> {
                        onPositiveButtonClicked(requestCode);
                    }).show(getSupportFragmentManager());
        }

    }

    public void onPositiveButtonClicked(int requestCode) {
    }

    public void onNegativeButtonClicked(int requestCode) {
        // Dismisses only while the current dialog is visible, so a repeat call after it has closed
        // does nothing.
        if (dialog.isVisible())
            dialog.dismiss();
    }

    /**
     * The loading animation loops and the dialog has no buttons, so it stays up until
     * cancelProgressDialog is called.
     */
    public void showProgressDialog() {
        dialog = new CircleDialog.Builder()
                .setTitle("请稍候")
                .setWidth(0.5f)
                .setLottieAnimation("material_wave_loading.json")
                .setLottieLoop(true)
                .playLottieAnimation()
                .show(getSupportFragmentManager());
    }

    /**
     * The confirm button always reports requestCode 9, so an onPositiveButtonClicked override can
     * single out this dialog. Touching outside does not close it.
     */
    public void showPayDoneDialog() {
        dialog = new CircleDialog.Builder()
                .setTitle("支付成功")
                .setWidth(0.6f)
                .setCanceledOnTouchOutside(false)
                .setLottieAnimation("pay_done.json")
                .setPositive("确定", view -> {
                    onPositiveButtonClicked(9);
                })
                .setLottieLoop(true)
                .playLottieAnimation()
                .show(getSupportFragmentManager());
    }

    public void cancelProgressDialog() {
        if (dialog.isVisible())
            dialog.dismiss();
    }

    /**
     * Item clicks pass the chosen label, not its index, to onItemSelected, so subclasses compare
     * against the strings they supplied. The list sits at the bottom of the screen.
     */
    public void showSelectDialog(String title, String[] items) {
        dialog = new CircleDialog.Builder()
                .setTitle(title)
                .setItems(items, (parent, view, position, id) -> {
                    onItemSelected(items[position]);
                }).setGravity(Gravity.BOTTOM)
                .setNegative("取消", view -> {
                    onCancelClicked();
                })
                .show(getSupportFragmentManager());
    }

    public void onItemSelected(String selectedItem) {

    }

    public void onCancelClicked() {
    }

    public void cancelSelectDialog() {
        if (dialog.isVisible())
            dialog.dismiss();
    }


}

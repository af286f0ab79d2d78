package com.landedor.app.gongxianggangqin.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.mylhyl.circledialog.CircleDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base page with the same start and message-dialog helpers as BaseActivity. The dialog is shown
 * through the host activity's fragment manager, and only the latest one is kept.
 */
public class BaseFragment extends Fragment {
    /**
     * Null until showMessageDialog has run.
     */
    DialogFragment dialog;
    /**
     * Requests whose answers touch this page's views; released at onDestroyView, before a
     * subclass unbinds them.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
    }

    public void startActivity(Context context, Class activity) {
        Intent intent = new Intent();
        intent.setClass(context, activity);
        this.startActivity(intent);
    }

    /**
     * The requestCode is handed back to the button callbacks, so a subclass can tell which dialog
     * was answered.
     */
    public void showMessageDialog(String title, String message, boolean addNegativeBtn, int requestCode) {
        if (addNegativeBtn) {
            dialog = new CircleDialog.Builder().setTitle(title).setText(message)
                    .setPositive("确定", view -> {
                        onPositiveButtonClicked(requestCode);
                    })
                    .setNegative("取消", view -> {
                        onNegativeButtonClicked(requestCode);
                    }).show(getActivity().getSupportFragmentManager());
        } else {
            dialog = new CircleDialog.Builder().setTitle(title).setText(message)
                    .setPositive("确定", view -> {
                        onPositiveButtonClicked(requestCode);
                    }).show(getActivity().getSupportFragmentManager());
        }
    }

    public void onPositiveButtonClicked(int requestCode) {
    }

    /**
     * The default handler only closes the dialog, and only if it is still visible.
     */
    public void onNegativeButtonClicked(int requestCode) {
        if (dialog.isVisible())
            dialog.dismiss();
    }
}

/*
 * Runs the sign-in request from onActivityCreated, which comes after onCreateView has inflated and
 * bound the layout. qiandao shows a waiting text and calls the service off the main thread. On the
 * main thread it then writes the answer into the message view, adding a toast when the answer is
 * not a success. A network or parse error gets fixed texts instead. The confirm button only
 * dismisses, and onDestroyView releases the bindings.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Daily sign-in dialog, shown by HomeFragment's rightBt. It signs the user in as soon as it is
 * created and shows the server's answer; 确定 closes it.
 */
public class QiandaoFragment extends DialogFragment {
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.confirmBt)
    Button confirmBt;
    public Unbinder unbinder;

    public QiandaoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qiandao, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now onCreateView has bound message, which qiandao writes to at once.
        qiandao();
    }

    @OnClick(R.id.confirmBt)
    public void onViewClicked() {
        dismiss();
    }

    private void qiandao() {
        // Shown while the request is in flight; it is then replaced by the server's info or the
        // error text.
        message.setText("正在签到…");
        ServiceMachine.createService(WebServices.class)
                .qiandao()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code "1" is a sign-in; otherwise (e.g. already signed in today)
                        // the server's info text says why.
                        if (baseBean.getCode() != null && baseBean.getCode().equals("1")) {
                            // Success shows the server's text in the dialog only, with no toast.
                            message.setText(baseBean.getInfo());
                        } else {
                            message.setText(baseBean.getInfo());
                            ToastUtils.showShort(baseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is only logged; the user sees a fixed text in the dialog
                        // and a toast.
                        e.printStackTrace();
                        message.setText("签到失败");
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinding the same binding twice would throw.
        unbinder.unbind();
    }
}

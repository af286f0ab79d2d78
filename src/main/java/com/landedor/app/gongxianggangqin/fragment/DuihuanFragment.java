/*
 * Implements the exchange dialog. onCreateView binds the views, reads the coupon from the
 * arguments and fills in its name and point cost. confirmBt sends the coupon id to the exchange
 * service on an io thread and handles the answer on the main thread, while cancelBt just
 * dismisses. A success answer toasts, closes the dialog and asks the host to reload. Any other
 * answer, or an error, toasts and leaves the dialog open. The Unbinder from onCreateView is
 * released in onDestroyView.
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
import com.landedor.app.gongxianggangqin.activity.JifenDuihuanActivity;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.CouponBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirms exchanging points for the coupon passed under "BEAN". After a successful exchange the
 * host JifenDuihuanActivity reloads its coupons and points.
 */
public class DuihuanFragment extends DialogFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.confirmBt)
    Button confirmBt;
    @BindView(R.id.cancelBt)
    Button cancelBt;
    public Unbinder unbinder;

    /**
     * Set once in onCreateView; exchangeCoupon reads its id.
     */
    private CouponBean.DataBean bean;

    public DuihuanFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_duihuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be given arguments holding a CouponBean.DataBean under "BEAN";
        // otherwise getArguments() is null and this line throws.
        bean = (CouponBean.DataBean) getArguments().getSerializable("BEAN");
        name.setText(bean.getName());
        // For example, an integral of "200" is shown as 需要200积分.
        jifen.setText("需要" + bean.getIntegral() + "积分");
        return view;
    }

    @OnClick({R.id.confirmBt, R.id.cancelBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmBt:
                exchangeCoupon();
                break;
            case R.id.cancelBt:
                dismiss();
                break;
        }
    }

    private void exchangeCoupon() {
        // subscribeOn moves the call off the main thread, and observeOn brings the answer back so
        // the callbacks may touch views and show toasts.
        ServiceMachine.createService(WebServices.class)
                .exchangeCoupon(bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The null check comes first, so a missing code counts as a failure
                        // instead of throwing.
                        if (baseBean.getCode() != null && baseBean.getCode().equals("1")) {
                            ToastUtils.showShort("兑换成功");
                            // The cast assumes the dialog is hosted by JifenDuihuanActivity; under
                            // any other activity it throws ClassCastException.
                            JifenDuihuanActivity activity = (JifenDuihuanActivity) getActivity();
                            dismiss();
                            // Points went down, so the list and the balance are loaded again.
                            activity.getCouponList();
                        } else {
                            // The dialog stays open on a refusal, so the user can confirm again or
                            // cancel.
                            ToastUtils.showShort(baseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network and parse errors all get one fixed message; the details go only
                        // to the log.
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
        unbinder.unbind();
    }
}

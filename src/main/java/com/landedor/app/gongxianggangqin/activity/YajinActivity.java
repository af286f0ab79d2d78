/*
 * Shows the user's deposit fresh from the server each time the screen opens. onCreate sets up the
 * header and calls getUserInfo. The reply both refreshes the cached "USERINFO" and fills the
 * deposit text. Until it arrives, the text shows the layout's value.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Deposit screen: shows the user's deposit as the server reports it.
 */
public class YajinActivity extends BaseActivity {
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.yajin)
    TextView yajin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yajin);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("押金");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);
        // Called after ButterKnife.bind, so yajin is set by the time the reply is handled on the
        // main thread.
        getUserInfo();
    }

    @OnClick(R.id.leftBt)
    public void onViewClicked() {
        finish();
    }

    private void getUserInfo() {
        ServiceMachine.createService(WebServices.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean bean) {
                        // A null code is checked first, then anything other than "1". Both show
                        // the server's info message and leave the cache and text unchanged.
                        if (bean.getCode() == null || !bean.getCode().equals("1")) {
                            ToastUtils.showShort(bean.getInfo());
                        } else {
                            // Success overwrites "USERINFO", so screens that read the cache later,
                            // such as MeInfoActivity, see this newer copy.
                            CacheDiskUtils.getInstance().put("USERINFO", bean);
                            // The deposit is shown exactly as the server sent it, with no
                            // formatting.
                            yajin.setText(bean.getData().getDeposit());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure prints the trace and toasts. The cache and
                        // the text stay as they were.
                        e.printStackTrace();
                        ToastUtils.showShort("连接失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Shows the wallet balance and links to the transaction-record, recharge and withdrawal screens.
 * Both onCreate and onResume call getUserInfo, so the balance is fetched again each time the
 * screen returns to the foreground. getUserInfo makes the request on an io thread and delivers the
 * result on the main thread. On success it caches the user bean and writes the balance into yue;
 * otherwise it shows a toast and leaves the text unchanged. One click handler dispatches on view
 * id: it finishes the screen, opens the record list, or opens ChongzhiActivity after setting its
 * static mode flag.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QianbaoActivity extends BaseActivity {

    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.divider)
    TextView divider;
    @BindView(R.id.chongzhiBt)
    Button chongzhiBt;
    @BindView(R.id.tixianBt)
    Button tixianBt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianbao);
        // Must follow setContentView so the binder can find every required view.
        ButterKnife.bind(this);

        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("余额");
        leftBt.setVisibility(View.VISIBLE);
        // Unlike the payment screen, rightBt is visible here because it opens the transaction
        // records.
        rightBt.setVisibility(View.VISIBLE);

        // Replaces the params rightBt had from the layout. The new params are wrap-content size,
        // pinned to the parent's end edge, centred vertically, with a 10dp end margin converted to
        // pixels, for example 20px at a density of 2.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMarginEnd(ConvertUtils.dp2px(10));
        rightBt.setLayoutParams(params);
        rightBt.setText("交易记录");

        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so after returning from ChongzhiActivity the balance
        // shows the server's current value.
        getUserInfo();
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
                        // A null code counts as failure and is checked before equals to avoid a
                        // null dereference. Any code other than "1", for example "0", shows the
                        // server's info text instead of a balance.
                        if (bean.getCode() == null || !bean.getCode().equals("1")) {
                            ToastUtils.showShort(bean.getInfo());
                        } else {
                            // Overwrites the disk-cache entry under "USERINFO" with the whole bean
                            // before the view is updated. Only a successful response reaches this
                            // branch.
                            CacheDiskUtils.getInstance().put("USERINFO", bean);
                            // The balance is passed to setText as returned, with no formatting.
                            QianbaoActivity.this.yue.setText(bean.getData().getBalance());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parsing errors end here; yue keeps whatever text it showed
                        // before.
                        ToastUtils.showShort("连接失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.rightBt, R.id.leftBt, R.id.chongzhiBt, R.id.tixianBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                finish();
                break;
            case R.id.rightBt:
                startActivity(this, JiaoyiJiluActivity.class);
                break;
            case R.id.chongzhiBt:
                // The mode is a static flag rather than an Intent extra. Both buttons open the
                // same class, so each one sets it just before launching.
                ChongzhiActivity.setIsTixian(false);
                startActivity(this, ChongzhiActivity.class);
                break;
            case R.id.tixianBt:
                ChongzhiActivity.setIsTixian(true);
                startActivity(this, ChongzhiActivity.class);
                break;
        }
    }
}

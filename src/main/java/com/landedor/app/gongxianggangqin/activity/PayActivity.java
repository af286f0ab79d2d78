/*
 * Runs the payment-method screen. onCreate inflates the layout, binds the views, registers the
 * WeChat API handle and sets up the shared header. After that, all behaviour is driven by clicks.
 * The generated view binding sends taps on the three radio buttons and on leftBt to
 * onViewClicked(View), which writes payMethod. It sends the confirm button to the no-argument
 * onViewClicked, which only reads payMethod. The on-screen back button and the system back key
 * both end in the same dialog, and only a positive answer with request code 1 closes the activity.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.WeixinBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;
import com.landedor.app.gongxianggangqin.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment method screen. The radio buttons record a choice in payMethod, the confirm button
 * switches on that choice, and leaving the screen always goes through a confirmation dialog.
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.wxBt)
    RadioButton wxBt;
    @BindView(R.id.aliBt)
    RadioButton aliBt;
    @BindView(R.id.confirmBt)
    Button confirmBt;
    @BindView(R.id.yeBt)
    RadioButton yeBt;
    /**
     * WeChat open SDK handle. It is null until onCreate creates and registers it, so any use of it
     * must come after onCreate.
     */
    private IWXAPI api;

    private static final String WX_ID = "YOUR_WX_APP_ID";

    /**
     * These tags are only ever compared with payMethod, so the only rule is that the three values
     * stay distinct.
     */
    private static final int WX = 0x22;
    private static final int ALI = 0x33;
    private static final int YE = 0x44;

    /**
     * Starts as WX, so pressing confirm before tapping any radio button takes the WX branch. Only
     * the View click handler below changes it.
     */
    private int payMethod = WX;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding has to follow setContentView because the generated binder looks up each required
        // view in the window and fails if one is absent.
        ButterKnife.bind(this);

        // The same app id is passed to both createWXAPI and registerApp. Keep the two in step if
        // it ever changes.
        api = WXAPIFactory.createWXAPI(this, WX_ID, false);
        api.registerApp(WX_ID);

        // The header layout is shared with other screens. Here the search box is GONE, so it takes
        // no space, while rightBt is INVISIBLE, so it keeps its space and the title layout does
        // not shift.
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("选择付款方式");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);
    }

    /**
     * The binding wires this no-argument overload to confirmBt, so no view is passed in. The
     * decision rests entirely on the payMethod value left by the last radio-button tap.
     */
    @OnClick(R.id.confirmBt)
    public void onViewClicked() {
        switch (payMethod) {
            case WX:
                break;
            case ALI:
                break;
            case YE:
                break;
        }
    }

    /**
     * Each radio button overwrites payMethod with its own tag, so the last tap wins. Ids that are
     * not listed fall through the switch with no effect.
     */
    @OnClick({R.id.wxBt, R.id.aliBt, R.id.yeBt, R.id.leftBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wxBt:
                payMethod = WX;
                break;
            case R.id.aliBt:
                payMethod = ALI;
                break;
            case R.id.yeBt:
                payMethod = YE;
                break;
            case R.id.leftBt:
                // Reusing onBackPressed means the on-screen back button and the hardware back key
                // show the same confirmation, rather than leftBt finishing directly.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Request code 1 is the value that onPositiveButtonClicked checks. Change both together or
        // the dialog will no longer close the screen.
        showMessageDialog("提示", "您确定要退出支付界面吗？", true, 1);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The superclass runs first for every request code. Only code 1 finishes here, so positive
        // answers to any other dialog leave the screen open.
        super.onPositiveButtonClicked(requestCode);
        if (requestCode == 1) {
            finish();
        }
    }

    private void payWithWX(WeixinBean bean) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("type", "2");
        Request request = new Request.Builder().url("https://api.payservice.example/index.php/api/pay/wx_app_pay").post(formBuilder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("操作失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.e("TAG", body);
                try {
                    JSONObject object = new JSONObject(body);
                    JSONObject data = object.getJSONObject("data");
                    WeixinBean bean = new Gson().fromJson(data.toString(), WeixinBean.class);
                    WXPayEntryActivity.sendPayRequest(bean, api);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("操作失败");
                }
            }
        });
    }

    private void payWithYE(String pwd, String money) {
        ServiceMachine.createService(WebServices.class)
                .payWithBalance(pwd, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        ToastUtils.showShort(value.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void payWithAli(String orderInfo) {
        Observable.just(orderInfo)
                .map(info -> {
                    PayTask task = new PayTask(PayActivity.this);
                    return task.payV2(info, true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(Map<String, String> value) {
                        ToastUtils.showShort(value.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        cancelProgressDialog();
                    }
                });
    }
}

/*
 * Drives one screen that either tops up a balance or withdraws it. onCreate reads the static
 * isTixian flag to pick the labels and, for withdrawal, the cached user's balance. A list dialog
 * picks the channel, which flips payWithWX and the icon. The confirm button then routes to
 * withDraw, payWithAli or payWithWX. The Alipay path fetches an order through WebServices and runs
 * PayTask. The WeChat path posts a form with OkHttp and hands the parsed order to
 * WXPayEntryActivity. Results come back as toasts, and a successful withdrawal closes the screen.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.model.WeixinBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;
import com.landedor.app.gongxianggangqin.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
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
 * One screen handles both top-up and withdrawal. The mode comes from the static isTixian, which
 * must be set before the activity starts.
 */
public class ChongzhiActivity extends BaseActivity {
    /**
     * The same id both creates the WeChat API object and registers the app in onCreate.
     */
    private static final String WX_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.chongzhifangshi)
    TextView chongzhifangshi;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.quanbutixian)
    TextView quanbutixian;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.aliAccount)
    EditText aliAccount;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.confirmBt)
    Button confirmBt;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    /**
     * Starts true, so WeChat is the default channel. onItemSelected changes it, and the confirm
     * click reads it to choose the request.
     */
    private boolean payWithWX = true;
    private IWXAPI api;
    /**
     * Being static, the value outlives any single instance until setIsTixian changes it. onCreate
     * and the click handler both read it.
     */
    public static boolean isTixian = false;
    /**
     * Loaded only in withdrawal mode and stays null in top-up mode.
     */
    private UserBean bean;

    public static void setIsTixian(boolean tixian) {
        isTixian = tixian;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        ButterKnife.bind(this);

        // Kept in api for payWithWX, which passes it on with the order.
        api = WXAPIFactory.createWXAPI(this, WX_ID, false);
        api.registerApp(WX_ID);

        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);
        if (isTixian) {
            // Reads the user record cached on disk under the key USERINFO. Its balance fills the
            // available-amount label and, later, the withdraw-all shortcut.
            bean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
            ketixian.setText("可提现金额：¥ " + bean.getData().getBalance());
            layout3.setVisibility(View.VISIBLE);
            headerTitle.setText("提现");
            title1.setText("提现至");
            title2.setText("提现金额");
            // Withdrawal starts on the WeChat wallet label, matching payWithWX starting true.
            chongzhifangshi.setText("微信钱包");
            confirmBt.setText("确认提现");
        } else {
            layout3.setVisibility(View.GONE);
            headerTitle.setText("充值");
            title1.setText("充值方式");
            title2.setText("充值金额");
            confirmBt.setText("确认充值");
        }
    }


    @OnClick({R.id.leftBt, R.id.chongzhifangshi, R.id.quanbutixian, R.id.confirmBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                finish();
                break;
            case R.id.chongzhifangshi:
                if (isTixian) {
                    // Both lists end with the Alipay label that onItemSelected tests for, so that
                    // label switches channel whichever list is shown.
                    showSelectDialog("提现至", new String[]{"微信钱包", "支付宝"});
                } else {
                    showSelectDialog("请选择充值方式", new String[]{"微信支付", "支付宝"});
                }
                break;
            case R.id.quanbutixian:
                // Copies the balance string read at onCreate straight into the amount field. It is
                // not fetched again here.
                amount.setText(bean.getData().getBalance());
                break;
            case R.id.confirmBt:
                if (isTixian) {
                    String money = amount.getText().toString();
                    // Only an empty field is rejected locally. Any other text is sent as typed.
                    if (money.isEmpty()) {
                        ToastUtils.showShort("请输入金额");
                    } else {
                        if (payWithWX) {
                            // Channel code "0" is sent for the WeChat choice, with no account.
                            // Code "1" is sent for the Alipay choice, with the typed account text.
                            withDraw(money, "0", null);
                        } else {
                            withDraw(money, "1", aliAccount.getText().toString());
                        }
                    }
                } else {
                    // Top-up reads the amount field inside each pay method rather than here.
                    if (payWithWX)
                        payWithWX();
                    else
                        payWithAli();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(String selectedItem) {
        super.onItemSelected(selectedItem);
        // Any label other than the Alipay one counts as WeChat. Both the "wallet" and "pay" WeChat
        // wordings therefore fall to the else branch.
        if (selectedItem.equals("支付宝")) {
            avatar.setBackgroundResource(R.mipmap.ali);
            if (isTixian)
                layout4.setVisibility(View.VISIBLE);
            payWithWX = false;
        } else {
            avatar.setBackgroundResource(R.mipmap.wx);
            layout4.setVisibility(View.GONE);
            payWithWX = true;
        }
        chongzhifangshi.setText(selectedItem);
    }

    /**
     * Sends order type "2" with a null first argument and the typed amount. Because map sits
     * before observeOn, both the server reply and PayTask.payV2 are handled on the io thread. Only
     * the final map result reaches the main thread.
     */
    private void payWithAli() {
        ServiceMachine.createService(WebServices.class)
                .payWithAli(null, "2", amount.getText().toString())
                .map(baseBean -> {
                    // A null code counts as failure. It is checked first, so equals is never
                    // called on null.
                    if (baseBean.getCode() == null || !baseBean.getCode().equals("1")) {
                        ToastUtils.showShort(baseBean.getInfo());
                        // An empty map marks the failure. onNext skips empty results, so only the
                        // toast above is shown.
                        return new HashMap<String, String>();
                    } else {
                        PayTask task = new PayTask(this);
                        return task.payV2(baseBean.getData(), false);//支付需要的参数
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The progress dialog opens on subscribe; onComplete or onError closes it.
                        ChongzhiActivity.this.showProgressDialog();
                    }

                    @Override
                    public void onNext(@NonNull Map<String, String> result) {
                        // A non-empty map is the SDK's pay result, shown raw as its string form.
                        if (!result.isEmpty()) {
                            ToastUtils.showShort(result.toString());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ChongzhiActivity.this.cancelProgressDialog();
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {
                        ChongzhiActivity.this.cancelProgressDialog();
                    }
                });
    }

    private void payWithWX() {
        // A new OkHttpClient is built per call. enqueue delivers the callbacks on an OkHttp worker
        // thread, not the main thread.
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", "2");
        builder.add("money", amount.getText().toString());
        Request request = new Request.Builder()
                .url(ServiceMachine.baseUrl() + "pay/wx_app_pay")
                .post(builder.build())
                .build();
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
                    JSONObject json = new JSONObject(body);
                    // Only the data object is mapped onto WeixinBean. A body without it throws
                    // JSONException and lands in the catch.
                    JSONObject data = json.getJSONObject("data");
                    WeixinBean bean = new Gson().fromJson(data.toString(), WeixinBean.class);
                    // Passes the parsed order and the API object registered in onCreate to
                    // WXPayEntryActivity.sendPayRequest.
                    WXPayEntryActivity.sendPayRequest(bean, api);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("操作失败");
                }
            }
        });
    }

    /**
     * The amount parameter shadows the EditText field of the same name, so here it is the string
     * already read from that field. Code "1" means success: the screen toasts and finishes. Any
     * other code shows the server's info text and leaves the screen open.
     */
    private void withDraw(String amount, String type, String account) {
        ServiceMachine.createService(WebServices.class)
                .withdraw(amount, type, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if (baseBean.getCode() == null || !baseBean.getCode().equals("1")) {
                            ToastUtils.showShort(baseBean.getInfo());
                        } else {
                            ToastUtils.showShort("提现申请已发出，请耐心等待");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

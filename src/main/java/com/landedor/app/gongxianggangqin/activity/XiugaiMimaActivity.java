/*
 * Lets the user reset a password by phone verification: the number comes from the cached user
 * record, a code is requested from the server, and the code is sent back with a new password.
 * Requesting a code disables getCode and starts a 60-second timer that counts down on the button
 * and re-enables it at the end; onDestroy cancels the timer. Submit checks the code, the password
 * and the confirmation in order, stopping at the first problem with a red hint or a toast. Only
 * then does it call editPassword, which shows a progress dialog and closes the screen on success.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class XiugaiMimaActivity extends BaseActivity {
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.getCode)
    Button getCode;
    @BindView(R.id.rtBt)
    Button rtBt;
    @BindView(R.id.register1)
    EditText register1;
    @BindView(R.id.register2)
    EditText register2;
    @BindView(R.id.enter)
    Button enter;
    @BindView(R.id.accountLayout)
    RelativeLayout accountLayout;
    @BindView(R.id.passwordLayout)
    RelativeLayout passwordLayout;
    @BindView(R.id.registerLayout1)
    RelativeLayout registerLayout1;
    @BindView(R.id.registerLayout2)
    RelativeLayout registerLayout2;
    /**
     * Created with the activity and reused: each code request calls start on this same instance,
     * counting down 60000 ms in 1000 ms ticks.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {//初始化60s计时器
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are rounded down: 45300 ms shows 45.
            String secondsLeft = String.valueOf(millisUntilFinished / 1000);
            getCode.setText("获取验证码 " + secondsLeft);
            getCode.setTextColor(Color.GRAY);
        }

        @Override
        public void onFinish() {
            getCode.setText("获取验证码");
            getCode.setTextColor(Color.WHITE);
            // Only onFinish re-enables the button, so a new code can be requested only after the
            // full countdown or on a new launch.
            getCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentMode();
        setContentView(R.layout.activity_xiugaimima);
        ButterKnife.bind(this);
        //调整布局背景透明度
        accountLayout.getBackground().mutate().setAlpha(40);
        passwordLayout.getBackground().mutate().setAlpha(40);
        registerLayout1.getBackground().mutate().setAlpha(40);
        registerLayout2.getBackground().mutate().setAlpha(40);
        // Reads the user stored under the USERINFO key; the number is shown only when the record
        // has one, otherwise account is left unchanged.
        UserBean userBean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        if (userBean.getData().getTel()!=null)
            account.setText(userBean.getData().getTel());
    }

    @OnClick({R.id.getCode, R.id.rtBt, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtBt:
                finish();
                break;
            case R.id.getCode:
                // The number checked and sent is the displayed account text, which onCreate filled
                // from the cache.
                String accountNumber = account.getText().toString();
                //检查用户输入手机号
                if (accountNumber.isEmpty()) {
                    account.setHint("请输入手机号");
                    account.setHintTextColor(Color.RED);
                } else if (accountNumber.length()!=11) {
                    ToastUtils.showShort("请输入格式正确的手机号");
                } else {
                    // The button is disabled and the timer started right after the request is
                    // sent, without waiting for the reply, so the countdown runs even when the
                    // request fails.
                    getVerifyCode();
                    getCode.setEnabled(false);
                    timer.start();
                }
                break;
            case R.id.enter:
                // Checks run in a fixed order and stop at the first failure: empty code, code not
                // 4 characters, empty password, password under 6 characters, empty confirmation,
                // mismatch; for example, code "123" gets only the code-format toast whatever the
                // passwords are.
                String phone = account.getText().toString();
                String code = password.getText().toString();
                String newPassword = register1.getText().toString();
                String confirmPassword = register2.getText().toString();
                //检查输入
                if (code.isEmpty()) {
                    password.setHint("请输入验证码");
                    password.setHintTextColor(Color.RED);
                } else if (code.length()!=4) {
                    ToastUtils.showShort("请输入格式正确的验证码");
                } else if (newPassword.isEmpty()) {
                    register1.setHint("请输入密码");
                    register1.setHintTextColor(Color.RED);
                } else if (newPassword.length() < 6) {
                    ToastUtils.showShort("密码长度不能小于六位");
                } else if (confirmPassword.isEmpty()) {
                    register2.setHint("请确认密码");
                    register2.setHintTextColor(Color.RED);
                } else if (!confirmPassword.contentEquals(newPassword)) {
                    ToastUtils.showShort("确认的密码不一致");
                } else {
                    // Reached only when the code has 4 characters, the password has at least 6 and
                    // the confirmation matches it exactly.
                    editPassword(phone,newPassword,code);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the remaining ticks, so onTick and onFinish no longer touch getCode
        // after the screen is gone.
        timer.cancel();//退出界面，销毁计时器
    }
    /**
     * Requests a code for the number shown in account. An error shows a toast.
     */
    private void getVerifyCode(){
        ServiceMachine.createService(WebServices.class)
                .getCode(account.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Code "1" means success, as in editPassword; anything else, including a
                        // missing code, shows the server's info text.
                        if (baseBean.getCode()!=null && baseBean.getCode().equals("1"))
                            ToastUtils.showShort("验证码已发送");
                        else ToastUtils.showShort(baseBean.getInfo());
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
    private void editPassword(String phone,String newPassword,String code){
        ServiceMachine.createService(WebServices.class)
                .editPassword(phone,newPassword,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens as soon as the request is subscribed and is
                        // dismissed by whichever of onComplete or onError ends the stream.
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode()!=null && baseBean.getCode().equals("1")){
                            ToastUtils.showShort("操作成功");
                            // finish is called from onNext, before onComplete dismisses the
                            // dialog.
                            XiugaiMimaActivity.this.finish();
                        }
                        else ToastUtils.showShort(baseBean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        cancelProgressDialog();
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {
                        cancelProgressDialog();
                    }
                });
    }
}

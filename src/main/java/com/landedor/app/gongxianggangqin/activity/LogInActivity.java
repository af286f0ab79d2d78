/*
 * Runs the sign-in screen: a phone number plus either an SMS code or a password logs the user in,
 * and a third layout registers a new account. The int field mode records which of the three
 * layouts is on screen. The load*Mode methods rearrange the shared views and set mode, and
 * onViewClicked reads mode to decide which checks the enter button runs and what the two links
 * switch to. Register, code login and account login each call logInSuccess on a server code of
 * "1". That fetches the user info, caches it with a logged-in flag and opens MainActivity.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ConvertUtils;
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

public class LogInActivity extends BaseActivity
{
    /**
     * Values stored in mode. Each one picks the checks run by the enter button and the layout that
     * the logInMode and register links switch to.
     */
    public static final int LOG_IN_MODE_CODE = 1;
    public static final int LOG_IN_MODE_ACCOUNT = 2;
    public static final int REGISTER_MODE = 3;

    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.label)
    ImageView label;
    @BindView(R.id.accountImage)
    ImageView accountImage;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.accountLayout)
    RelativeLayout accountLayout;
    @BindView(R.id.passwordImage)
    ImageView passwordImage;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.divider)
    ImageView divider;
    @BindView(R.id.getCode)
    Button getCode;
    @BindView(R.id.passwordLayout)
    RelativeLayout passwordLayout;
    @BindView(R.id.registerImage1)
    ImageView registerImage1;
    @BindView(R.id.register1)
    EditText register1;
    @BindView(R.id.registerLayout1)
    RelativeLayout registerLayout1;
    @BindView(R.id.registerImage2)
    ImageView registerImage2;
    @BindView(R.id.register2)
    EditText register2;
    @BindView(R.id.registerLayout2)
    RelativeLayout registerLayout2;
    @BindView(R.id.enter)
    Button enter;
    @BindView(R.id.logInMode)
    TextView logInMode;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.statement)
    TextView statement;

    /**
     * Starts as code login to match the loadLogInModeCode call in onCreate. Only the three
     * load*Mode methods change it, and each sets it as its last step after rearranging the views.
     */
    private int mode = LOG_IN_MODE_CODE;
    // 60 s wait before another verification code may be requested
    private CountDownTimer timer = new CountDownTimer(60000, 1000)
    {
        // The cast binds before the division, so milliseconds become whole seconds for the label:
        // 59000 gives 59.
        @Override
        public void onTick(long millisUntilFinished)
        {
            String time = String.valueOf((int) millisUntilFinished / 1000);
            getCode.setText("获取验证码 " + time);
            getCode.setTextColor(Color.GRAY);
        }

        // This is the only place the getCode button is re-enabled after a valid click disables it.
        @Override
        public void onFinish()
        {
            getCode.setText("获取验证码");
            getCode.setTextColor(Color.WHITE);
            getCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTransparentMode();
        // The layout must be inflated before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // mutate() gives each layout its own drawable state, so alpha 40 (of 255) fades only this
        // background and not other views that share the drawable.
        accountLayout.getBackground().mutate().setAlpha(40);
        passwordLayout.getBackground().mutate().setAlpha(40);
        loadLogInModeCode();
    }

    @OnClick({R.id.getCode, R.id.enter, R.id.logInMode, R.id.register})
    public void onViewClicked(View view)
    {
        // The four ids here are the ones the binding wires to this method, so the branch is chosen
        // by which view was tapped.
        switch (view.getId())
        {
            case R.id.getCode:
                // The phone check only looks at length. Empty shows a red hint, any length other
                // than 11 shows a toast, and only an 11-character value reaches the request.
                String account_code = account.getText().toString();
                if (account_code.isEmpty())
                {
                    account.setHint("请输入手机号");
                    account.setHintTextColor(Color.RED);
                }
                else if (account_code.length() != 11)
                    ToastUtils.showShort("请输入格式正确的手机号");
                else
                {
                    // The button is disabled and the 60 s countdown starts right after the request
                    // is sent, whatever its result, so a failed send still has to wait out the
                    // timer.
                    getVerifyCode();
                    getCode.setEnabled(false);
                    timer.start();
                }
                break;
            case R.id.enter:
                // The same phone check as getCode runs first, so none of the mode branches below
                // runs without an 11-character phone.
                String account_enter = account.getText().toString();
                if (account_enter.isEmpty())
                {
                    account.setHint("请输入手机号");
                    account.setHintTextColor(Color.RED);
                }
                else if (account_enter.length() != 11)
                    ToastUtils.showShort("请输入格式正确的手机号");
                else
                {
                    switch (mode)
                    {
                        case REGISTER_MODE:
                            // In register mode the password field holds the SMS code and
                            // register1/register2 hold the new password. The checks run in order:
                            // a 4-character code, a password of at least 6 characters, then an
                            // identical confirmation. The first failure stops the chain before
                            // registerLogIn.
                            String code = password.getText().toString();
                            String pass_r1 = register1.getText().toString();
                            String pass_r2 = register2.getText().toString();
                            if (code.isEmpty())
                            {
                                password.setHint("请输入验证码");
                                password.setHintTextColor(Color.RED);
                            }
                            else if (code.length() != 4)
                                ToastUtils.showShort("请输入格式正确的验证码");
                            else if (pass_r1.isEmpty())
                            {
                                register1.setHint("请输入密码");
                                register1.setHintTextColor(Color.RED);
                            }
                            else if (pass_r1.length() < 6)
                                ToastUtils.showShort("密码长度不能小于六位");
                            else if (pass_r2.isEmpty())
                            {
                                register2.setHint("请确认密码");
                                register2.setHintTextColor(Color.RED);
                            }
                            else if (!pass_r2.contentEquals(pass_r1))
                                ToastUtils.showShort("确认的密码不一致");
                            else
                                registerLogIn(account_enter, pass_r1, code);
                            break;
                        case LOG_IN_MODE_ACCOUNT:
                            // In account mode the password field holds a real password, and
                            // anything shorter than 6 characters is rejected before the request.
                            String passwordStr = password.getText().toString();
                            if (passwordStr.isEmpty())
                            {
                                password.setHint("请输入密码");
                                password.setHintTextColor(Color.RED);
                            }
                            else if (passwordStr.length() < 6)
                                ToastUtils.showShort("请输入格式正确的密码");
                            else
                                accountLogIn(account_enter, passwordStr);
                            break;
                        case LOG_IN_MODE_CODE:
                            // In code mode the password field holds the SMS code, which must be
                            // exactly 4 characters.
                            String loginCode = password.getText().toString();
                            if (loginCode.isEmpty())
                            {
                                password.setHint("请输入验证码");
                                password.setHintTextColor(Color.RED);
                            }
                            else if (loginCode.length() != 4)
                                ToastUtils.showShort("请输入格式正确的验证码");
                            else
                                codeLogIn(account_enter, loginCode);
                    }
                }
                break;
            case R.id.logInMode:
                // There is no register case because loadRegisterMode hides this link, so a tap can
                // only come from one of the two login modes.
                switch (mode)
                {
                    case LOG_IN_MODE_ACCOUNT:
                        loadLogInModeCode();
                        break;
                    case LOG_IN_MODE_CODE:
                        loadLogInModeAccount();
                        break;
                }
                break;
            case R.id.register:
                // From register mode this returns to code login (not account login). From either
                // login mode it opens the register layout.
                switch (mode)
                {
                    case REGISTER_MODE:
                        loadLogInModeCode();
                        break;
                    case LOG_IN_MODE_ACCOUNT:
                    case LOG_IN_MODE_CODE:
                        loadRegisterMode();
                }
                break;
        }
    }

    private long exitTime = 0;

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelled so that pending onTick/onFinish calls don't write to the button after the
        // activity is gone.
        timer.cancel();
    }

    /**
     * Sends the phone number currently in the account field. A server code of "1" means the SMS
     * was sent; anything else shows the server's info text. No progress dialog is shown for this
     * request.
     */
    private void getVerifyCode()
    {
        String mobile = account.getText().toString();
        ServiceMachine.createService(WebServices.class)
                .getCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(BaseBean bean)
                    {
                        // The null check comes first so that a reply without a code falls into the
                        // else branch instead of throwing.
                        if (bean.getCode() != null && bean.getCode().equals("1"))
                            ToastUtils.showShort("验证码已发送");
                        else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * On success this goes on to getUserInfo through logInSuccess, the same path as the two login
     * methods. On any other code the screen stays as it is.
     */
    private void registerLogIn(String mobile, String password, String code)
    {
        ServiceMachine.createService(WebServices.class)
                .register(mobile, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // The dialog opens as soon as the request is subscribed. Both onError and
                        // onComplete close it, so either way the call ends it does not stay on
                        // screen.
                        disposables.add(d);
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean bean)
                    {
                        if (bean.getCode() != null && bean.getCode().equals("1"))
                        {
                            ToastUtils.showShort("注册成功");
                            logInSuccess();
                        }
                        else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        cancelProgressDialog();
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete()
                    {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * Logs in with the phone and the 4-character SMS code. A server code of "1" continues to
     * getUserInfo; otherwise the server's info text is shown.
     */
    private void codeLogIn(String mobile, String code)
    {
        ServiceMachine.createService(WebServices.class)
                .codeLogin(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean bean)
                    {
                        if (bean.getCode() != null && bean.getCode().equals("1"))
                            logInSuccess();
                        else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        cancelProgressDialog();
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onComplete()
                    {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * The parameters shadow the account and password fields, which is why onNext reaches the
     * EditTexts through LogInActivity.this.
     */
    private void accountLogIn(String account, String password)
    {
        ServiceMachine.createService(WebServices.class)
                .accountLogin(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean bean)
                    {
                        if (bean.getCode() != null && bean.getCode().equals("1"))
                        {
                            logInSuccess();
                            // logInSuccess only starts the user-info request, so these puts run
                            // before that request can finish the activity. The values are read
                            // back from the fields, which still hold what was just sent.
                            CacheDiskUtils.getInstance().put("ACCOUNT", LogInActivity.this.account.getText().toString());
                            CacheDiskUtils.getInstance().put("PASSWORD", LogInActivity.this.password.getText().toString());
                        }
                        else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        cancelProgressDialog();
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onComplete()
                    {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * The shared last step of all three flows, and the only place ISLOGIN is stored and
     * MainActivity opened. It shows no dialog of its own.
     */
    private void getUserInfo()
    {
        ServiceMachine.createService(WebServices.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserBean bean)
                    {
                        if (bean.getCode() != null && bean.getCode().equals("1"))
                        {
                            // USERINFO and ISLOGIN are written before the switch. finish() then
                            // removes this screen, so going back from MainActivity does not return
                            // to it.
                            CacheDiskUtils.getInstance().put("USERINFO", bean);
                            CacheDiskUtils.getInstance().put("ISLOGIN", true);
                            startActivity(LogInActivity.this, MainActivity.class);
                            finish();
                        }
                        else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * Adds the two password rows under the code field, hides the mode link and relabels the
     * buttons. The password field is left with whatever input type the previous mode set.
     */
    private void loadRegisterMode()
    {
        divider.setVisibility(View.VISIBLE);
        getCode.setVisibility(View.VISIBLE);
        registerLayout1.setVisibility(View.VISIBLE);
        registerLayout2.setVisibility(View.VISIBLE);
        // These two layouts are faded here rather than in onCreate, which only fades the account
        // and password layouts.
        registerLayout1.getBackground().mutate().setAlpha(40);
        registerLayout2.getBackground().mutate().setAlpha(40);
        logInMode.setVisibility(View.GONE);
        password.setHint("验证码");
        register.setText("返回登录");
        enter.setText("注册并登录");
        statement.setText("点击“注册并登录”即表示您同意遵守《用户协议》");
        password.setText("");

        // Building the params from the old ones copies only width and height, so the previous
        // mode's rules are dropped. The enter button is re-anchored below the second password row,
        // with 28 dp side margins and a 30 dp top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(enter.getLayoutParams());
        params.addRule(RelativeLayout.BELOW, R.id.registerLayout2);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.loginLayout);
        params.setMargins(ConvertUtils.dp2px(28), ConvertUtils.dp2px(30), ConvertUtils.dp2px(28), 0);
        enter.setLayoutParams(params);

        mode = REGISTER_MODE;
    }

    /**
     * Only reached from code mode, where the register rows are already hidden and the register and
     * enter labels already set, so this method leaves them untouched.
     */
    private void loadLogInModeAccount()
    {
        divider.setVisibility(View.GONE);
        getCode.setVisibility(View.GONE);
        logInMode.setVisibility(View.VISIBLE);
        password.setHint("请输入密码");
        logInMode.setText("手机验证码登录");
        password.setText("");
        statement.setText("点击“进入共享钢琴”即表示您同意遵守《用户协议》");
        // The password variation masks the typed characters while in this mode.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(enter.getLayoutParams());
        params.addRule(RelativeLayout.BELOW, R.id.passwordLayout);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.loginLayout);
        params.setMargins(ConvertUtils.dp2px(28), ConvertUtils.dp2px(30), ConvertUtils.dp2px(28), 0);
        enter.setLayoutParams(params);

        mode = LOG_IN_MODE_ACCOUNT;
    }

    /**
     * Called from onCreate, from account mode and from register mode, so it resets every view the
     * other two modes change: register rows, labels, hint, text, input type and the enter button's
     * anchor.
     */
    private void loadLogInModeCode()
    {
        divider.setVisibility(View.VISIBLE);
        getCode.setVisibility(View.VISIBLE);
        logInMode.setVisibility(View.VISIBLE);
        registerLayout1.setVisibility(View.GONE);
        registerLayout2.setVisibility(View.GONE);
        password.setHint("验证码");
        logInMode.setText("账号密码登录");
        register.setText("注册");
        enter.setText("进入共享钢琴");
        statement.setText("点击“进入共享钢琴”即表示您同意遵守《用户协议》");
        password.setText("");
        // Switches the field back to number input for the 4-character code, replacing the masked
        // password type left by account mode.
        password.setInputType(InputType.TYPE_CLASS_NUMBER);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(enter.getLayoutParams());
        params.addRule(RelativeLayout.BELOW, R.id.passwordLayout);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.loginLayout);
        params.setMargins(ConvertUtils.dp2px(28), ConvertUtils.dp2px(30), ConvertUtils.dp2px(28), 0);
        enter.setLayoutParams(params);

        mode = LOG_IN_MODE_CODE;
    }

    /**
     * The common success hook for register, code login and account login. Each continues here only
     * on a server code of "1".
     */
    private void logInSuccess()
    {
        getUserInfo();
    }
}

/*
 * Is the launcher. Its enter button opens MainActivity and closes this screen. On the first start,
 * while the cached flag "YINDAO" is not yet true, the guide fragment covers the content.
 * Separately, a cached "ACCOUNT" and "PASSWORD" start a background login. When it succeeds,
 * getUserInfo stores "USERINFO" and sets "ISLOGIN" to true, which other screens such as
 * SearchActivity read. Both requests run on an io thread and handle replies on the main thread.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.fragment.YindaoFragment;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Launcher screen. The first start shows the guide page instead of the welcome image. When an
 * account and password were cached by an account login, the session is logged in again here.
 */
public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.welcome_img)
    ImageView welcomeImg;
    @BindView(R.id.enter)
    Button enter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentMode();
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // The button calls enter. enter is public, so any code holding this activity can also
        // leave the welcome screen the same way.
        enter.setOnClickListener(v -> enter());

        // 首次启动显示引导页，盖在欢迎页之上
        if (!(boolean) CacheDiskUtils.getInstance().getSerializable("YINDAO", false)) {
            // The image and the button are hidden while the guide fragment is on top of
            // android.R.id.content.
            welcomeImg.setVisibility(View.GONE);
            enter.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new YindaoFragment())
                    .commit();
            // The flag is written as soon as the guide is added. A guide that is left before it is
            // finished will not show again on the next start.
            CacheDiskUtils.getInstance().put("YINDAO", true);
        }

        String account = CacheDiskUtils.getInstance().getString("ACCOUNT");
        String password = CacheDiskUtils.getInstance().getString("PASSWORD");
        // Both values must be cached. If either is missing, there is no auto login, and the
        // existing "ISLOGIN" and "USERINFO" entries stay as they are.
        if (account != null && password != null) {
            // The login runs while the welcome image or guide is shown. Its result only updates
            // the cache, so the user may already be on MainActivity when it arrives.
            accountLogIn(account, password);
        }
    }

    public void enter() {
        startActivity(this, MainActivity.class);
        finish();
    }

    /**
     * Sends the cached account and password. A reply with code "1" chains to getUserInfo, so both
     * requests together restore the session. Any other code shows the server's info message. A
     * failed request only prints its stack trace, with no toast.
     */
    private void accountLogIn(String account, String password) {
        ServiceMachine.createService(WebServices.class)
                .accountLogin(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A null code counts as failure. It is checked first so that equals is
                        // never called on null.
                        if (bean.getCode() != null && bean.getCode().equals("1"))
                            getUserInfo();
                        else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called only after the login succeeded. It fetches the user profile and saves it as the
     * session's cached user.
     */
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
                        // The user and the login flag are stored together on code "1". A failed
                        // reply leaves both as they were and shows the server's info.
                        if (bean.getCode() != null && bean.getCode().equals("1")) {
                            CacheDiskUtils.getInstance().put("USERINFO", bean);
                            CacheDiskUtils.getInstance().put("ISLOGIN", true);
                        } else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike the login request, a failure here is reported to the user.
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Robolectric tests drive the login, registration, password-change and profile screens against the
 * stub ApiServer held in server. SMS codes are never typed by hand: after a getCode click, each
 * test reads the code the stub issued through server.lastCode. The jobs tests walk complete flows
 * and check the disk cache keys ACCOUNT, PASSWORD, ISLOGIN and USERINFO. The rules tests check
 * that a refusal shows its toast, starts no screen and leaves the screen open. In the code and
 * register modes the password field holds the SMS code, while register1 and register2 hold the new
 * password and its confirmation.
 */
package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.MainActivity;
import com.landedor.app.gongxianggangqin.activity.MeInfoActivity;
import com.landedor.app.gongxianggangqin.activity.SettingActivity;
import com.landedor.app.gongxianggangqin.activity.XiugaiMimaActivity;
import com.landedor.app.gongxianggangqin.model.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {
    /**
     * The stub server has no user for this number: logging in with it gives 用户不存在.
     */
    private static final String NEW_TEL = "13900139000";

    // ------------------------------------------------------------ jobs

    @Test
    public void startLogsInAgainWithTheCachedAccount() {
        assertLoggedIn(submitAccountLogin(loginScreen(), TEL, "123456"), TEL);
        assertEquals(TEL, CacheDiskUtils.getInstance().getString("ACCOUNT"));
        // the session is gone (server restarted): the next start has to log in again by itself
        server.stop();
        // A fresh server has no session from before. api.base_url is then pointed at the new
        // server's URL so the app talks to it.
        server = ApiServer.start(0);
        System.setProperty("api.base_url", server.baseUrl());
        // Clears earlier toasts, so the null check below only sees what this start produced.
        ShadowToast.reset();
        Activity main = mePage(home());
        assertNull("我的 refused the session", lastToast());
        assertTrue(screen(main).toString(), screen(main).contains("琴友小林"));
        assertTrue((Boolean) CacheDiskUtils.getInstance().getSerializable("ISLOGIN"));
    }

    @Test
    public void registerWithSmsCodeLogsInTheNewUser() {
        Activity login = loginScreen();
        // Switches the screen to register mode before any field is filled.
        click(login, R.id.register);
        type(login, R.id.account, NEW_TEL);
        click(login, R.id.getCode);
        assertEquals("验证码已发送", lastToast());
        type(login, R.id.password, server.lastCode(NEW_TEL));
        type(login, R.id.register1, "abcdef");
        type(login, R.id.register2, "abcdef");
        click(login, R.id.enter);
        assertLoggedIn(login, NEW_TEL);
        // the new account has the chosen password
        assertLoggedIn(submitAccountLogin(start(LogInActivity.class), NEW_TEL, "abcdef"), NEW_TEL);
    }

    @Test
    public void smsCodeLoginLogsIn() {
        Activity login = loginScreen();
        type(login, R.id.account, TEL);
        click(login, R.id.getCode);
        type(login, R.id.password, server.lastCode(TEL));
        click(login, R.id.enter);
        assertLoggedIn(login, TEL);
        // Code login caches no account, so a later start cannot log in again by itself.
        assertNull(CacheDiskUtils.getInstance().getString("ACCOUNT"));
    }

    @Test
    public void accountLoginLogsInAndCachesAccountAndPassword() {
        Activity main = assertLoggedIn(submitAccountLogin(loginScreen(), TEL, "123456"), TEL);
        assertTrue(main instanceof MainActivity);
        assertEquals(TEL, CacheDiskUtils.getInstance().getString("ACCOUNT"));
        assertEquals("123456", CacheDiskUtils.getInstance().getString("PASSWORD"));
    }

    @Test
    public void changePasswordFromSettings() {
        Activity main = mePage(logIn());
        click(main, R.id.setting);
        Activity setting = next(main);
        assertTrue(setting instanceof SettingActivity);
        click(setting, R.id.xiugaimima);
        Activity xiugai = next(setting);
        assertTrue(xiugai instanceof XiugaiMimaActivity);
        // The password screen fills the account field with the logged-in phone number.
        assertEquals(TEL, text(xiugai, R.id.account));
        click(xiugai, R.id.getCode);
        type(xiugai, R.id.password, server.lastCode(TEL));
        type(xiugai, R.id.register1, "654321");
        type(xiugai, R.id.register2, "654321");
        click(xiugai, R.id.enter);
        assertEquals("操作成功", lastToast());
        // A successful change closes the screen.
        assertTrue(xiugai.isFinishing());

        // The old password has to fail and start nothing before the new one is tried.
        Activity old = submitAccountLogin(start(LogInActivity.class), TEL, "123456");
        assertEquals("密码错误", lastToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        assertLoggedIn(submitAccountLogin(start(LogInActivity.class), TEL, "654321"), TEL);
    }

    @Test
    public void profileShowsAvatarNickNameAndPhone() throws Exception {
        Activity main = mePage(logIn());
        click(main, R.id.userIcon);
        Activity info = next(main);
        assertTrue(info instanceof MeInfoActivity);
        assertEquals("琴友小林", text(info, R.id.nickName));
        assertEquals(TEL, text(info, R.id.tel));
        // USERINFO holds the UserBean cached at login. Its avatar URL is fetched directly so the
        // test has the served image to compare against.
        UserBean user = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        Bitmap served;
        try (InputStream in = new URL(user.getData().getAvatar()).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        ImageView avatar = info.findViewById(R.id.avatar);
        awaitBitmap(avatar, served.getWidth());
        Drawable shown = avatar.getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        // Comparing one pixel shows that the ImageView holds the served image, not a placeholder
        // of the same width.
        assertEquals(served.getPixel(5, 5), ((BitmapDrawable) shown).getBitmap().getPixel(5, 5));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void wrongOrOldCodeIsRefused() {
        Activity login = loginScreen();
        type(login, R.id.account, TEL);
        click(login, R.id.getCode);
        String first = server.lastCode(TEL);
        // Makes a wrong code that still has four digits: "0427" becomes "0428", and "9999" wraps
        // through 10000 % 10000 to "0000".
        type(login, R.id.password, String.format("%04d", (Integer.parseInt(first) + 1) % 10000));
        click(login, R.id.enter);
        assertRefused(login, "验证码错误");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the 60 s wait for another code
        click(login, R.id.getCode);
        // A second request issues a different code, and the earlier code no longer logs in.
        assertNotEquals(first, server.lastCode(TEL));
        type(login, R.id.password, first);
        click(login, R.id.enter);
        assertRefused(login, "验证码错误");

        type(login, R.id.password, server.lastCode(TEL));
        click(login, R.id.enter);
        assertLoggedIn(login, TEL);
    }

    @Test
    public void wrongPasswordAndSecondRegistrationAreRefused() {
        // A wrong password and an unknown account give different toasts.
        assertRefused(submitAccountLogin(start(LogInActivity.class), TEL, "1234567"), "密码错误");
        assertRefused(submitAccountLogin(start(LogInActivity.class), NEW_TEL, "123456"), "用户不存在");

        // TEL is already a user, so registering it again is refused.
        assertRefused(register(loginScreen(), TEL), "该手机号已注册");
    }

    @Test
    public void loginScreenChecksItsInputBeforeAskingTheServer() {
        Activity login = loginScreen();
        EditText account = login.findViewById(R.id.account);
        // phone: empty → red hint, not 11 digits → toast; for 获取验证码 and for enter
        for (int id : new int[]{R.id.getCode, R.id.enter}) {
            type(login, R.id.account, "");
            click(login, id);
            assertRedHint(account, "请输入手机号");
            // Ten digits, one short of a valid phone number.
            type(login, R.id.account, "1380013800");
            click(login, id);
            assertEquals("请输入格式正确的手机号", lastToast());
        }
        // No code may be issued for the malformed number.
        assertNull(server.lastCode("1380013800"));
        type(login, R.id.account, TEL);
        // code login: code empty → hint, not 4 digits → toast
        checkEnter(login, R.id.password, "", "请输入验证码", null);
        // A code must be four digits, so "123" is refused by the screen, not by the server.
        checkEnter(login, R.id.password, "123", null, "请输入格式正确的验证码");
        // account login: password empty → hint, under 6 → toast
        click(login, R.id.logInMode);
        checkEnter(login, R.id.password, "", "请输入密码", null);
        checkEnter(login, R.id.password, "12345", null, "请输入格式正确的密码");
        // Not one of the bad inputs above may open another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerModeChecksCodeAndPasswords() {
        Activity login = loginScreen();
        click(login, R.id.register);
        type(login, R.id.account, NEW_TEL);
        checkEnter(login, R.id.password, "", "请输入验证码", null);
        // In register mode "12345" is refused as a code, because codes are four digits.
        checkEnter(login, R.id.password, "12345", null, "请输入格式正确的验证码");
        // The checks run in order: code, then password, then confirmation. A valid code has to be
        // in place before the password checks are reached.
        type(login, R.id.password, "1234");
        checkEnter(login, R.id.register1, "", "请输入密码", null);
        // Five characters, one below the six-character minimum.
        checkEnter(login, R.id.register1, "abcde", null, "密码长度不能小于六位");
        type(login, R.id.register1, "abcdef");
        checkEnter(login, R.id.register2, "", "请确认密码", null);
        checkEnter(login, R.id.register2, "abcdeg", null, "确认的密码不一致");
        assertNull(shadowOf(login).getNextStartedActivity());
        // getCode is never pressed here, so the stub should have issued no code for this number.
        assertNull(server.lastCode(NEW_TEL));
    }

    // ------------------------------------------------------------ helpers

    /** Launcher → enter → the home 签到 button, which opens the login screen when logged out. */
    private Activity loginScreen() {
        // When logged out, the home right button opens LogInActivity, which is asserted next.
        Activity main = home();
        click(main, R.id.rightBt);
        Activity login = next(main);
        assertTrue(login instanceof LogInActivity);
        return login;
    }

    /**
     * A refusal shows the given toast, starts no activity and keeps the screen open.
     */
    private void assertRefused(Activity login, String info) {
        assertEquals(info, lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Sets a field, presses enter, and checks the red hint or the toast it gives. */
    private void checkEnter(Activity login, int field, String value, String hint, String toast) {
        // Clears toasts so that a check expecting only a hint can assert that lastToast is null.
        ShadowToast.reset();
        type(login, field, value);
        click(login, R.id.enter);
        if (hint != null)
            assertRedHint(login.findViewById(field), hint);
        assertEquals(toast, lastToast());
    }

    /**
     * The field's hint must show the message and be drawn in Color.RED.
     */
    private static void assertRedHint(EditText view, String hint) {
        assertEquals(hint, view.getHint().toString());
        assertEquals(Color.RED, view.getCurrentHintTextColor());
    }
}

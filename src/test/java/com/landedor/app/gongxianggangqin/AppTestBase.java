package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.MainActivity;
import com.landedor.app.gongxianggangqin.activity.WebViewActivity;
import com.landedor.app.gongxianggangqin.model.UserBean;

import apistub.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh in-process API stand-in. Rx io work runs at once on
 * the calling thread; results posted to the main looper arrive on idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seed user, password 123456. */
    protected static final String TEL = "13800138000";

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.base_url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Runs what is due on the main looper, waiting a little for other threads to post. */
    protected void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The manifest's launcher activity, started as the host starts it. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <A extends Activity> A start(Class<A> type) {
        return type.cast(start(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    /** Starts the activity that `from` asked for. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(intent);
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Visible texts of a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Texts of the activity and of the dialogs it shows. */
    protected static List<String> screen(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    out.addAll(texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
        return out;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view of the tree showing exactly that text. */
    protected static View viewWithText(View view, String text) {
        return firstView(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view of the tree, depth first, that matches. */
    protected static View firstView(View view, Predicate<View> matches) {
        if (matches.test(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstView(((ViewGroup) view).getChildAt(i), matches);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A view with that text in one of the activity's dialogs. */
    protected static View dialogView(Activity activity, String text) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View found = viewWithText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (found != null)
                    return found;
            }
        throw new AssertionError("no dialog view " + text);
    }

    /** The row of the list that shows that name, scrolled into view. */
    protected View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(name))
                return holder.itemView;
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /** Finger drags (held, no fling) up the list until one ends at its end, which asks for the next page. */
    protected void swipeToEnd(RecyclerView list) {
        boolean atEnd;
        do {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f, from = list.getHeight() * 0.8f, to = list.getHeight() * 0.1f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++)
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0)); // held: no fling
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
            atEnd = !list.canScrollVertically(1);
            idle();
        } while (!atEnd);
    }

    /** Whether the image shows a bitmap that wide (Picasso has put the loaded one in). */
    protected static boolean showsBitmap(ImageView image, int width) {
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width;
    }

    /** Waits for Picasso to put that bitmap in: it hands loaded images on after a delay of the looper clock, which only tests move. */
    protected boolean awaitBitmap(ImageView image, int width) {
        for (int i = 0; i < 100 && !showsBitmap(image, width); i++) {
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return showsBitmap(image, width);
    }

    /** The launcher, its guide page entered: MainActivity on the home page, logged out. */
    protected Activity home() {
        Activity welcome = launch();
        click(welcome, R.id.enter);
        return next(welcome);
    }

    /** Account login of the seed user through a new LogInActivity; returns the MainActivity it opens. */
    protected MainActivity logIn() {
        return assertLoggedIn(submitAccountLogin(start(LogInActivity.class), TEL, "123456"), TEL);
    }

    /** Types account and password in 账号密码登录 mode of that login screen and presses enter. */
    protected Activity submitAccountLogin(Activity login, String tel, String password) {
        click(login, R.id.logInMode);
        type(login, R.id.account, tel);
        type(login, R.id.password, password);
        click(login, R.id.enter);
        return login;
    }

    /** Registers tel, password abcdef, with the code the server sent, on that login screen. */
    protected Activity register(Activity login, String tel) {
        click(login, R.id.register);
        type(login, R.id.account, tel);
        click(login, R.id.getCode);
        type(login, R.id.password, server.lastCode(tel));
        type(login, R.id.register1, "abcdef");
        type(login, R.id.register2, "abcdef");
        click(login, R.id.enter);
        return login;
    }

    /** The login screen logged tel in and closed; returns the MainActivity it opened. */
    protected MainActivity assertLoggedIn(Activity login, String tel) {
        UserBean user = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        assertNotNull("USERINFO not cached: " + lastToast(), user);
        assertEquals(tel, user.getData().getTel());
        assertTrue((Boolean) CacheDiskUtils.getInstance().getSerializable("ISLOGIN"));
        assertTrue(login.isFinishing());
        Activity main = next(login);
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** 我的 on the main screen. */
    protected MainActivity mePage(Activity main) {
        assertTrue(main instanceof MainActivity);
        click(main, R.id.text3);
        return (MainActivity) main;
    }

    /** Taps the me-page grid entry at that adapter position (1..6) and starts what it opened. */
    protected Activity gridEntry(Activity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recycler);
        grid.scrollToPosition(position);
        idle();
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        return next(main);
    }

    /** Starts the WebViewActivity that `from` asked for and answers the URL its WebView loaded. */
    protected String opened(Activity from) {
        Activity page = next(from);
        assertTrue(page instanceof WebViewActivity);
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}

/*
 * Tests the points, coupon, red-packet, deposit, share and favourites screens that the logged-in
 * 我的 page leads to, against the ApiServer that AppTestBase starts fresh for each test. Most tests
 * log the seed user in, tap a 我的 grid entry or start an activity directly, then check what
 * screen(), texts() and row() collect and which activity was asked for next. Points and coupons
 * changed on the server stay changed for the rest of a test, so an exchange can be checked from a
 * JifenActivity or YouhuiquanActivity started later. Tests that register 13900139000 get a user
 * whose lists are empty.
 */
package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.landedor.app.gongxianggangqin.activity.FenxiangActivity;
import com.landedor.app.gongxianggangqin.activity.HongbaoActivity;
import com.landedor.app.gongxianggangqin.activity.IntegralActivity;
import com.landedor.app.gongxianggangqin.activity.JifenActivity;
import com.landedor.app.gongxianggangqin.activity.JifenDuihuanActivity;
import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.MainActivity;
import com.landedor.app.gongxianggangqin.activity.ShoucangActivity;
import com.landedor.app.gongxianggangqin.activity.YajinActivity;
import com.landedor.app.gongxianggangqin.activity.YouhuiquanActivity;
import com.landedor.app.gongxianggangqin.fragment.DuihuanFragment;
import com.landedor.app.gongxianggangqin.fragment.YouhuiquanFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends AppTestBase {

    // ------------------------------------------------------------ jobs

    @Test
    public void pointsShowTotalAndPagedRecordsAndLotteryOpensWithUserId() {
        // Grid position 4 opens JifenActivity; the cast fails the test if it opens anything else.
        JifenActivity jifen = (JifenActivity) meEntry(4);
        RecyclerView list = jifen.findViewById(R.id.recycler);
        List<String> shown = screen(jifen);
        assertTrue(shown.toString(), shown.containsAll(asList("我的积分", "300", "签到", "+10")));
        // One header row plus the first page of 10 records.
        assertEquals(1 + 10, list.getAdapter().getItemCount());

        // swipeToEnd keeps dragging until the list cannot scroll down, which asks for the next
        // page: 3 more records, so 1 + 13.
        swipeToEnd(list);
        assertEquals(1 + 13, list.getAdapter().getItemCount());
        // 注册赠送 is on the second page; row() scrolls until it is bound.
        assertTrue(texts(row(list, "注册赠送")).contains("+100"));

        // Returns the list to its top before tapping the lottery button, undoing the swipe to the
        // end.
        list.scrollToPosition(0);
        idle();
        click(jifen, R.id.jfcjBt);
        Activity lottery = next(jifen);
        assertTrue(lottery instanceof IntegralActivity);
        String url = shadowOf((WebView) lottery.findViewById(R.id.myWebView)).getLastLoadedUrl();
        // uid=1 is the seed user's id, which every page opened here for that user carries.
        assertTrue(url, url.contains("choujiang.html?android=1&uid=1"));
    }

    @Test
    public void exchangeTakesPointsAndAddsUnusedCoupon() {
        // 我的 → 我的积分 → 积分兑换 with 300 points.
        JifenDuihuanActivity exchange = exchangeScreen();
        RecyclerView list = exchange.findViewById(R.id.recycler);
        assertTrue(screen(exchange).toString(), screen(exchange).contains("我的积分：300"));
        assertEquals(4, list.getAdapter().getItemCount());
        // The button of a coupon that costs more than the 300 points says 积分不足 and cannot be
        // tapped.
        View tooDear = row(list, "购琴立减券").findViewById(R.id.confirmBt);
        assertEquals("积分不足", texts(tooDear).get(0));
        assertFalse(tooDear.isEnabled());

        click(row(list, "租两年立减券").findViewById(R.id.confirmBt));
        // The tap opens a DuihuanFragment; dialog() finds it among the activity's fragments.
        DuihuanFragment dialog = dialog(exchange);
        assertTrue(screen(exchange).toString(), screen(exchange).containsAll(asList("租两年立减券", "需要200积分")));
        // Confirming spends 200 of the 300 points on the server, leaving 100.
        click(dialog.getView().findViewById(R.id.confirmBt));
        assertEquals("兑换成功", lastToast());
        assertTrue(screen(exchange).toString(), screen(exchange).contains("我的积分：100"));
        // With 100 left, the same 200-point coupon is now too dear, so its button text changes at
        // once.
        assertEquals("积分不足", texts(row(list, "租两年立减券").findViewById(R.id.confirmBt)).get(0));

        // A new JifenActivity reloads from the server: total 100 and a -200 record named after the
        // coupon.
        JifenActivity jifen = start(JifenActivity.class);
        assertTrue(screen(jifen).toString(), screen(jifen).containsAll(asList("100", "兑换优惠券 租两年立减券", "-200")));

        // the exchanged coupon is among the unused ones, not the used ones
        YouhuiquanActivity coupons = start(YouhuiquanActivity.class);
        // Index 0 is the unused tab. It holds the new coupon beside the 租一年立减券 the user already
        // had.
        assertTrue(couponTexts(coupons, 0).toString(), couponTexts(coupons, 0).containsAll(asList("租两年立减券", "租一年立减券")));
        assertFalse(couponTexts(coupons, 1).toString(), couponTexts(coupons, 1).contains("租两年立减券"));
    }

    @Test
    public void couponTabsEachListTheirOwnState() {
        YouhuiquanActivity coupons = (YouhuiquanActivity) meEntry(2);
        // Only the unused tab is visible at first, and screen() skips views that are not visible,
        // so the used 配件满减券 is not seen.
        assertTrue(screen(coupons).toString(), screen(coupons).containsAll(asList("租一年立减券", "租一年使用", "满1000可用")));
        assertFalse(screen(coupons).toString(), screen(coupons).contains("配件满减券"));
        assertTrue(couponTexts(coupons, 0).contains("立即使用"));

        click(coupons, R.id.usedBt);
        List<String> shown = screen(coupons);
        assertTrue(shown.toString(), shown.contains("配件满减券"));
        assertFalse(shown.toString(), shown.contains("租一年立减券"));
        // couponTexts reads the used tab's fragment whatever its visibility.
        assertTrue(couponTexts(coupons, 1).containsAll(asList("配件满减券", "满200可用", "已使用")));

        click(coupons, R.id.unusedBt);
        assertTrue(screen(coupons).contains("租一年立减券"));
        assertFalse(screen(coupons).contains("配件满减券"));
    }

    @Test
    public void redPacketsListedAndEmptyImageForNewUser() {
        // Grid position 5 opens HongbaoActivity.
        HongbaoActivity packets = (HongbaoActivity) meEntry(5);
        List<String> shown = screen(packets);
        assertTrue(shown.toString(), shown.containsAll(asList("我的红包", "下单返现红包", "+8.88", "新人红包", "+10.00")));
        // With packets to list, the empty image stays hidden.
        assertEquals(View.GONE, packets.findViewById(R.id.empty).getVisibility());

        // Registering logs in the new number, and that replaces the seed user's session for the
        // rest of the test.
        assertTrue(next(register(start(LogInActivity.class), "13900139000")) instanceof MainActivity);
        HongbaoActivity none = start(HongbaoActivity.class);
        // The new user has no packets, so the list is empty and the empty image shows.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void leavingTheCouponsBeforeAnEmptyListArrivesIsHarmless() {
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a device
        // Errors that RxJava cannot deliver go into the list instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        next(register(start(LogInActivity.class), "13900139000"));
        // The io work runs at once on this thread, but the answers wait on the main looper, so
        // they arrive through idle() only after destroy.
        Robolectric.buildActivity(YouhuiquanActivity.class).setup().pause().resume().destroy(); // resume asks again
        idle();
        // Comparing against "[]" puts any collected errors into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void depositFromUserInfo() {
        MainActivity main = mePage(logIn());
        click(main, R.id.yajinLayout);
        Activity deposit = next(main);
        assertTrue(deposit instanceof YajinActivity);
        // The deposit shown comes from the logged-in user's data.
        assertEquals("2000.00", texts(deposit.findViewById(R.id.yajin)).get(0));
    }

    @Test
    public void shareAndFavouritesOpenPersonalPagesWithUserId() {
        MainActivity main = mePage(logIn());
        // Grid positions 1 and 3; opened() starts the WebViewActivity each screen asked for and
        // reads the URL its WebView loaded.
        Activity share = gridEntry(main, 1);
        assertTrue(share instanceof FenxiangActivity);
        assertEquals("http://m.shop.example/src/ge_ren/fen_xiang.html?android=1&uid=1", opened(share));

        Activity favourites = gridEntry(main, 3);
        assertTrue(favourites instanceof ShoucangActivity);
        assertEquals("http://m.shop.example/src/ge_ren/shou_cang.html?android=1&uid=1", opened(favourites));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void exchangeWithTooFewPointsRefusedWithServerText() {
        // This screen loads 300 points and is not reloaded while the other screen spends them.
        JifenDuihuanActivity stale = exchangeScreen();
        // A second exchange screen spends 200 first, leaving 100 on the server.
        JifenDuihuanActivity other = start(JifenDuihuanActivity.class);
        click(row(other.findViewById(R.id.recycler), "租两年立减券").findViewById(R.id.confirmBt));
        click(dialog(other).getView().findViewById(R.id.confirmBt));
        assertTrue(screen(other).contains("我的积分：100"));

        // the first screen still shows 300 points: the server refuses the second 200-point exchange
        click(row(stale.findViewById(R.id.recycler), "租两年立减券").findViewById(R.id.confirmBt));
        // The dialog comes from the stale screen, whose total still says 300.
        DuihuanFragment dialog = dialog(stale);
        click(dialog.getView().findViewById(R.id.confirmBt));
        // The refusal text is the one the server answers with, not one worked out from the stale
        // total.
        assertEquals("积分不足", lastToast());
        // After a refusal the dialog stays added rather than closing.
        assertTrue(dialog.isAdded());

        JifenActivity jifen = start(JifenActivity.class);
        // The header row's number shows that only one 200-point exchange went through.
        assertEquals("100", texts(((RecyclerView) jifen.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.num)).get(0));
        YouhuiquanActivity coupons = start(YouhuiquanActivity.class);
        // Exactly one copy of the coupon, so the refused exchange added nothing.
        assertEquals(1, java.util.Collections.frequency(couponTexts(coupons, 0), "租两年立减券"));
    }

    /** Back from 积分兑换: the records list is scrolled before the reload has answered. */
    @Test
    public void backFromExchangeBeforeTheReloadAnswersTheListScrolls() {
        logIn();
        // Built through a controller so the test can drive the lifecycle by hand.
        ActivityController<JifenActivity> jifen = Robolectric.buildActivity(JifenActivity.class).setup();
        idle();
        RecyclerView list = jifen.get().findViewById(R.id.recycler);
        // Opens 积分兑换; the activity it asks for is never started.
        click(jifen.get(), R.id.jfdhBt);
        // Coming back runs resume, which asks for the records again.
        jifen.pause().stop().restart().resume();
        // The scroll happens before idle() delivers the reload's answer.
        list.scrollBy(0, list.getHeight());
        idle();
        // Once the answer arrives the list holds just the header and the first page again.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
    }

    /** In landscape rows leave the screen, so a row once 积分不足 is reused for an affordable coupon. */
    @Test
    @Config(qualifiers = "+land")
    public void affordableCouponStaysExchangeableInARowReused() {
        // Landscape leaves fewer rows on screen, so scrolling recycles them.
        JifenDuihuanActivity exchange = exchangeScreen();
        RecyclerView list = exchange.findViewById(R.id.recycler);
        // Down to the end, then back up 1000 px, so the affordable coupons are shown in reused
        // rows.
        swipeToEnd(list);
        list.scrollBy(0, -1000);
        click(row(list, "租一年立减券").findViewById(R.id.confirmBt));
        click(dialog(exchange).getView().findViewById(R.id.confirmBt));
        // 租一年立减券 costs 100 here: 300 − 100 = 200.
        assertEquals("我的积分：200", text(exchange, R.id.myJifen));
        // At 200 points this coupon is affordable, so its button must be enabled even in a row
        // that showed 积分不足 before.
        assertTrue(row(list, "配件满减券").findViewById(R.id.confirmBt).isEnabled());
    }

    // ------------------------------------------------------------ helpers

    private Activity meEntry(int position) {
        // Each call logs the seed user in again before opening the grid entry.
        return gridEntry(mePage(logIn()), position);
    }

    /** 我的 → 我的积分 → 积分兑换. */
    private JifenDuihuanActivity exchangeScreen() {
        JifenActivity jifen = (JifenActivity) meEntry(4);
        click(jifen, R.id.jfdhBt);
        return (JifenDuihuanActivity) next(jifen);
    }

    /**
     * Returns the first DuihuanFragment the activity holds, shown or not.
     */
    private static DuihuanFragment dialog(JifenDuihuanActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DuihuanFragment)
                return (DuihuanFragment) f;
        throw new AssertionError("no DuihuanFragment shown");
    }

    /** Texts of the coupon fragment for that state ("0" unused = 0, "1" used = 1), shown or not. */
    private static List<String> couponTexts(YouhuiquanActivity activity, int index) {
        // Index 0 is the unused tab and index 1 the used one, by their order in the fragment
        // manager.
        Fragment f = activity.getSupportFragmentManager().getFragments().get(index);
        assertTrue(f instanceof YouhuiquanFragment);
        View view = f.getView();
        // texts() skips views that are not VISIBLE, so the fragment's view is shown for the read
        // and its old visibility put back after.
        int visibility = view.getVisibility();
        view.setVisibility(View.VISIBLE);
        List<String> out = texts(view);
        view.setVisibility(visibility);
        return out;
    }
}

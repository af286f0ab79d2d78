/*
 * Tests MainActivity's home list, search, daily sign-in and cart, with SearchActivity and
 * WebViewActivity, against the ApiServer that AppTestBase starts fresh for each test. Shop pages
 * open as WebViewActivity URLs under STORE that carry android=1 and the user id, so tests compare
 * the URL opened() reads. Server state is read back through the app's own WebServices with
 * blockingFirst(), which answers at once because io work runs on the calling thread. Reflection
 * clears the server's group-buys, and it calls SwipeRefreshLayout's private listener so that a
 * pull can finish.
 */
package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.MainActivity;
import com.landedor.app.gongxianggangqin.activity.SearchActivity;
import com.landedor.app.gongxianggangqin.activity.WebViewActivity;
import com.landedor.app.gongxianggangqin.model.JifenBean;
import com.landedor.app.gongxianggangqin.model.ShoppingBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import apistub.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTestBase {
    /**
     * Prefix of every shop page URL checked here.
     */
    private static final String STORE = "http://m.store.example/src/liebiao/";

    // ------------------------------------------------------------ home (job 8, 12)

    @Test
    public void homeShowsBannerGroupBuysAndProductsAndOpensEachPageWithTheUserId() {
        Activity main = logIn();
        // Three banner pages, one per banner.
        assertEquals(3, banner(main).getAdapter().getCount());
        // The first group-buy row's first five texts: name, currency sign, group price, original
        // price and count sold.
        assertEquals(Arrays.asList("立式钢琴 A121 拼团价", "¥", "10800.00", "原价：¥12800.00", "已抢：9份"), texts(row(main, 1)).subList(0, 5));
        // The first group-buy's bar shows 45%.
        assertEquals(45, progress(main, 1));
        assertEquals(15, progress(main, 2)); // 1 of 20 is 5%, shown at the 15% floor
        // The badge image shows only on the third of the four group-buy rows.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE, View.GONE), badges(main));
        // The fourth group-buy has ended and says so; the first has not.
        assertTrue(texts(row(main, 4)).contains("拼团已结束"));
        assertFalse(texts(row(main, 1)).contains("拼团已结束"));
        assertEquals(Arrays.asList("更多"), texts(row(main, 5)));
        assertEquals(Arrays.asList("立式钢琴 A121 亮光黑", "12800.00", "36件已售"), texts(row(main, 6)));
        assertEquals(Arrays.asList("钢琴凳 升降款", "399.00", "240件已售"), texts(row(main, 11)));

        // Tapping the first banner page opens the detail page of goods 1.
        click(banner(main).getChildAt(0).findViewById(R.id.image));
        assertEquals(STORE + "xiangQing.html?goods_id=1&android=1&uid=1", opened(main));
        // Expected URLs, in the order targets() returns its views.
        String[] expected = {"quanBu_shangPin.html?android=1&lease_term=12&uid=1", "quanBu_shangPin.html?android=1&lease_term=24&uid=1",
                "quanBu_shangPin.html?android=1&type=1&uid=1", "quanBu_shangPin.html?android=1&uid=1",
                "pintuan_liebiao.html?android=1&uid=1", "pintuan_xiangqing.html?android=1&goods_id=12&uid=1",
                "quanBu_shangPin.html?android=1&uid=1&is_hot=1", "xiangQing.html?android=1&goods_id=6&uid=1"};
        List<View> targets = targets(main);
        for (int i = 0; i < expected.length; i++) {
            click(targets.get(i));
            assertEquals(STORE + expected[i], opened(main));
        }

        // the page's header back button closes it
        click(targets.get(0));
        // Started here, rather than through opened(), so the page's own back button can be tapped.
        WebViewActivity page = (WebViewActivity) next(main);
        click(page, R.id.leftBt);
        assertTrue(page.isFinishing());
    }

    @Test
    public void loggedOutEveryShortcutRowAndTheSignInOpenLogIn() {
        // home() leaves the user logged out.
        Activity main = home();
        List<View> targets = targets(main);
        // The first banner page and the sign-in button must also lead to login.
        targets.add(banner(main).getChildAt(0).findViewById(R.id.image));
        targets.add(main.findViewById(R.id.rightBt));
        for (View target : targets) {
            click(target);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent of its own click.
            assertEquals(LogInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInWhileTheHomePageWasPausedItsBannerAndShortcutsCarryTheUserId() {
        // Built before anyone logs in, so the home page first loads logged out.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        home.pause();
        // Login happens while the home page is paused; resume must pick up the new user id.
        logIn();
        home.resume();
        click(banner(home.get()).getChildAt(0).findViewById(R.id.image));
        assertTrue(opened(home.get()).endsWith("&android=1&uid=1"));
        click(targets(home.get()).get(0));
        assertEquals(STORE + "quanBu_shangPin.html?android=1&lease_term=12&uid=1", opened(home.get()));
    }

    @Test
    public void aFailedPullStopsTheSpinnerAndShowsTheEmptyImage() throws Exception {
        Activity main = home();
        // With the server stopped, the pull's request fails.
        server.stop();
        pull(main);
        // On failure the spinner stops and the empty image shows.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeLayout)).isRefreshing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
    }

    /** Rows: header, one per group-buy, 更多, the products two a line, footer; without group-buys 更多 follows the header. */
    @Test
    public void pullToRefreshReloadsAndTheRowsFollowTheGroupBuys() throws Exception {
        Activity main = home();
        RecyclerView recycler = main.findViewById(R.id.recycler);
        // 13 = header + 4 group-buys + 更多 + 6 products + footer.
        assertEquals(13, recycler.getAdapter().getItemCount());
        assertEquals(Arrays.asList("数码钢琴 D88 三人团"), texts(row(main, 2)).subList(0, 1));
        assertEquals(Arrays.asList("更多"), texts(row(main, 5)));
        assertEquals(Arrays.asList("立式钢琴 A121 亮光黑", "12800.00", "36件已售"), texts(row(main, 6)));

        // Clears the server's group-buy list, reached by reflection, so the next load returns
        // none.
        Field groups = ApiServer.class.getDeclaredField("groups");
        groups.setAccessible(true);
        ((List<?>) groups.get(server)).clear();
        pull(main);

        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeLayout)).isRefreshing());
        // 9 = header + 更多 + 6 products + footer.
        assertEquals(9, recycler.getAdapter().getItemCount());
        assertEquals(Arrays.asList("拼团"), texts(row(main, 0)));
        assertEquals(Arrays.asList("更多"), texts(row(main, 1)));
        assertEquals(Arrays.asList("立式钢琴 A121 亮光黑", "12800.00", "36件已售"), texts(row(main, 2)));
        assertEquals(Arrays.asList("钢琴凳 升降款", "399.00", "240件已售"), texts(row(main, 7)));
        assertEquals(Arrays.asList("没有更多了"), texts(row(main, 8)));
    }

    // ------------------------------------------------------------ search (job 9)

    @Test
    public void searchOpensTheGoodsListForTheKeywordAndRefusesAnEmptyOne() {
        Activity main = logIn();
        // The search field in the home header opens SearchActivity.
        click(main, R.id.headerSearch);
        SearchActivity search = (SearchActivity) next(main);
        click(search, R.id.searchBt);
        assertEquals("请输入搜索内容", lastToast());
        // With an empty keyword only the toast appears; no activity is asked for.
        assertNull(shadowOf(search).getNextStartedActivity());

        type(search, R.id.keyword, "钢琴");
        click(search, R.id.searchBt);
        // The keyword travels URL-encoded as UTF-8.
        assertEquals(STORE + "quanBu_shangPin.html?android=1&keyword=%E9%92%A2%E7%90%B4&uid=1", opened(search));
    }

    // ------------------------------------------------------------ daily sign-in (job 10)

    @Test
    public void signInAddsPointsAndARecordOnTheServer() {
        Activity main = logIn();
        // When logged in, the header's right button signs in for the day.
        click(main, R.id.rightBt);
        assertTrue(screen(main).toString(), screen(main).contains("签到成功，积分+10"));
        // Read from the server: 300 + 10 = 310, and the sign-in record comes first.
        JifenBean points = points();
        assertEquals("310", points.getData2());
        assertEquals("签到", points.getData().get(0).getTitle());
        assertEquals("10", points.getData().get(0).getIntegral());

        // 确定 closes the sign-in dialog.
        click(dialogView(main, "确定"));
        assertFalse(screen(main).contains("每日签到"));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        Activity main = logIn();
        // Signs in once through the app's service, outside the UI; code "1" marks success.
        assertEquals("1", ServiceMachine.createService(WebServices.class).qiandao().blockingFirst().getCode());
        click(main, R.id.rightBt);
        assertTrue(screen(main).toString(), screen(main).contains("今天已经签到过了"));
        // Still 310: only the first sign-in added 10.
        assertEquals("310", points().getData2());
    }

    // ------------------------------------------------------------ cart (job 11)

    @Test
    public void cartAmountChangesAreSavedAndBuyOpensTheOrderPage() {
        Activity main = logIn();
        // The second tab shows the cart.
        click(main, R.id.text2);
        // Row 0 is the rental group, row 1 the sale group's header with its first item, row 2 the
        // second sale item.
        assertEquals(Arrays.asList("租赁商品", "立式钢琴 A121 亮光黑", "租期12个月 押金2000元", "¥299.00", "-", "1", "+"), texts(row(main, 0)));
        assertEquals(Arrays.asList("售卖商品", "数码钢琴 D88 重锤键盘", "¥4599.00", "-", "1", "+"), texts(row(main, 1)));
        assertEquals(Arrays.asList("钢琴凳 升降款", "¥399.00", "-", "2", "+"), texts(row(main, 2)));
        // Buy stays disabled while nothing is selected.
        assertFalse(main.findViewById(R.id.buyBt).isEnabled());

        // The group checkbox selects both sale items: 4599 + 399 × 2 = 5397.
        click(row(main, 1).findViewById(R.id.mainCheckbox)); // all sale items
        assertEquals("已选（2）", text(main, R.id.yixuan));
        assertEquals("¥5397.0", text(main, R.id.jiage));
        click(amount(main, 2, 2)); // + on 钢琴凳
        // The + raises 钢琴凳 to 3: 4599 + 399 × 3 = 5796.
        assertEquals("¥5796.0", text(main, R.id.jiage));
        // The new amount is already saved on the server; 钢琴凳 is the second sale item there.
        assertEquals("3", cart().getShoumai().get(1).getNumber());

        // Leaving the cart tab and coming back reloads it, and the server's 3 shows again.
        click(main, R.id.text1);
        click(main, R.id.text2);
        assertEquals("3", ((TextView) amount(main, 2, 1)).getText().toString());

        click(row(main, 1).findViewById(R.id.mainCheckbox));
        click(main, R.id.buyBt);
        // The order page URL lists the ids of both sale items and adds merchandise=1.
        assertEquals("http://m.shop.example/src/liebiao/shiWu_dingDan.html?android=1&goods_ids=[102, 103]&uid=1&merchandise=1", opened(main));
    }

    @Test
    public void cartDeleteSelectedRemovesThemOnTheServer() {
        Activity main = logIn();
        click(main, R.id.text2);
        // Edit mode turns the buy button into a delete button.
        click(main, R.id.bianjiBt);
        assertEquals("删除所选", text(main, R.id.buyBt));
        // Selects the rental item only.
        click(row(main, 0).findViewById(R.id.checkbox));
        click(main, R.id.buyBt);
        assertTrue(screen(main).contains("您确定要删除所选商品吗？"));
        click(dialogView(main, "确定"));

        ShoppingBean.DataBean cart = cart();
        // The server's cart has lost its rental item and still holds both sale items.
        assertTrue(cart.getZulin().isEmpty());
        assertEquals(2, cart.getShoumai().size());
        RecyclerView recycler = main.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // The list now has two rows, and the first is the sale group.
        assertEquals("售卖商品", texts(row(main, 0)).get(0));
    }

    @Test
    public void rentalAndSaleItemsAreNeverSelectedTogether() {
        Activity main = logIn();
        click(main, R.id.text2);
        // A rental item is selected first; any sale selection must then be refused.
        click(row(main, 0).findViewById(R.id.checkbox)); // the rental item
        assertEquals("已选（1）", text(main, R.id.yixuan));
        click(row(main, 2).findViewById(R.id.checkbox));
        assertEquals("租赁商品与售卖商品不可同时支付", lastToast());
        // Reset so the next check sees only the toast from the next click.
        ShadowToast.reset();
        click(row(main, 1).findViewById(R.id.mainCheckbox));
        assertEquals("租赁商品与售卖商品不可同时支付", lastToast());
        assertEquals("已选（1）", text(main, R.id.yixuan));
        assertEquals("¥299.0", text(main, R.id.jiage));
        // Neither refused click left a sale checkbox checked.
        assertFalse(checked(main, 1) || checked(main, 2));

        click(row(main, 0).findViewById(R.id.checkbox)); // unselect the rental item
        // The reverse case: with only a sale item selected, the rental item is refused.
        click(row(main, 2).findViewById(R.id.checkbox));
        ShadowToast.reset();
        click(row(main, 0).findViewById(R.id.checkbox));
        assertEquals("租赁商品与售卖商品不可同时支付", lastToast());
        assertFalse(checked(main, 0));
        assertEquals("已选（1）", text(main, R.id.yixuan));
    }

    @Test
    public void theTotalIsPriceTimesNumberOfTheSelectedItems() {
        Activity main = logIn();
        click(main, R.id.text2);
        click(row(main, 2).findViewById(R.id.checkbox));
        assertEquals("¥798.0", text(main, R.id.jiage)); // 399.00 × 2
        click(row(main, 1).findViewById(R.id.checkbox));
        assertEquals("已选（2）", text(main, R.id.yixuan));
        assertEquals("¥5397.0", text(main, R.id.jiage)); // + 4599.00 × 1
        click(amount(main, 2, 0)); // − on 钢琴凳
        // 399 × 1 + 4599 = 4998.
        assertEquals("¥4998.0", text(main, R.id.jiage));
        click(amount(main, 1, 0)); // − at 1 stays 1
        assertEquals("1", ((TextView) amount(main, 1, 1)).getText().toString());
        assertEquals("¥4998.0", text(main, R.id.jiage));
        click(row(main, 2).findViewById(R.id.checkbox));
        // With 钢琴凳 unselected, only 4599 × 1 is left.
        assertEquals("¥4599.0", text(main, R.id.jiage));
    }

    // ------------------------------------------------------------ helpers

    /** The row at that adapter position, scrolled into view and laid out. */
    private View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // scrollToPosition alone only asks for a layout. Measuring and laying out at the list's
        // current size binds the row now, so findViewHolderForAdapterPosition finds it.
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Shortcuts 租一年, 租两年, 买钢琴, 全部, 拼团, the second group-buy row, 更多 and the last product. */
    private List<View> targets(Activity main) {
        // The five shortcuts come from the header row 0.
        List<View> out = new ArrayList<>();
        for (int id : new int[]{R.id.zuyinian, R.id.zuliangnian, R.id.maigangqin, R.id.quanbu, R.id.ptBt})
            out.add(row(main, 0).findViewById(id));
        // pt1 of row 2 opens the second group-buy's page, with goods_id=12.
        out.add(row(main, 2).findViewById(R.id.pt1));
        out.add(row(main, 5).findViewById(R.id.more));
        // Row 11, the last product row, is tapped as a whole.
        out.add(row(main, 11));
        return out;
    }

    /** The header's banner: the ViewPager inside the BannerView, one page per banner. */
    private ViewPager banner(Activity main) {
        // The ViewPager is the banner view's first child.
        return (ViewPager) ((ViewGroup) row(main, 0).findViewById(R.id.banner)).getChildAt(0);
    }

    private int progress(Activity main, int position) {
        // left1 is the group-buy row's bar; its progress is the percentage shown.
        return ((ProgressBar) row(main, position).findViewById(R.id.left1)).getProgress();
    }

    private List<Integer> badges(Activity main) {
        List<Integer> out = new ArrayList<>();
        // Positions 1 to 4 are the four group-buy rows, in order.
        for (int i = 1; i <= 4; i++)
            out.add(row(main, i).findViewById(R.id.image_jb).getVisibility());
        return out;
    }

    /**
     * A pull on the home list: press at its top, drag down, release. The layout then animates its spinner and
     * calls its refresh listener from the spinner view's onAnimationEnd, which the host's legacy graphics never
     * draw; so that end of the animation is delivered here, to the layout's own animation listener.
     */
    private void pull(Activity main) throws Exception {
        row(main, 0); // the list at its top
        SwipeRefreshLayout layout = main.findViewById(R.id.swipeLayout);
        long t = SystemClock.uptimeMillis();
        // Press near the top, then drag 600 px down in 20 px steps and release.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 610; y += 20)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
        // The drag must have started a refresh before the animation end is faked.
        assertTrue(layout.isRefreshing());
        // The private field holds the layout's listener, whose onAnimationEnd starts the refresh
        // callback.
        Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        end.setAccessible(true);
        ((Animation.AnimationListener) end.get(layout)).onAnimationEnd(null);
        // Delivers the reload's answer, or its failure.
        idle();
    }

    /** Child i of the row's AmountView: 0 "-", 1 the number, 2 "+". */
    private View amount(Activity main, int position, int child) {
        return ((ViewGroup) row(main, position).findViewById(R.id.amountView)).getChildAt(child);
    }

    private boolean checked(Activity main, int position) {
        // The row's own checkbox, not its group checkbox.
        return ((android.widget.CheckBox) row(main, position).findViewById(R.id.checkbox)).isChecked();
    }

    /** The user's points on the server (data2) and the first page of records, in the app's session. */
    private static JifenBean points() {
        // The app's session holds the logged-in user, so these are that user's points.
        return ServiceMachine.createService(WebServices.class).getJifenList("1").blockingFirst();
    }

    private static ShoppingBean.DataBean cart() {
        // The cart as the server holds it now, with zulin as rental and shoumai as sale items.
        return ServiceMachine.createService(WebServices.class).getShoppingCar().blockingFirst().getData();
    }
}

/*
 * Robolectric tests of the Me page and the wallet, run against the seeded user "琴友小林" with a
 * balance of 500.00 through the AppTestBase helpers. They cover the user header and badges, the
 * order links that open web pages, and the grid entries. They also cover the wallet's paged
 * records, the empty state for a new user, WeChat and Alipay top-up, the pay-result screen, and
 * withdrawal. The helpers wallet and choose open a fresh QianbaoActivity and pick from the pay-way
 * dialog. spyOnWeChat swaps the top-up screen's WeChat API for a recording proxy.
 */
package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.landedor.app.gongxianggangqin.activity.ChongzhiActivity;
import com.landedor.app.gongxianggangqin.activity.FenxiangActivity;
import com.landedor.app.gongxianggangqin.activity.HongbaoActivity;
import com.landedor.app.gongxianggangqin.activity.JifenActivity;
import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.QianbaoActivity;
import com.landedor.app.gongxianggangqin.activity.ShoucangActivity;
import com.landedor.app.gongxianggangqin.activity.ShouhuoDizhiActivity;
import com.landedor.app.gongxianggangqin.activity.YouhuiquanActivity;
import com.landedor.app.gongxianggangqin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTestBase {
    /**
     * The order and goods links open web pages under this base, each with android=1 and uid=1 for
     * the seeded user; opened(main) is compared against these full URLs.
     */
    private static final String PAGES = "http://m.shop.example/src/ge_ren/";

    @Test
    public void mePageShowsTheUserAndOpensOrdersAndGridEntries() {
        Activity main = mePage(logIn());
        List<String> shown = screen(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("琴友小林", "¥ 500.00", "¥ 2000.00")));
        // 租赁 tab: badges 待付款/已发货/租用中 from the seed's counts
        assertEquals(Arrays.asList("1", "1", "1"), texts(main, R.id.zlBadge2, R.id.zlBadge3, R.id.zlBadge4));
        ImageView icon = main.findViewById(R.id.userIcon);
        // Picasso put the server's 64 px avatar in (the layout's own image is 48 px here)
        assertTrue(awaitBitmap(icon, 64));

        int[] rentals = {R.id.quanbuBt, R.id.daifukuanBt, R.id.yifahuoBt, R.id.zulinzhongBt, R.id.yiwanchengBt};
        // Status ids do not follow button order: 全部 sends 5, and 待付款 sends 0. For example,
        // clicking daifukuanBt must open ding_dan_list.html?id=0&android=1&uid=1.
        String[] rentalIds = {"5", "0", "2", "3", "4"};
        for (int i = 0; i < rentals.length; i++) {
            click(main, rentals[i]);
            assertEquals(PAGES + "ding_dan_list.html?id=" + rentalIds[i] + "&android=1&uid=1", opened(main));
        }
        // The group-buy orders link carries no id, only the android and uid flags.
        click(main, R.id.layout3);
        assertEquals(PAGES + "pin_tuan_ding_dan.html?android=1&uid=1", opened(main));
        // The goods tab swaps which layout is shown and has its own badges (1 and 0 from the
        // seed).
        click(main, R.id.spBt);
        assertEquals(View.GONE, main.findViewById(R.id.zulinLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shangpinLayout).getVisibility());
        assertEquals(Arrays.asList("1", "0"), texts(main, R.id.spBadge2, R.id.spBadge3));
        int[] goods = {R.id.quanbuSp, R.id.daifukuanSp, R.id.daipingjiaSp, R.id.yiwanchengSp};
        // The goods ids skip 3: 全部 5, 待付款 0, 待评价 2, 已完成 4.
        String[] goodsIds = {"5", "0", "2", "4"};
        for (int i = 0; i < goods.length; i++) {
            click(main, goods[i]);
            assertEquals(PAGES + "shang_pin_list.html?id=" + goodsIds[i] + "&android=1&uid=1", opened(main));
        }
        // Switching back must restore the rental layout, so both tabs toggle each other.
        click(main, R.id.zlBt);
        assertEquals(View.VISIBLE, main.findViewById(R.id.zulinLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shangpinLayout).getVisibility());

        Class<?>[] screens = {FenxiangActivity.class, YouhuiquanActivity.class, ShoucangActivity.class,
                JifenActivity.class, HongbaoActivity.class, ShouhuoDizhiActivity.class};
        // Grid positions 1 to 6 map in order to screens[0..5]; position 0 is not checked here.
        for (int i = 0; i < 6; i++) {
            Activity opened = gridEntry(main, i + 1);
            assertTrue(opened.toString(), screens[i].isInstance(opened));
        }
    }

    @Test
    public void walletShowsBalanceAndPagesThroughRecordsToTheEnd() {
        Activity wallet = wallet(logIn());
        assertTrue(screen(wallet).toString(), screen(wallet).contains("500.00"));
        click(wallet, R.id.rightBt);
        Activity records = next(wallet);
        RecyclerView list = records.findViewById(R.id.recycler);
        // The seed's 12 records arrive 10 per page, so the first load shows 10.
        assertEquals(10, list.getAdapter().getItemCount()); // page 0
        assertTrue(screen(records).containsAll(Arrays.asList("红包转入", "+8.88", "-299.00")));

        swipeToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount()); // page 1 added: the last two records
        // RecyclerView only binds rows near the screen, so the list is scrolled to the last row
        // (index 11) and idled before screen reads those texts.
        list.scrollToPosition(11);
        idle();
        assertTrue(screen(records).toString(), screen(records).containsAll(Arrays.asList("提现到支付宝", "-50.00", "+1000.00")));
        // No toast yet, because page 1 was not empty.
        assertEquals(null, lastToast());

        // An empty page leaves the count at 12, shows the "no more data" toast, and keeps the
        // empty image hidden, since the list still has rows.
        swipeToEnd(list); // page 2 is empty
        assertEquals("没有更多数据了", lastToast());
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, records.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void recordsOfAUserWithoutAnyShowTheEmptyImage() {
        // A number with no account is registered; wallet switches the resulting main screen to Me
        // before opening the balance, which starts at 0.00.
        Activity wallet = wallet(next(register(start(LogInActivity.class), "13900001111")));
        assertTrue(screen(wallet).contains("0.00"));
        click(wallet, R.id.rightBt);
        Activity records = next(wallet);
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty).getVisibility());
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void weChatTopUpSendsThePayRequestMadeFromTheServersAnswer() throws Exception {
        Activity main = logIn();
        Activity wallet = wallet(main);
        click(wallet, R.id.chongzhiBt);
        ChongzhiActivity topUp = (ChongzhiActivity) next(wallet);
        assertTrue(screen(topUp).containsAll(Arrays.asList("充值", "微信支付", "确认充值")));
        // The spy must be in place before any click, so every sendReq is recorded.
        List<Object> sent = spyOnWeChat(topUp);

        click(topUp, R.id.confirmBt); // no amount: the server answers no pay data, nothing is sent
        // Nothing is expected to be sent, so there is no condition to wait on; ten idles give a
        // late request time to show up.
        for (int i = 0; i < 10; i++)
            idle();
        assertTrue(sent.isEmpty());

        type(topUp, R.id.amount, "100");
        click(topUp, R.id.confirmBt);
        // Waits at most 50 idles, stopping as soon as the spy sees a request.
        for (int i = 0; i < 50 && sent.isEmpty(); i++)
            idle();
        // The spy adds two entries per sendReq: the request and the SDK's return value.
        assertEquals(2, sent.size());
        PayReq req = (PayReq) sent.get(0);
        assertEquals(false, sent.get(1)); // the SDK finds no WeChat under Robolectric: nothing paid
        // The newest log line with tag "TAG" is taken as the server's pay answer. Each PayReq
        // field must equal the matching key of its data object, which shows the request is built
        // straight from that answer.
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("TAG");
        JSONObject data = new JSONObject(answers.get(answers.size() - 1).msg).getJSONObject("data");
        assertEquals(data.getString("appid"), req.appId);
        assertEquals(data.getString("partnerid"), req.partnerId);
        assertEquals(data.getString("prepayid"), req.prepayId);
        assertEquals(data.getString("package"), req.packageValue);
        assertEquals(data.getString("noncestr"), req.nonceStr);
        assertEquals(data.getString("timestamp"), req.timeStamp);
        assertEquals(data.getString("sign"), req.sign);
        assertTrue(req.prepayId, req.prepayId.startsWith("wx"));

        // wallet(main) opens a fresh wallet screen, so the balance shown is reloaded rather than
        // left over.
        assertTrue(screen(wallet(main)).contains("500.00")); // unpaid: balance unchanged
    }

    @Test
    public void alipayTopUpHandsTheOrderToPayTaskAndEndsUnpaid() {
        Activity main = logIn();
        Activity wallet = wallet(main);
        click(wallet, R.id.chongzhiBt);
        Activity topUp = next(wallet);
        choose(topUp, "支付宝");
        assertEquals(View.GONE, topUp.findViewById(R.id.layout4).getVisibility()); // no account row for top-up
        type(topUp, R.id.amount, "100");
        click(topUp, R.id.confirmBt);
        String result = lastToast();
        // An Alipay resultStatus of 9000 means paid; any other status here means the order reached
        // PayTask but was not paid.
        assertTrue(result, result.contains("resultStatus=") && !result.contains("resultStatus=9000"));
        assertFalse(screen(topUp).contains("请稍候")); // progress closed
        assertTrue(screen(wallet(main)).contains("500.00"));
    }

    @Test
    public void alipayTopUpRefusedOrFailedClosesTheProgressAndSaysSo() {
        Activity wallet = wallet(logIn());
        click(wallet, R.id.chongzhiBt);
        Activity topUp = next(wallet);
        choose(topUp, "支付宝");
        // With no amount the server refuses and its text is toasted. After server.stop the request
        // itself fails and the screen shows "操作失败". Both paths must close the progress dialog.
        click(topUp, R.id.confirmBt); // no amount: refused
        assertEquals("金额不正确", lastToast());
        assertFalse(screen(topUp).contains("请稍候"));
        server.stop();
        type(topUp, R.id.amount, "100");
        click(topUp, R.id.confirmBt);
        assertEquals("操作失败", lastToast());
        assertFalse(screen(topUp).contains("请稍候"));
    }

    @Test
    public void payDoneDialogButtonClosesTheResultActivity() {
        WXPayEntryActivity paid = start(WXPayEntryActivity.class);
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        // onResp is called directly, standing for the answer WeChat would deliver.
        paid.onResp(ok); // what WeChat hands back through handleIntent
        idle();
        assertTrue(screen(paid).toString(), screen(paid).contains("支付成功"));
        assertFalse(paid.isFinishing());
        // On success the activity stays open until the dialog's button is pressed. A cancel
        // instead toasts and finishes at once, with no dialog.
        click(dialogView(paid, "确定"));
        assertTrue(paid.isFinishing());

        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class);
        PayResp back = new PayResp();
        back.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(back);
        assertEquals("支付已取消", lastToast());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void withdrawAllToAlipayTakesTheBalanceAndAddsARecord() {
        Activity main = logIn();
        Activity wallet = wallet(main);
        click(wallet, R.id.tixianBt);
        Activity withdraw = next(wallet);
        assertTrue(screen(withdraw).containsAll(Arrays.asList("提现", "可提现金额：¥ 500.00", "确认提现")));
        // "全部提现" fills the amount with the whole balance, 500.00.
        click(withdraw, R.id.quanbutixian);
        assertEquals("500.00", text(withdraw, R.id.amount));
        choose(withdraw, "支付宝");
        // For withdrawal, Alipay shows the account row (layout4), unlike top-up, where it stays
        // hidden.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.layout4).getVisibility());
        type(withdraw, R.id.aliAccount, "lin@example.com");
        click(withdraw, R.id.confirmBt);
        assertEquals("提现申请已发出，请耐心等待", lastToast());
        assertTrue(withdraw.isFinishing());

        Activity again = wallet(main);
        assertTrue(screen(again).toString(), screen(again).contains("0.00"));
        click(again, R.id.rightBt);
        List<String> records = screen(next(again));
        // Items 2 and 3 of the records screen's texts are the first row's amount and label, so the
        // new withdrawal must be at the top.
        assertEquals(Arrays.asList("-500.00", "提现到支付宝"), records.subList(2, 4)); // newest first
    }

    @Test
    public void withdrawOverTheBalanceIsRefusedWithTheServersText() {
        Activity main = logIn();
        Activity wallet = wallet(main);
        click(wallet, R.id.tixianBt);
        Activity withdraw = next(wallet);
        // 500.01 is one cent over the 500.00 balance; the server's refusal text is toasted, the
        // screen stays open and the balance is unchanged.
        type(withdraw, R.id.amount, "500.01");
        click(withdraw, R.id.confirmBt); // WeChat, the default
        assertEquals("余额不足", lastToast());
        assertFalse(withdraw.isFinishing());
        assertTrue(screen(wallet(main)).contains("500.00"));
    }

    // ------------------------------------------------------------ helpers

    /** 我的 → 我的钱包 balance: a fresh QianbaoActivity. */
    private Activity wallet(Activity main) {
        // Opening the Me page first lets callers pass main on any page; once Me is shown,
        // yueLayout is found and the switch is skipped.
        if (main.findViewById(R.id.yueLayout) == null)
            mePage(main);
        click(main, R.id.yueLayout);
        Activity wallet = next(main);
        assertTrue(wallet instanceof QianbaoActivity);
        return wallet;
    }

    private List<String> texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids)
            out.add(text(activity, id));
        return out;
    }

    /** Opens the pay/withdraw way dialog and picks an item. */
    private void choose(Activity activity, String item) {
        click(activity, R.id.chongzhifangshi);
        // The row is found by its text, and its position comes from its ListView, so
        // performItemClick fires the dialog's item listener as a tap would.
        View row = dialogView(activity, item);
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Idling lets the dialog's choice reach the field before it is checked.
        idle();
        assertEquals(item, text(activity, R.id.chongzhifangshi));
    }

    /** Wraps the screen's WeChat API: records each request sent and what the SDK answered. */
    private static List<Object> spyOnWeChat(ChongzhiActivity activity) throws Exception {
        List<Object> sent = new ArrayList<>();
        // Reads the private field "api" by name, so renaming that field breaks this helper.
        Field field = ChongzhiActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI real = (IWXAPI) field.get(activity);
        // Every IWXAPI call is forwarded to the real API and its result returned unchanged; only
        // sendReq is recorded, as the pair of request and result.
        field.set(activity, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            Object result = m.invoke(real, args);
            if (m.getName().equals("sendReq"))
                synchronized (sent) {
                    sent.addAll(Arrays.asList(args[0], result));
                }
            return result;
        }));
        return sent;
    }
}

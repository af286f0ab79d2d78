/*
 * Robolectric tests drive the address list (ShouhuoDizhiActivity) and the add/edit form
 * (XinjianDizhiActivity) as the logged-in seed user. The list is held in an ActivityController:
 * openForm pauses and stops it while the form is in front, and backToList restarts and resumes it
 * once the form has finished. Swipes are built from synthetic MotionEvents sent to the
 * RecyclerView, and frame advances the main looper so rows get laid out. openList must run first
 * in each test because it creates list.
 */
package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.landedor.app.gongxianggangqin.activity.ShouhuoDizhiActivity;
import com.landedor.app.gongxianggangqin.activity.XinjianDizhiActivity;
import com.landedor.app.gongxianggangqin.others.SwipeItemLayout;
import com.ywp.addresspickerlib.AddressPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the address list, adding with the region picker, editing, deleting by swipe. */
public class AddressTest extends AppTestBase {
    /**
     * Set by openList and used by every later helper.
     */
    private ActivityController<ShouhuoDizhiActivity> list;

    @Test
    public void addedAddressShowsInTheListAndASwipedDeleteRemovesIt() {
        openList();
        // The empty view showing means the seed user starts with no addresses.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.empty).getVisibility());

        XinjianDizhiActivity form = openForm(list.get().findViewById(R.id.add));
        EditText region = form.findViewById(R.id.edtx3);
        // Focusing the region field opens the picker, and picking a region closes it again.
        region.requestFocus();
        assertEquals(View.VISIBLE, form.findViewById(R.id.apvAddress).getVisibility());
        pickRegion(form, "江苏省", "南京市", "玄武区");
        assertEquals("江苏省南京市玄武区", region.getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.apvAddress).getVisibility());
        // The region is passed as null so the picked value is kept rather than retyped.
        fill(form, "张三", "13900001111", null, "中山路1号", true);
        click(form, R.id.rightBt);
        backToList(form);

        View row = row("张三");
        List<String> texts = texts(row);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "张三", "13900001111", "江苏省南京市玄武区中山路1号", "默认")));
        assertEquals(View.GONE, list.get().findViewById(R.id.empty).getVisibility());

        // Drags from 90% to 10% of the row width, far enough to open the menu fully.
        swipe(row, 0.9f, 0.1f);
        click(viewWithText(row, "删除"));
        assertTrue(screen(list.get()).toString(), screen(list.get()).contains("您确定要删除此地址吗？"));
        click(dialogView(list.get(), "确定"));
        frame();
        assertFalse(screen(list.get()).toString(), screen(list.get()).contains("张三"));
        // A fresh list reloads the addresses, showing that the delete reached the server.
        Activity reopened = start(ShouhuoDizhiActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void editReplacesTheAddressAndOnlyOneStaysDefault() {
        openList();
        add("张三", "13900001111", "旧街1号", true);
        add("李四", "13900002222", "北路2号", true);
        // Saving a second default leaves exactly one 默认 in the list.
        assertEquals(1, Collections.frequency(screen(list.get()), "默认"));
        assertTrue(texts(row("李四")).contains("默认"));

        XinjianDizhiActivity form = openForm(viewWithText(row("张三"), "编辑"));
        assertEquals("张三", text(form, R.id.edtx1));
        assertEquals("13900001111", text(form, R.id.edtx2));
        // The add helper always picks this region, so the edit form must load it back.
        assertEquals("北京市北京市东城区", text(form, R.id.edtx3));
        assertEquals("旧街1号", text(form, R.id.edtx4));
        // The box is unchecked because 李四 became the default after 张三.
        assertFalse(((CheckBox) form.findViewById(R.id.checkbox)).isChecked());
        // A null phone keeps the loaded number, while the name and street are replaced.
        fill(form, "张三丰", null, null, "新街9号", true);
        click(form, R.id.rightBt);
        backToList(form);

        List<String> shown = screen(list.get());
        assertTrue(shown.toString(), shown.contains("北京市北京市东城区新街9号"));
        // The old name and street must be gone, showing the edit replaced the row instead of
        // adding another.
        assertFalse(shown.toString(), shown.contains("张三") || shown.contains("北京市北京市东城区旧街1号"));
        assertEquals(1, Collections.frequency(screen(list.get()), "默认"));
        assertTrue(texts(row("张三丰")).contains("默认"));
        List<String> stored = screen(start(ShouhuoDizhiActivity.class));
        assertTrue(stored.toString(), stored.contains("张三丰") && stored.contains("李四") && !stored.contains("张三"));
    }

    @Test
    public void anEmptyFieldShowsTheHintAndSendsNothing() {
        openList();
        XinjianDizhiActivity form = openForm(list.get().findViewById(R.id.add));
        form.findViewById(R.id.edtx3).requestFocus();
        pickRegion(form, "北京市", "北京市", "东城区");
        fill(form, "张三", "13900001111", null, null, false);
        ShadowToast.reset();
        click(form, R.id.rightBt);

        // The message appears as on-screen text, not as a toast, which is why the toast count is
        // checked as 0.
        assertTrue(screen(form).toString(), screen(form).contains("请完善地址信息"));
        assertFalse(form.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
        Activity reopened = start(ShouhuoDizhiActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void aSwipeRevealsDeleteOnlyPastHalfTheMenuAndATapClosesIt() {
        openList();
        add("张三", "13900001111", "中山路1号", false);
        SwipeItemLayout row = (SwipeItemLayout) row("张三");
        View delete = viewWithText(row, "删除");
        assertTrue(row.getMenuWidth() > 0);
        assertFalse(shows(row, delete));

        // With a 180 px menu on a 1080 px row, third is 180 / 1080 / 3 ≈ 0.056. Swiping from 0.5
        // to about 0.444 moves 60 px, under half the menu, so the row snaps back to scrollX 0.
        float third = (float) row.getMenuWidth() / row.getWidth() / 3;
        swipe(row, 0.5f, 0.5f - third);
        assertEquals(0, row.getScrollX());
        assertFalse(shows(row, delete));

        // A full swipe opens the menu exactly: scrollX equals the menu width.
        swipe(row, 0.9f, 0.1f);
        assertEquals(row.getMenuWidth(), row.getScrollX());
        assertTrue(shows(row, delete));

        // With from equal to to, this is a tap. It closes the open menu and must not open any
        // screen.
        swipe(row, 0.3f, 0.3f);
        assertEquals(0, row.getScrollX());
        assertFalse(shows(row, delete));
        assertNull(shadowOf(list.get()).getNextStartedActivity());
    }

    // ------------------------------------------------------------ helpers

    /** Logs the seed user in, then 我的 → 收货地址. */
    private void openList() {
        Activity main = mePage(logIn());
        frame();
        // The entry row is placed by scrolling the RecyclerView to position 6 before its text is
        // searched for.
        find(main.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(6);
        frame();
        View entry = viewWithText(main.getWindow().getDecorView(), "收货地址");
        // Climbs to the RecyclerView's direct child so the click reaches the row itself rather
        // than a text inside it.
        while (!(entry.getParent() instanceof RecyclerView))
            entry = (View) entry.getParent();
        click(entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        // Builds the list from the captured intent so this test holds its controller and drives
        // its lifecycle.
        list = Robolectric.buildActivity(ShouhuoDizhiActivity.class, intent).setup();
        frame();
    }

    /** Clicks a button of the list that opens the form; the list goes to the background. */
    private XinjianDizhiActivity openForm(View button) {
        click(button);
        XinjianDizhiActivity form = (XinjianDizhiActivity) next(list.get());
        // Pausing and stopping the list mirrors the form covering it.
        list.pause().stop();
        return form;
    }

    /** The form has closed itself: the list comes back to the front. */
    private void backToList(Activity form) {
        // Puts the last toast in the failure message, since a refused save usually shows one.
        assertTrue("form still open: " + lastToast(), form.isFinishing());
        list.restart().resume();
        frame();
    }

    private void add(String name, String tel, String street, boolean isDefault) {
        XinjianDizhiActivity form = openForm(list.get().findViewById(R.id.add));
        form.findViewById(R.id.edtx3).requestFocus();
        pickRegion(form, "北京市", "北京市", "东城区");
        fill(form, name, tel, null, street, isDefault);
        click(form, R.id.rightBt);
        backToList(form);
    }

    /** Types into the non-null fields and sets the default box. */
    private void fill(Activity form, String name, String tel, String region, String street, boolean isDefault) {
        // The two arrays are parallel: values[i] is typed into ids[i].
        String[] values = {name, tel, region, street};
        int[] ids = {R.id.edtx1, R.id.edtx2, R.id.edtx3, R.id.edtx4};
        for (int i = 0; i < 4; i++)
            if (values[i] != null)
                type(form, ids[i], values[i]);
        CheckBox box = form.findViewById(R.id.checkbox);
        // Clicks only when the box differs from the wanted state, because each click toggles it.
        if (box.isChecked() != isDefault)
            click(box);
    }

    /** Taps province, city and area in the open picker, then 确定. */
    private void pickRegion(Activity form, String... names) {
        AddressPickerView picker = form.findViewById(R.id.apvAddress);
        ListView choices = find(picker, ListView.class);
        for (String name : names) {
            int i = 0;
            // The same ListView is searched for each level in turn. After a tap and idle it holds
            // the next level's choices.
            while (!name.equals(choices.getAdapter().getItem(i)))
                i++;
            choices.performItemClick(null, i, i);
            idle();
        }
        click(viewWithText(picker, "确定"));
    }

    /**
     * Casts whatever firstView returns for the type test to the requested class.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        return type.cast(firstView(view, type::isInstance));
    }

    /** The list row showing that name. */
    private View row(String name) {
        return row((RecyclerView) list.get().findViewById(R.id.recycler), name);
    }

    /** Whether any part of child shows inside the row's bounds, given how far the row is scrolled. */
    private static boolean shows(View row, View child) {
        // With a 1080 px row and the delete button at left 1080, it is hidden at scrollX 0 (1080 <
        // 1080 is false) and shown at scrollX 180 (900 < 1080).
        return child.getLeft() - row.getScrollX() < row.getWidth();
    }

    /** A finger drag across the row, from and to fractions of its width, sent to the RecyclerView. */
    private void swipe(View row, float from, float to) {
        RecyclerView recycler = list.get().findViewById(R.id.recycler);
        // Uses the row's middle in RecyclerView coordinates, because the events go to the
        // RecyclerView and not to the row.
        float y = row.getTop() + row.getHeight() / 2f;
        float x0 = row.getWidth() * from, x1 = row.getWidth() * to;
        long down = SystemClock.uptimeMillis();
        touch(recycler, down, MotionEvent.ACTION_DOWN, x0, y);
        // Five equal steps: on a 1000 px row from 0.9 to 0.1, x runs 900, 740, 580, 420, 260, 100.
        for (int i = 1; i <= 5; i++)
            touch(recycler, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y);
        touch(recycler, down, MotionEvent.ACTION_UP, x1, y);
        frame();
    }

    private static void touch(RecyclerView recycler, long down, int action, float x, float y) {
        // Every event of one gesture shares the same down time, and metaState is 0.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        recycler.dispatchTouchEvent(e);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        e.recycle();
    }

    /** Lets a frame pass so new rows are laid out. */
    private void frame() {
        idle();
        // Advances the clock 100 ms so delayed layout and scroll work runs, then idles again for
        // whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idle();
    }
}

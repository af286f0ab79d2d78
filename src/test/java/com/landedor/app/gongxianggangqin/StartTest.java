/*
 * Robolectric tests of the app's first screens, all driven through AppTestBase helpers. They walk
 * from the launcher's welcome screen to the main screen and its three pages. They also check that
 * switching pages before a page's list arrives raises no RxJava error, that the Me page's order
 * links open log-in when no user is cached, and that every manifest activity starts once a user is
 * logged in.
 */
package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.MainActivity;
import com.landedor.app.gongxianggangqin.activity.WelcomeActivity;
import com.landedor.app.gongxianggangqin.activity.XinjianDizhiActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    @Test
    public void launcherShowsGuideThenMainWithItsThreePages() {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(screen(welcome).toString(), screen(welcome).contains("立即体验"));
        click(welcome, R.id.enter);
        Activity main = next(welcome);
        assertTrue(main instanceof MainActivity);
        assertTrue(screen(main).toString(), screen(main).contains("拼团"));
        click(main, R.id.text2);
        assertTrue(screen(main).toString(), screen(main).contains("立即购买"));
        click(main, R.id.text3);
        assertTrue(screen(main).toString(), screen(main).contains("我的钱包"));
    }

    @Test
    public void leavingAPageBeforeItsListArrivesIsHarmless() {
        // The list is left empty unless RxJava reports an error that no subscriber can take.
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a device
        // By default RxJava rethrows such errors to the thread's uncaught handler, so collecting
        // them here lets the test check them instead of dying.
        RxJavaPlugins.setErrorHandler(crashes::add);
        MainActivity main = logIn();
        // Each pass shows a page and at once leaves it (0→1, 1→2, 2→0), so a page's request is
        // still in flight when its fragment goes; idle then lets the late answers land. The last
        // pass ends on page 0, which is why the check below looks for the home text.
        for (int page = 0; page < 3; page++) {
            main.showPage(page);
            // Commits the fragment switch now, so the page is really attached before the next
            // switch replaces it.
            main.getSupportFragmentManager().executePendingTransactions();
            main.showPage((page + 1) % 3);
            main.getSupportFragmentManager().executePendingTransactions();
            idle();
        }
        assertTrue(screen(main).toString(), screen(main).contains("拼团"));
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void loggedOutTheOrderLinksOfTheMePageOpenLogIn() {
        Activity main = mePage(home());
        View header = ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(0);
        for (int id : new int[]{R.id.quanbuBt, R.id.layout3}) {
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // start caused by its own click.
            click(header.findViewById(id));
            assertEquals(LogInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyActivityInTheManifestOpensOnceAUserIsCached() throws Exception {
        logIn();
        // Sets a static flag on XinjianDizhiActivity before the loop starts every activity, that
        // one included.
        XinjianDizhiActivity.setIsXinjian(true);
        String name = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(name, PackageManager.GET_ACTIVITIES).activities;
        // Guards against a short or empty activity list making the loop below pass without testing
        // anything.
        assertTrue(activities.length > 20);
        for (ActivityInfo info : activities)
            start(Class.forName(info.name).asSubclass(Activity.class));
    }
}

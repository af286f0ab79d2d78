package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.landedor.app.gongxianggangqin.activity.MainActivity;
import com.landedor.app.gongxianggangqin.activity.WelcomeActivity;
import com.landedor.app.gongxianggangqin.activity.XinjianDizhiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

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
    public void everyActivityInTheManifestOpensOnceAUserIsCached() throws Exception {
        logIn();
        XinjianDizhiActivity.setIsXinjian(true);
        String name = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(name, PackageManager.GET_ACTIVITIES).activities;
        assertTrue(activities.length > 20);
        for (ActivityInfo info : activities)
            start(Class.forName(info.name).asSubclass(Activity.class));
    }
}

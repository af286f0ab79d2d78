package com.landedor.app.gongxianggangqin;

import android.app.Activity;

import com.landedor.app.gongxianggangqin.activity.MainActivity;
import com.landedor.app.gongxianggangqin.activity.WelcomeActivity;

import org.junit.Test;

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
        assertTrue(screen(main).toString(), screen(main).contains("首页"));
    }
}

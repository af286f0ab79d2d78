package com.landedor.app.gongxianggangqin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (bin/start.sh, not part of the test run): launches the manifest's launcher as the
 * host does, against the in-process API stand-in, and walks welcome -> main -> home / cart / me. Each
 * screen's visible texts are printed; with native graphics (x86) a PNG of each goes to target/screens.
 */
public class StartApp extends AppTestBase {
    private int shot;

    @Test
    public void start() throws IOException {
        Activity welcome = launch();
        show("welcome", welcome);
        click(welcome, R.id.enter);
        Activity main = next(welcome);
        show("home", main);
        click(main, R.id.text2);
        show("cart", main);
        click(main, R.id.text3);
        show("me", main);
    }

    private void show(String name, Activity activity) throws IOException {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : screen(activity))
            System.out.println("   " + text);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")))
            return;
        for (int i = 0; i < 5; i++) { // Picasso's images come through messages that wait on the host's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            idle();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shot) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }
}

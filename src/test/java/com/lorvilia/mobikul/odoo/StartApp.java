package com.lorvilia.mobikul.odoo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorvilia.mobikul.odoo.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import storeserver.StoreServer;

/**
 * Starts the app as the README says (not part of the test run): the store server stand-in, then the launcher
 * until the home screen shows; prints the screen's texts and writes target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StoreServer server = StoreServer.start();
        try {
            HomeActivity home = AppDriver.startAtHome();
            // Sleeps in real time, then idles once more, so work that finishes during the pause
            // reaches the screen before it is read.
            Thread.sleep(1500);
            AppDriver.idleUntil(() -> true);
            View screen = home.getWindow().getDecorView();
            System.out.println("Home screen texts: " + AppDriver.visibleTexts(screen));
            // The bitmap takes the laid-out size of the decor view under the w411dp-h891dp
            // qualifiers, at 4 bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist.
            try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home-screen.png (" + screen.getWidth() + "x" + screen.getHeight() + ")");
        } finally {
            // Stops the server even when the start or the screenshot throws.
            server.stop();
        }
    }
}

package com.alreto.aimprosoftchat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The README's start command (not part of the test run): boots the app under Robolectric from its manifest
 * against the stub chat server, launches LaunchActivity with the launcher intent, prints the visible texts of
 * the screen reached and saves a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        AppDriver app = AppDriver.start();
        try {
            Activity screen = app.launch();
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            for (String text : AppDriver.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            File picture = new File("target/start-screen.png");
            savePicture(screen, picture);
            System.out.println("Picture: " + picture.getAbsolutePath());
        } finally {
            app.stop();
        }
    }

    private static void savePicture(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package com.jalderel.audio;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalderel.audio.databinding.ActivityMainBinding;
import com.jalderel.audio.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import host.ServiceServer;

/**
 * How a person starts the app here: {@code mvn -q test -Dtest=AppStart}. Grants the app's
 * permissions, sets up the host stand-ins (device and servers), launches MainActivity under
 * Robolectric, prints the texts the home page shows and writes a picture of the screen to
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = ScreenTestSupport.device();
        ServiceServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work posted during setup, so the home page is filled in before its texts are
        // read.
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080x1920 layout, the same size as the bitmap below, so the drawing fills the
        // whole picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        // The home page and the tab bar; the other pages are created beside it, off the screen.
        collectTexts(activity.getSupportFragmentManager().getFragments().get(0).getView(), texts);
        // The content view's first child is the root of the activity_main layout, which
        // ActivityMainBinding wraps.
        ActivityMainBinding main = DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        collectTexts(main.tabLayout, texts);
        System.out.println("Home page of " + app.getString(R.string.app_name) + ":");
        System.out.print(texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream does not create the
        // target folder, so it must already exist.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Walks the views depth-first, so texts print in layout order. Hidden views are skipped
     * together with all their children, and empty texts are skipped too.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

/*
 * Boots the app's launcher activity under Robolectric against a local StageServer and reports what
 * it shows. main runs the single launch method through JUnitCore. launch takes the shared server
 * from TestServer, which also points the app's REST base URL at it, and starts the activity the
 * package manager names as launcher. It then prints the view tree through the recursive print and
 * draws the decor view into target/app.png, at the screen size the class's qualifiers fix, with
 * native graphics so the drawing has real pixels.
 */
package com.cydafen.stagebao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydafen.stagebao.server.StageServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the server stand-in on this machine, points the app at it, boots the launcher
 * activity under Robolectric, prints its view tree and writes target/app.png. Not a test (Surefire's
 * default includes don't match this name). Run with
 *   mvn -q test-compile exec:java -Dexec.mainClass=com.cydafen.stagebao.LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StageServer server = TestServer.get();
        System.out.println("== server stand-in at " + server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // The launcher component is looked up, not named, so the run follows whatever the manifest
        // declares.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is attached and laid out before it is printed and drawn.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs work the activity posted to the main looper during start-up, so the tree and
        // the screenshot include its effects.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getName() + " (application " + context.getClass().getName() + ")");
        print(root, "");

        // The bitmap takes the root's laid-out size; at mdpi one dp is one pixel, so it follows
        // the 360 by 640 dp screen of the qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/app.png");
        server.stop();
    }

    /**
     * Prints one line per visible view, indented two spaces per level: simple class name, id entry
     * name, any non-empty text in quotes, then width x height. A TextView with id title and text
     * Hi, 200 by 40, one level down, prints as '  TextView #title "Hi" [200x40]'. A view that is
     * not VISIBLE is skipped with its whole subtree.
     */
    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids made at run time have no resource entry, so the lookup throws and the line
                // goes without a name.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        line.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) {
        // Set before JUnitCore builds the Robolectric runner, so the run sees it from the start.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The exit status is 0 only when launch passed; each failure's trace has already been
        // printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

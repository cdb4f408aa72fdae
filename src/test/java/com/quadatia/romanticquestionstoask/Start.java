/*
 * Runs the Home test through JUnit from a main method, so the app can start under Robolectric
 * outside a test task and print its home screen. showHome, which MainActivityTest also uses,
 * launches MainActivity with the package's launch intent and polls until every visible cell has an
 * image. The exit code tells whether the run succeeded.
 */
package com.quadatia.romanticquestionstoask;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.romanticquestionstoask.UI.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, and prints what the home screen shows.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Home.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 on success and 1 on any failure, so a script can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Launches the app as the launcher does, then idles the main looper until Glide has set every
     * cell's image, or about ten seconds have passed.
     */
    static RecyclerView showHome() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // At most 500 rounds of an idle and a 20 ms sleep, 500 × 20 = 10,000 ms. The sleep lets
        // image loads on background threads finish, and the idle then runs the callbacks they
        // posted.
        for (int i = 0; i < 500 && !imagesSet(grid); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return grid;
    }

    private static boolean imagesSet(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.imgVwGridImage)).getDrawable() == null) {
                return false;
            }
        }
        // An empty grid counts as not ready, so the loop keeps waiting instead of returning at
        // once with no cells.
        return grid.getChildCount() > 0;
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Home {

        @Test
        public void print() throws InterruptedException {
            RecyclerView grid = showHome();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                TextView name = cell.findViewById(R.id.grid_text);
                ImageView image = cell.findViewById(R.id.imgVwGridImage);
                // Prints one line per visible cell, for example "Deep Talk: image set".
                System.out.println(name.getText() + ": image " + (image.getDrawable() == null ? "not set" : "set"));
            }
        }
    }
}

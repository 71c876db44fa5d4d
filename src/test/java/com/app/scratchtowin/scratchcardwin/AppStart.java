/*
 * Works as a smoke run rather than a set of checks: it passes when every launcher activity builds
 * and resumes without throwing, and it fails when none is declared or one of them fails to start.
 */
package com.app.scratchtowin.scratchcardwin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start: does the host's part. Asks the package manager for the launcher activities that the
 * manifest declares, starts each one and prints its class and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Limiting the query to this package keeps other installed apps' activities out of the
        // result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> screens = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        if (screens.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        for (ResolveInfo screen : screens) {
            // asSubclass throws ClassCastException if a declared launcher class is not an
            // Activity.
            Class<? extends Activity> type =
                    Class.forName(screen.activityInfo.name).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and visible, so its views
            // exist before the walk.
            Activity activity = Robolectric.buildActivity(type).setup().get();
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println(type.getSimpleName() + ":" + texts);
        }
    }

    static void collectTexts(View view, StringBuilder texts) {
        // isShown also checks every ancestor, so text inside a hidden parent is skipped; buttons
        // are TextViews, so their labels are collected too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

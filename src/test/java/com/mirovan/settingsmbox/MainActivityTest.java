/*
 * Checks under Robolectric that the package's launcher intent resolves to MainActivity and that
 * launching it shows the main settings views.
 */
package com.mirovan.settingsmbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; if there is none, it is null
        // and the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so onCreate has already
        // set the content view.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] mainScreen = {R.id.settings_top_layout, R.id.settingsContent01, R.id.settingsContent02,
                R.id.settingsContent03, R.id.settingsContent04, R.id.settings_content_postion, R.id.screen_adjust_line};
        for (int id : mainScreen) {
            // The id's resource entry name is the failure message, so a failure names the missing
            // view.
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }
    }
}

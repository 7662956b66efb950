/*
 * Checks the app's resources under Robolectric: the kept R.java must match the aapt-generated one,
 * sample values must resolve by id, each layout must inflate, and each id must occur in some
 * layout.
 */
package com.mirovan.settingsmbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aaptNumbersTheResourcesAsRJavaDoes() throws Exception {
        // Reads the aapt output from target/aapt, so that file must exist before this test runs.
        String built = Files.readString(Path.of("target/aapt/R.java"));
        String kept = Files.readString(Path.of("src/main/java/com/mirovan/settingsmbox/R.java"));
        // Compares from the first "package " onward, ignoring whatever precedes it in the
        // generated file; without that word indexOf gives -1 and substring throws.
        assertEquals(kept, built.substring(built.indexOf("package ")));
    }

    @Test
    public void eachKindOfValueResolvesByItsId() {
        Resources resources = context.getResources();
        assertEquals("Settings", resources.getString(R.string.app_name));
        assertArrayEquals(new String[] {"Simplified Chinese", "English", "Traditional Chinese"},
                resources.getStringArray(R.array.cec_language));
        assertEquals(0, resources.getStringArray(R.array.citys_35).length);
        // getDimensionPixelSize converts the dimension to whole pixels at the test's display
        // density.
        assertEquals(16, resources.getDimensionPixelSize(R.dimen.activity_vertical_margin));
        assertEquals(R.style.AppTheme, context.getApplicationInfo().theme);
        assertEquals("AppBaseTheme", resources.getResourceEntryName(R.style.AppBaseTheme));
        assertEquals(1, resources.getDrawable(R.drawable.wifi_level_05, null).getIntrinsicWidth());
    }

    @Test
    public void everyLayoutInflatesAndHoldsEveryId() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<View> roots = new ArrayList<>();
        // Reflection over R.layout's public fields inflates every layout with no parent, so a
        // layout that cannot inflate fails here.
        for (Field layout : R.layout.class.getFields()) {
            roots.add(inflater.inflate(layout.getInt(null), null));
        }
        for (Field id : R.id.class.getFields()) {
            int value = id.getInt(null);
            // Each id must be found in at least one inflated tree; the id's field name is the
            // failure message.
            assertTrue(id.getName(), roots.stream().anyMatch(root -> root.findViewById(value) != null));
        }
    }
}

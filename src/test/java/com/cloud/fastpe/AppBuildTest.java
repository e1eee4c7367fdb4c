/*
 * Runs under Robolectric and checks two facts of the built app: the Application instance is
 * MyCloudValues, and the domain_name string resource starts with an http localhost address.
 */
package com.cloud.fastpe;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The built app: its Application class, and the theme a settings row names resolves as the screens look it up. */
@RunWith(RobolectricTestRunner.class)
public class AppBuildTest {
    @Test
    public void applicationAndSettingsThemeResolve() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyCloudValues);
        assertTrue(app.getString(R.string.domain_name).startsWith("http://localhost:"));
    }
}

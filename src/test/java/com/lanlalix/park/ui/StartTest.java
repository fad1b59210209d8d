/*
 * Checks where the splash screen sends the user: launch() asserts the launcher intent targets
 * SplashActivity, runs it through setup and returns the intent it started next, and each test sets
 * stored state before launching.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    /** Starts the launcher activity the manifest names and returns what it opened. */
    private Intent launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanlalix.park");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return nextStarted(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
    }

    @Test
    public void firstStartOpensTheGuide() {
        // With no 'isfirst' value stored by this test, the splash opens the guide.
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void laterStartOpensLoginOrMain() {
        // Storing 'isfirst' as '1' moves the route to the verification login; after signIn() the
        // same launch reaches MainActivity.
        PreferenceUtil.put("isfirst", "1");
        assertEquals(VerificationLoginActivity.class.getName(), launch().getComponent().getClassName());
        signIn();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}

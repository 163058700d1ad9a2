/*
 * Checks that confirming the night-mode switch turns dark mode on, leaves getSystemMode false and
 * restarts the app at SplashActivity.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.common.NightModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NightModeSwitcherTest {

    @Test
    public void confirmingFlipsTheDarkModeAndRestartsFromTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // The Robolectric application starts out light, so the later assertTrue shows that
        // onConfirm flipped the mode.
        assertFalse(NightModeUtil.isDark(app));

        new NightModeSwitcher(app).onConfirm();

        assertTrue(NightModeUtil.isDark(app));
        assertFalse(NightModeUtil.getSystemMode(app));
        // The restart is read from the application's shadow, which records started activities; if
        // none was started, the null intent throws on the next line.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }
}

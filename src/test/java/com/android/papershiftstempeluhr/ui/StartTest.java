/*
 * Checks where the splash screen sends the user and how the walkthrough behaves, with each screen
 * run under Robolectric. A first start goes to the walkthrough; later starts go to the login
 * screen when there is no session, or when the session still needs its two-factor step, and that
 * session key is then removed. The tests share one preference store, read through prefs(), with
 * the screens they start. Because of that, two splash runs in one test see different state: the
 * first run clears the first-start flag that the second one reads. The walkthrough test swipes the
 * pager through three pages and then taps its login button.
 */
package com.android.papershiftstempeluhr.ui;

import static com.android.papershiftstempeluhr.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;
import com.android.papershiftstempeluhr.ui.splashscreen.view.SplashScreenActivity;
import com.android.papershiftstempeluhr.ui.walkthrough.view.WalkThroughActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash screen's routing and the walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds and sets up a new splash, checks its version label and advances the main looper. It
     * asserts that the splash has finished and returns the intent it started.
     * getNextStartedActivity takes that intent off the queue, so a second call in the same test
     * reads the second splash's route, not the first one's.
     */
    private Intent routeFromSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("v2.13.0 (build 2184)",
                ((TextView) splash.findViewById(R.id.activity_splash_screen_app_version_name)).getText().toString());
        // idleFor moves the paused looper's clock ahead, so messages posted with a delay of up to
        // 1600 ms run; plain idle() would only run what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheWalkthroughOnce() {
        // The first route also sets the first-start flag to false, as the next line checks, and
        // that is why the next call in this test sees the login route.
        assertEquals(WalkThroughActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        assertFalse(prefs().isFirstStart());
        // without a session the next start goes to the login screen
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void sessionWithoutCompletedTwoFactorIsClearedAndGoesToLogin() {
        // A stored key together with the two-factor-required flag stands for a login that was not
        // completed.
        prefs().saveSessionKey("key");
        prefs().setIs2faRequired(true);
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        // Reaching login is not enough here: the splash must also delete the half-finished key.
        assertNull(prefs().loadSessionKey());
    }

    @Test
    public void walkthroughPagesFollowTheSwipesAndItsButtonOpensLogin() {
        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        // Lets the pager lay out its first page before the description is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This one view is read again after each swipe, so its text is expected to follow the
        // current page.
        TextView description = walkThrough.findViewById(R.id.tv_custom_tutorial_layout_description);
        assertEquals(walkThrough.getString(R.string.walk_through_step1_description), description.getText().toString());
        ViewPager pager = walkThrough.findViewById(R.id.viewPager);
        // Moves one page forward from the current item; two moves lead from step 1 to step 3.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(walkThrough.getString(R.string.walk_through_step2_description), description.getText().toString());
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(walkThrough.getString(R.string.walk_through_step3_description), description.getText().toString());

        // The button is pressed on the last page, after both swipes.
        walkThrough.findViewById(R.id.btn_walkthrough_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(walkThrough).getNextStartedActivity().getComponent().getClassName());
    }
}

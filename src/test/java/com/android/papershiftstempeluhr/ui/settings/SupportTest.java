/*
 * Drives the support screen, the chat page, a pushed web page and the feedback prompts under
 * Robolectric, against a local HTTP server that each test starts and stops. Each test builds real
 * activities, taps their views, and checks what followed: the next started intent, the latest
 * toast, the URL a WebView loaded or the latest dialog. Results that arrive in the background are
 * polled with waitUntil. Results on the main thread only need the main looper idled. Shared
 * preferences carry state both ways, such as the crash-reporting flag, the days the app was opened
 * and the login session.
 */
package com.android.papershiftstempeluhr.ui.settings;

import static com.android.papershiftstempeluhr.AppTestSupport.prefs;
import static com.android.papershiftstempeluhr.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.android.papershiftstempeluhr.AppTestSupport;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.standin.StandInServer;
import com.android.papershiftstempeluhr.ui.UrlWebViewActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity;
import com.android.papershiftstempeluhr.ui.shift.view.ShiftPlanDetailActivity;
import com.android.papershiftstempeluhr.ui.shift.view.ShiftPlanDetailTest;
import com.android.papershiftstempeluhr.ui.splashscreen.view.SplashScreenActivity;
import com.android.papershiftstempeluhr.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
import java.util.Arrays;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Support, chat, push-message page and the feedback prompts, against the company-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class SupportTest {
    /**
     * Replaced for every test in setUp and stopped in tearDown, so no test reuses another's server
     * or port.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void supportOpensFromTheCalendarMenuAndItsButtonsWork() {
        // Uses the shift-plan detail tests' login helper, so the session is written the same way
        // as there.
        ShiftPlanDetailTest.logIn("david@example.com", "david1234");
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // The support entry sits in the overflow popup, so the popup must be open before its item
        // can be clicked.
        calendar.findViewById(R.id.shift_plan_activity_overflow_menu).performClick();
        ShiftPlanDetailTest.clickPopupItem(R.id.menu_support);
        // Robolectric only records the started intent, so the support activity is then built from
        // that intent by hand.
        Intent supportIntent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), supportIntent.getComponent().getClassName());

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, supportIntent).setup().get();
        // The local click helper idles the main looper after each tap, so the next tap on the
        // other button is not swallowed.
        click(support.findViewById(R.id.settings_support_contact_us_button_chat));
        assertEquals(MeliboChatSupportActivity.class.getName(), shadowOf(support).getNextStartedActivity().getComponent().getClassName());
        click(support.findViewById(R.id.support_helpdesk_contact_us_btn));
        Intent faq = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        // The FAQ is handed to another app as an ACTION_VIEW intent whose data is the URL from the
        // string resources.
        assertEquals(support.getString(R.string.settings_support_faq_url), faq.getDataString());

        // no app can show the page: a toast instead of a crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, an intent that no registered activity resolves fails to
        // start, and the toast shows that failure is handled.
        click(support.findViewById(R.id.support_helpdesk_contact_us_btn));
        assertEquals(support.getString(R.string.browser_not_found), ShadowToast.getTextOfLatestToast());

        // Reading the old value keeps the check independent of the default, because the tap must
        // flip the flag either way.
        boolean before = prefs().isCrashReportingEnabled();
        ((SwitchCompat) support.findViewById(R.id.settings_general_crash_reporting_switch)).performClick();
        assertEquals(!before, prefs().isCrashReportingEnabled());
    }

    @Test
    public void chatLoadsItsPageOnlineAndOffersRetryOffline() {
        // Keeps the current network info so it can be restored once the offline part is done.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MeliboChatSupportActivity chat = Robolectric.buildActivity(MeliboChatSupportActivity.class).setup().get();
        WebView page = chat.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.networkErrorTV).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.retryBtn).getVisibility());
        // Nothing is loaded while offline, so a null last-loaded URL shows the page load was
        // skipped.
        assertNull(shadowOf(page).getLastLoadedUrl());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Retry rechecks the connection, so the network must be restored before the tap.
        chat.findViewById(R.id.retryBtn).performClick();
        assertEquals(chat.getString(R.string.chat_support_url), shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, chat.findViewById(R.id.networkErrorTV).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void aUrlPushMessageOpensItsPage() {
        // The pushed address points at the local server, so the test controls the host.
        String url = "http://localhost:" + server.getPort() + "/faq";
        // The extras shape the splash intent like a push message, with type URL and the page
        // address under the activity's URL key.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("google.sent_time", 1L).putExtra("type", "URL").putExtra(UrlWebViewActivity.URL_EXTRA, url);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, push).setup().get();
        // The splash screen waits its configured duration before routing, so idling 100 ms past it
        // lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.INSTANCE.splashScreenDurationCompat() + 100));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UrlWebViewActivity.class.getName(), next.getComponent().getClassName());
        UrlWebViewActivity page = Robolectric.buildActivity(UrlWebViewActivity.class, next).setup().get();
        // The WebView shadow records the last URL, which proves the pushed address itself was
        // loaded.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_notification_url)).getLastLoadedUrl());
    }

    @Test
    public void aSuccessfulApplyAsksForFeedbackFirstThenForARating() {
        ShiftPlanDetailTest.logIn("david@example.com", "david1234");
        // opened on the two days before and never asked: opening today makes feedback due
        prefs().setDaysUserOpenedApp(Arrays.asList(LocalDate.now().minusDays(2).toString(),
                LocalDate.now().minusDays(1).toString()));
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // Opens the detail of the 16:00 Kitchen shift; its action button switches between applying
        // and withdrawing.
        ShiftPlanDetailActivity detail = ShiftPlanDetailTest.open(calendar, "16:00", "Kitchen");
        TextView action = ShiftPlanDetailTest.details(detail).shiftPlanDetailsActionsButton;
        String withdraw = detail.getString(R.string.calendar_shift_plan_withdraw);
        action.performClick();
        // The sheet only appears after the apply request returns, so it is polled for instead of
        // checked at once.
        waitUntil("feedback sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing it leaves the latest dialog hidden, which the withdraw check below depends
        // on.
        ShadowDialog.getLatestDialog().dismiss();

        // withdrawing asks nothing; applying again, with feedback asked today, asks for a rating
        waitUntil("assigned", () -> withdraw.equals(action.getText().toString()));
        // The button only reads withdraw after the apply finished, so this tap withdraws.
        action.performClick();
        waitUntil("withdrawn", () -> !withdraw.equals(action.getText().toString()));
        // Had withdrawing opened a prompt, it would now be the latest dialog and showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        action.performClick();
        // The third tap applies again. The rating prompt is an AlertDialog, not a bottom sheet,
        // which tells the two prompts apart.
        waitUntil("rate-us dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(detail.getString(com.papershift.shared.uicomponents.R.string.uicomponents_rate_us_title),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    /** A tap; the buttons' debounce lets the next tap through once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

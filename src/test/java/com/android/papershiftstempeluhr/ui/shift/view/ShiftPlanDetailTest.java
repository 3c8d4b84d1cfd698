/*
 * Robolectric tests that drive the shift details screen against a local server, logged in as an
 * employee who may assign himself. Each test starts the server and logs in through the login and
 * location screens. It then builds the calendar, taps one of its cards and builds the details
 * activity from the intent the calendar started. Actions go through the details button and the
 * overflow popup menu. Server replies arrive asynchronously, so results are awaited with
 * waitUntil, which polls the bound views or the activity's view model. The offline cases clear the
 * ConnectivityManager's active network through its Robolectric shadow.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import static com.android.papershiftstempeluhr.AppTestSupport.prefs;
import static com.android.papershiftstempeluhr.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.AppTestSupport;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.databinding.ShiftPlanDetailFragmentBinding;
import com.android.papershiftstempeluhr.standin.StandInServer;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionActivity;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Shift details against the company-server stand-in, as David (employee of the Harbour Cafe, may
 * assign himself; seeded on today's 10:00 Kitchen shift).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ShiftPlanDetailTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so changes one test makes to shifts never
     * reach the next test.
     */
    private StandInServer server;
    private CalendarActivity calendar;
    /**
     * Set by each test through open(); openMenu, menu and menuItemIds read it, so they work only
     * after a test has opened a shift.
     */
    private ShiftPlanDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        // The server must be running before logIn posts the credentials.
        server = AppTestSupport.startServer();
        logIn("david@example.com", "david1234");
        // Built after logIn, so the calendar finds the current location already saved.
        calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openedFromTheCalendarShowsTheSeededShift() {
        detail = open(calendar, "10:00", "Kitchen");
        ShiftPlanDetailFragmentBinding view = details(detail);
        // Shift seeded with the logged-in employee already assigned, with one note and no
        // documents.
        assertEquals("10:00 - 18:00", text(view.shiftPlanActivityTimeText));
        assertEquals("Kitchen", text(view.shiftPlanActivityWorkingSessionAreaText));
        assertTrue(texts(view.shiftPlanDetailEmployeesRecycler).contains("David Lenz"));
        assertTrue(texts(view.shiftPlanDetailNotesRecycler).contains("Delivery arrives at 11:00, please check the cold store."));
        assertEquals(View.VISIBLE, view.shiftPlanDetailNoAttachmentsText.getVisibility());
    }

    @Test
    public void applyThenCancelChangesTheShiftAndTellsTheCalendar() {
        detail = open(calendar, "16:00", "Kitchen");
        ShiftPlanDetailFragmentBinding view = details(detail);
        // texts ends every TextView's text with a newline, so a single document row gives exactly
        // this string.
        assertEquals("Kitchen checklist.txt\n", texts(view.shiftPlanDetailDocumentsRecycler));
        // The first tap assigns the employee directly, because he may assign himself. The same
        // button then switches to the withdraw label.
        view.shiftPlanDetailsActionsButton.performClick();
        waitUntil("assigned", () -> texts(details(detail).shiftPlanDetailEmployeesRecycler).contains("David Lenz"));
        assertEquals(detail.getString(R.string.calendar_shift_plan_withdraw), text(details(detail).shiftPlanDetailsActionsButton));

        // The second tap on the same button withdraws, which leaves the shift with no employees
        // and shows the empty-list text.
        details(detail).shiftPlanDetailsActionsButton.performClick();
        waitUntil("withdrawn", () -> !texts(details(detail).shiftPlanDetailEmployeesRecycler).contains("David Lenz"));
        assertEquals(View.VISIBLE, details(detail).shiftPlanDetailEmployeesRecyclerNoEmployeeText.getVisibility());

        // Leaving the screen sets the result extra that tells the calendar the shift changed.
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra(ShiftPlanDetailActivity.SHIFT_PLAN_CHANGED_KEY, false));
    }

    @Test
    public void confirmTradeAndCancelTradeReachTheServer() {
        // the location's settings (confirming allowed) come with a refresh of the calendar
        refreshCalendar();
        // Confirming is offered only after the calendar refresh has stored the location's setting
        // in the preferences.
        waitUntil("confirm setting", () -> prefs().isConfirmAssignEnabled());
        detail = open(calendar, "10:00", "Kitchen");
        menu(R.id.menu_confirm);
        waitUntil("confirmed", () -> detail.viewModel.getShiftPlanEmployee().getConfirm() == 1);
        // menuItemIds opens the menu again and reports which of the confirm and trade items it
        // offers.
        assertFalse("confirm is offered only once", menuItemIds().contains(R.id.menu_confirm));

        menu(R.id.menu_trade);
        waitUntil("offered", () -> detail.viewModel.getShiftPlanEmployee().getTrade() == 1);
        // openMenu leaves the popup showing, so popupItem reads the newly built menu, where the
        // trade item now carries the cancel title.
        openMenu();
        assertEquals(detail.getString(R.string.cancel_trade), popupItem(R.id.menu_trade).getTitle().toString());
        // Tapping the same item while an offer is open reverts the offer instead of making a new
        // one.
        menu(R.id.menu_trade);
        waitUntil("offer withdrawn", () -> detail.viewModel.getShiftPlanEmployee().getTrade() == 0);
        // A synced value of 1 means the last change was accepted by the server.
        assertEquals(1, detail.viewModel.getShiftPlanEmployee().getSynced());
    }

    @Test
    public void anOfflineConfirmationIsSentOnTheNextRefresh() {
        refreshCalendar();
        waitUntil("confirm setting", () -> prefs().isConfirmAssignEnabled());
        detail = open(calendar, "10:00", "Kitchen");
        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can restore the same network info later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the app treats the device as offline and keeps the confirmation
        // local, with a synced value of 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        menu(R.id.menu_confirm);
        waitUntil("confirmed locally", () -> detail.viewModel.getShiftPlanEmployee().getConfirm() == 1);
        assertEquals(0, detail.viewModel.getShiftPlanEmployee().getSynced());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, this refresh must send the pending confirmation.
        refreshCalendar();
        long shift = detail.viewModel.getShiftPlan().getPsid();
        // Queries the server directly through the app's network service rather than the app's
        // local data. It asks for plans from today's midnight to this time tomorrow. It passes 10
        // and 1 as they stand, and waits for user id 4 among the shift's confirmed employees.
        waitUntil("confirmed on the server", () -> AppTestSupport.app().getAppComponent().papershiftNetworkService()
                .getShiftPlansByDate(10, 1, DateTime.now().withTimeAtStartOfDay().toString(), DateTime.now().plusDays(1).toString())
                .toBlocking().first().body().stream().anyMatch(plan -> plan.getPsid() == shift
                        && plan.getConfirmedEmployees().stream().anyMatch(user -> user.getId() == 4)));
    }

    @Test
    public void tradingAShiftTheEmployeeIsNotOnIsRefused() {
        // The logged-in employee is not on this shift. The refusal is checked right after the tap
        // without waiting, because clickPopupItem has already drained the main looper.
        detail = open(calendar, "07:00", "Service");
        menu(R.id.menu_trade);
        assertEquals(detail.getString(R.string.can_not_trade), ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail.viewModel.getShiftPlanEmployee().getTrade());
    }

    @Test
    public void offlineTheApplicationIsKeptUnsyncedAndShownAsApplied() {
        detail = open(calendar, "16:00", "Kitchen");
        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Changing the shadow does not broadcast anything by itself. The test sends
        // CONNECTIVITY_ACTION and idles the main looper so the offline bar is updated before the
        // check.
        detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.offline_bar_layout).getVisibility());

        details(detail).shiftPlanDetailsActionsButton.performClick();
        // The application is stored locally and unsynced. The button label follows separately, so
        // it is awaited too.
        waitUntil("applied locally", () -> detail.viewModel.getShiftPlanEmployee().isApplied());
        assertEquals(0, detail.viewModel.getShiftPlanEmployee().getSynced());
        waitUntil("shown as applied", () -> detail.getString(R.string.calendar_shift_plan_withdraw)
                .equals(text(details(detail).shiftPlanDetailsActionsButton)));
    }

    /** Logs in through the app's login screen; the user must have a single location. */
    public static void logIn(String email, String password) {
        // No location is ever tapped: the test waits for the login to queue its next activity,
        // then builds that activity from the queued intent. It relies on the location being saved
        // on its own, hence the single-location precondition.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_fragment_email_edt)).setText(email);
        ((TextView) login.findViewById(R.id.login_fragment_password_edt)).setText(password);
        login.findViewById(R.id.login_fragment_login_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        waitUntil("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Robolectric.buildActivity(LocationSelectionActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // A psid of 0 means no current location has been stored yet.
        waitUntil("location", () -> prefs().loadCurrentLocationPsid() != 0);
    }

    /** Taps the calendar's first card showing both texts and opens the details screen it asks for. */
    public static ShiftPlanDetailActivity open(CalendarActivity calendar, String time, String workingArea) {
        // A one-element array so the polling lambda, which can capture only effectively final
        // locals, can hand the found card back.
        View[] card = new View[1];
        waitUntil("card " + time + " " + workingArea, () -> {
            // the calendar's fragment comes once the employee's row is read
            RecyclerView list = calendar.findViewById(R.id.shift_plan_fragment_recycler_view);
            // Null until the calendar's fragment exists, so the poll simply tries again.
            if (list == null) return false;
            // Only the laid-out children are scanned, and the loop stops at the first hit.
            // Matching is by substring anywhere on the card, so "10:00" also matches "10:00 -
            // 18:00".
            for (int i = 0; i < list.getChildCount() && card[0] == null; i++) {
                String all = texts(list.getChildAt(i));
                if (all.contains(time) && all.contains(workingArea)) card[0] = list.getChildAt(i);
            }
            return card[0] != null;
        });
        card[0].performClick();
        // Takes the intent the card tap queued, which removes it from the shadow's queue.
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        ShiftPlanDetailActivity detail = Robolectric.buildActivity(ShiftPlanDetailActivity.class, intent).setup().get();
        // Waits for the shift's time text and the view model's shift employee, since the tests
        // read getShiftPlanEmployee right after open returns.
        waitUntil("details", () -> !text(details(detail).shiftPlanActivityTimeText).isEmpty()
                && detail.viewModel.getShiftPlanEmployee() != null);
        return detail;
    }

    public static ShiftPlanDetailFragmentBinding details(ShiftPlanDetailActivity detail) {
        // The container's first child is the fragment's root view, and DataBindingUtil returns the
        // binding attached to that view.
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(R.id.shift_plan_details_fragment)).getChildAt(0));
    }

    /** The item of the popup menu shown last, or null when it is not shown. */
    public static MenuItem popupItem(int itemId) {
        // Gives null when the latest popup has no item with this id; items are compared by id, not
        // by title.
        ListView list = popupList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) list.getAdapter().getItem(i);
            if (item.getItemId() == itemId) return item;
        }
        return null;
    }

    /** Taps an item of the popup menu shown last. */
    public static void clickPopupItem(int itemId) {
        ListView list = popupList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // Passes no item view; the id argument is the menu item id. Idling the main looper
                // runs the work the click posts before this helper returns.
                list.performItemClick(null, i, itemId);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when the requested item is missing from the popup.
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView popupList() {
        // The latest popup window the application showed, whichever screen opened it.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) content = ((ViewGroup) content).getChildAt(0);
        return (ListView) content;
    }

    /** Refreshes the calendar through its menu; the location's settings come with it. */
    private void refreshCalendar() {
        // The calendar's overflow button opens a popup, which clickPopupItem then reads as the
        // latest one.
        calendar.findViewById(R.id.shift_plan_activity_overflow_menu).performClick();
        clickPopupItem(R.id.menu_refresh_shifts);
    }

    private void openMenu() {
        detail.findViewById(R.id.shift_plan_detail_activity_overflow_menu).performClick();
    }

    private List<Integer> menuItemIds() {
        openMenu();
        List<Integer> ids = new ArrayList<>();
        // Only these two items are checked; any other items in the menu are ignored.
        for (int id : new int[]{R.id.menu_confirm, R.id.menu_trade}) {
            if (popupItem(id) != null) ids.add(id);
        }
        return ids;
    }

    private void menu(int itemId) {
        openMenu();
        clickPopupItem(itemId);
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    /** The texts of a view and all its descendants, one per line. */
    public static String texts(View view) {
        // Any TextView, buttons included, counts as a leaf and adds its text plus a newline. A
        // view that is neither a TextView nor a ViewGroup adds nothing.
        if (view instanceof TextView) return text((TextView) view) + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}

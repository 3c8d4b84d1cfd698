/*
 * Checks login and location choice against a new local server started for each test. It covers the
 * full first-start path from splash through walkthrough and login to the calendar, the single
 * location that is taken without asking, and field checks made before any call. It also covers the
 * server's refusals, the links and the dialog that changes the server address, logout on a refused
 * session, and empty or failed location lists. next reads the app-wide queue of started screens
 * and checks each one's class, so a test takes screens in the order they are started. Results from
 * the location screen reach the login through receiveResult.
 */
package com.android.papershiftstempeluhr.ui.login;

import static com.android.papershiftstempeluhr.AppTestSupport.app;
import static com.android.papershiftstempeluhr.AppTestSupport.prefs;
import static com.android.papershiftstempeluhr.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.AppTestSupport;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.standin.StandInServer;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionActivity;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity;
import com.android.papershiftstempeluhr.ui.splashscreen.view.SplashScreenActivity;
import com.android.papershiftstempeluhr.ui.walkthrough.view.WalkThroughActivity;
import com.android.papershiftstempeluhr.util.Constants;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, location choice, the links and the change-URL dialog of the login, and logout, against the company-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The server can be replaced by a test, and tearDown stops whichever one is current.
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
    public void firstStartGoesThroughLoginAndTheLocationListToTheCalendar() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances by the app's own splash duration, so the delayed routing runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.INSTANCE.splashScreenDurationCompat()));
        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class, next(WalkThroughActivity.class)).setup().get();
        click(walkThrough.findViewById(R.id.btn_walkthrough_login));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(LoginActivity.class)).setup().get();

        // Returns the intent for the location screen, built below from that intent.
        Intent choice = logIn(login, "anna@example.com", "anna1234");
        assertNotNull(prefs().loadSessionKey());
        // The admin id stored from the login answer.
        assertEquals(1, prefs().loadCurrentAdminPsid());

        LocationSelectionActivity locations = Robolectric.buildActivity(LocationSelectionActivity.class, choice).setup().get();
        // list() is null until the location fragment has been added.
        waitUntil("two locations", () -> list(locations) != null && list(locations).getChildCount() == 2);
        // The second row.
        View bakery = list(locations).getChildAt(1);
        assertEquals("Old Town Bakery", ((TextView) bakery.findViewById(R.id.location_item_name_text_view)).getText().toString());
        click(bakery);
        // Choosing a row stores its id and name.
        assertEquals(11, prefs().loadCurrentLocationPsid());
        assertEquals("Old Town Bakery", prefs().getCurrentLocationName());
        assertEquals(Activity.RESULT_OK, shadowOf(locations).getResultCode());
        assertTrue(locations.isFinishing());

        // Hands the location screen's result back to the login, which then finishes and starts the
        // calendar.
        shadowOf(login).receiveResult(choice, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        // next fails unless the calendar was the screen started.
        assertFalse(Robolectric.buildActivity(CalendarActivity.class, next(CalendarActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void theOnlyLocationIsTakenWithoutAskingAndTheCalendarFollows() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent choice = logIn(login, "ben@example.com", "ben1234");
        LocationSelectionActivity locations = Robolectric.buildActivity(LocationSelectionActivity.class, choice).setup().get();
        // With a single location the screen finishes by itself.
        waitUntil("location taken", locations::isFinishing);
        assertEquals(10, prefs().loadCurrentLocationPsid());
        assertEquals("Harbour Cafe", prefs().getCurrentLocationName());

        // A cancelled result still leads to the calendar, as the next line checks.
        shadowOf(login).receiveResult(choice, Activity.RESULT_CANCELED, null);
        next(CalendarActivity.class);
    }

    @Test
    public void emptyFieldsAndAMalformedAddressAreRefusedBeforeAnyCall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, each gets the not-empty error.
        click(login.findViewById(R.id.login_fragment_login_button));
        assertEquals(string(R.string.validation_error_not_empty), error(login, R.id.login_fragment_email_edt_layout));
        assertEquals(string(R.string.validation_error_not_empty), error(login, R.id.login_fragment_password_edt_layout));

        // The address is still refused when padded with spaces, while the password error clears.
        type(login, " abc ", "anna1234");
        click(login.findViewById(R.id.login_fragment_login_button));
        assertEquals(string(R.string.validation_error_email), error(login, R.id.login_fragment_email_edt_layout));
        assertNull(error(login, R.id.login_fragment_password_edt_layout));

        // No dialog, no session and no new screen: nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(prefs().loadSessionKey());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theServersRefusalsShowAsTheFragmentMapsThem() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "anna@example.com", "wrong");
        click(login.findViewById(R.id.login_fragment_login_button));
        // A wrong password shows both a field error and a toast, and the progress dialog is
        // closed.
        waitUntil("password error", () -> string(R.string.pass_error).equals(error(login, R.id.login_fragment_password_edt_layout)));
        assertEquals(string(R.string.pass_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(login, "nobody@example.com", "anna1234");
        click(login.findViewById(R.id.login_fragment_login_button));
        // An unknown address puts its error on the e-mail field.
        waitUntil("e-mail error", () -> string(R.string.email_error).equals(error(login, R.id.login_fragment_email_edt_layout)));

        type(login, "felix@example.com", "felix1234");
        click(login.findViewById(R.id.login_fragment_login_button));
        // A deactivated profile shows only as a toast.
        waitUntil("deactivated", () -> string(R.string.profile_deactivate).equals(ShadowToast.getTextOfLatestToast()));

        assertNull(prefs().loadSessionKey());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theLinksOpenTheirPagesAndTheHiddenButtonsDialogStoresTheServerAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link targets depend on the device language.
        String language = Locale.getDefault().getLanguage();
        click(login.findViewById(R.id.tv_login_fragment_agb));
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(com.papershift.shared.utility.common.Constants.INSTANCE.termsAndConditionUrlString(language), terms.getDataString());
        click(login.findViewById(R.id.tv_login_fragment_forgot_password));
        assertEquals(com.papershift.shared.utility.common.Constants.INSTANCE.forgotPasswordUrlString(language),
                shadowOf(login).getNextStartedActivity().getDataString());

        String current = prefs().getPapershiftUrl();
        // Text that is only whitespace is refused with a toast, and the stored address stays.
        changeUrl(login, "  ");
        assertEquals(string(R.string.login_change_server_url_please_enter_your_host), ShadowToast.getTextOfLatestToast());
        assertEquals(current, prefs().getPapershiftUrl());
        changeUrl(login, "http://localhost:1/");
        // A non-blank address is stored as typed.
        assertEquals("http://localhost:1/", prefs().getPapershiftUrl());
    }

    @Test
    public void aRefusedSessionClearsTheSessionTheDataAndTheDatabaseAndOpensTheLoginOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent choice = logIn(login, "ben@example.com", "ben1234");
        Robolectric.buildActivity(LocationSelectionActivity.class, choice).setup();
        // The employee table is checked before and after the refused session.
        EmployeeDao employees = app().getAppComponent().employeeDao();
        waitUntil("stored", () -> prefs().loadCurrentLocationPsid() != 0
                && employees.getEmployeeByPsid(2).toBlocking().first().getId() != 0);

        // a key the server does not know: the location list is answered 401, and both location
        // screens hear of it
        prefs().saveSessionKey("unknown");
        // A second location screen with the same intent, which now loads with the unknown key.
        Robolectric.buildActivity(LocationSelectionActivity.class, choice).setup();
        waitUntil("logged out", () -> prefs().loadSessionKey() == null);

        // The stored location and the admin e-mail are cleared too.
        assertEquals(0, prefs().loadCurrentLocationPsid());
        assertNull(prefs().loadCurrentAdminEmail());
        // The stored employee is removed.
        assertEquals(0, employees.getEmployeeByPsid(2).toBlocking().first().getId());
        Intent relogin = next(LoginActivity.class);
        // The login is opened with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((relogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Only one login is started, even though both location screens hear of the refusal.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutLocationsTheEmptyPanelsSignOutLogsOut() throws Exception {
        // Loads the default seed as a tree and clears the fifth user's location list.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StandInServer.DEFAULT_SEED)))).getAsJsonObject();
        seed.getAsJsonArray("users").get(4).getAsJsonObject().add("location_ids", new JsonArray());
        Path seedWithoutLocations = Files.createTempFile("seed", ".json");
        Files.write(seedWithoutLocations, seed.toString().getBytes());
        // The server started in setUp is replaced by one on port 0, a free port picked when it
        // starts, and the app is pointed to it.
        server.stop();
        server = new StandInServer(0, seedWithoutLocations);
        server.start();
        prefs().savePapershiftUrl("http://localhost:" + server.getPort() + "/");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LocationSelectionActivity locations = Robolectric.buildActivity(LocationSelectionActivity.class, logIn(login, "eva@example.com", "eva1234")).setup().get();
        View panel = locations.findViewById(R.id.location_selection_empty_locations_container_cl);
        // Without locations the empty panel is shown instead of the list.
        waitUntil("empty panel", () -> panel.getVisibility() == View.VISIBLE);
        click(locations.findViewById(R.id.location_selection_sign_out_btn));
        // Signing out clears the session and opens the login.
        assertNull(prefs().loadSessionKey());
        next(LoginActivity.class);
    }

    @Test
    public void aLocationListWithoutAnAnswerShowsTheErrorAndSignOut() {
        // Nothing answers at port 1 here, so the location load fails.
        prefs().savePapershiftUrl("http://localhost:1/");
        LocationSelectionActivity locations = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        View panel = locations.findViewById(R.id.location_selection_empty_locations_container_cl);
        waitUntil("error panel", () -> panel.getVisibility() == View.VISIBLE);
        // The same panel now shows the network error with its sign-out button.
        assertEquals(string(R.string.error_network),
                ((TextView) locations.findViewById(R.id.location_selection_empty_locations_tv)).getText().toString());
        assertEquals(View.VISIBLE, locations.findViewById(R.id.location_selection_sign_out_btn).getVisibility());
    }

    /** Types the address and password, taps the button and returns the location choice the login opened. */
    private static Intent logIn(LoginActivity login, String email, String password) {
        type(login, email, password);
        click(login.findViewById(R.id.login_fragment_login_button));
        // peek waits without taking the intent, which next then takes and checks.
        waitUntil("location choice", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(LocationSelectionActivity.class);
    }

    /** Opens the change-URL dialog with the hidden button, types the address and presses OK. */
    private static void changeUrl(LoginActivity login, String url) {
        click(login.findViewById(R.id.login_fragment_change_server_url_btn));
        // The latest dialog is the one the hidden button opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.urlEditText);
        // The field starts out holding the stored address.
        assertEquals(prefs().getPapershiftUrl(), field.getText().toString());
        field.setText(url);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The next started screen, which must be of the given class. */
    private static Intent next(Class<? extends Activity> screen) {
        // Read from the application's queue, so it holds screens started by any activity in the
        // test.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_fragment_email_edt)).setText(email);
        ((EditText) login.findViewById(R.id.login_fragment_password_edt)).setText(password);
    }

    /** Taps, then lets the main looper run (the login button ignores taps until it has). */
    private static void click(View view) {
        // Runs the main looper right after the tap, because the button ignores taps until it has
        // run.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(Activity activity, int layoutId) {
        // Null when the layout shows no error, so tests can assert that an error is absent.
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    private static RecyclerView list(Activity activity) {
        // Null until the location fragment is added.
        return activity.findViewById(R.id.location_selection_fragment_recyclerView);
    }

    private static String string(int id) {
        // Resolved through the application, so the tests need no activity.
        return app().getString(id);
    }
}

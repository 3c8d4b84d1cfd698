/*
 * Exercises the calendar screen under Robolectric against a local HTTP server, signed in as
 * employee psid 4 of location 10. setUp restarts the server and logs in through the app's own
 * network service. It then writes the session, user and location to preferences and adds a local
 * employee row, builds the calendar, and waits until the first seven days are downloaded. Tests
 * act through views, fragment callbacks or the view model, then poll with waitUntil because lists
 * fill in the background. Helpers read shifts from the view model's day sections and bind cards
 * through the adapter. They also query or post to the server directly to check what it stored.
 */
package com.android.papershiftstempeluhr.ui.shift;

import static com.android.papershiftstempeluhr.AppTestSupport.app;
import static com.android.papershiftstempeluhr.AppTestSupport.prefs;
import static com.android.papershiftstempeluhr.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BlendModeColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.AppTestSupport;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.api.model.User;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.databinding.ShiftPlanListItemBinding;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.standin.StandInServer;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarAdapter;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarFragment;
import com.android.papershiftstempeluhr.ui.shift.view.ShiftViewHolder;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarRequest;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel;
import com.android.papershiftstempeluhr.util.GeneralMethods;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The calendar against the company-server stand-in, as David (employee of the Harbour Cafe, may
 * assign himself, overtime -2.5 h, no vacation taken, sick on day 3).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private StandInServer server;
    /**
     * Rebuilt in setUp for each test after the session and location are stored, because the
     * calendar reads them when it starts.
     */
    private CalendarActivity calendar;
    /**
     * Fetched with the calendar as owner, so it is the view model the activity holds.
     */
    private CalendarViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The view-model factory is a static singleton holding the first test's application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        server = AppTestSupport.startServer();
        // Signed in as the login screen leaves it: session, user, location and the user's local row.
        prefs().saveSessionKey(app().getAppComponent().papershiftNetworkService()
                .login("david@example.com", "david1234").toBlocking().first().getSessionKey());
        // Psid 4 is the id looked for in onServer results, and location 10 is the one the helpers
        // query.
        prefs().saveCurrentAdminPsid(4);
        prefs().saveCurrentLocationPsid(10);
        prefs().saveLocationName("Harbour Cafe");
        Employee david = new Employee();
        david.setPsid(4);
        david.setUsername("David Lenz");
        // A local employee row with the same psid 4 completes the signed-in state.
        app().getAppComponent().employeeDao().createEmployee(david);
        calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        viewModel = new ViewModelProvider(calendar).get(CalendarViewModel.class);
        // Days arrive page by page, so the seventh day's downloaded flag marks the whole first
        // week as loaded.
        waitUntil("first week", () -> viewModel.getList() != null && viewModel.getList().size() >= 7
                && viewModel.getList().get(6).isDataDownloaded());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheSeededShiftsOfTheComingWeekUnderTheirDays() {
        // Expected start times per day, today first, in the order the list holds them.
        String[][] week = {{"07:00", "10:00", "13:00"}, {"07:00", "13:00", "16:00"}, {"07:00", "10:00", "13:00"},
                {"07:00", "13:00", "16:00"}, {"07:00", "10:00", "13:00"}, {"13:00", "16:00"}, {"09:00", "10:00"}};
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        for (int day = 0; day < 7; day++) {
            assertTrue(viewModel.getList().get(day).getFromDate().isEqual(today.plusDays(day)));
            List<String> expected = List.of(week[day]);
            int index = day;
            // index copies day because the lambda needs an effectively final variable.
            waitUntil("day " + day + " " + expected, () -> expected.equals(starts(index)));
        }
        // The next page follows on, holidays included.
        waitUntil("second week", () -> viewModel.getList().size() >= 14 && viewModel.getList().get(13).isDataDownloaded());
        // Day 7 is the first day of the second page.
        waitUntil("day 7", () -> starts(7).equals(List.of("07:00", "13:00")));
        assertEquals("Harbour Festival", viewModel.getList().get(12).getPublicHoliday().getTitle());
        RecyclerView list = calendar.findViewById(R.id.shift_plan_fragment_recycler_view);
        // The list's first child is today's header, printed with the app's shift date format.
        assertEquals(today.toString(GeneralMethods.getShiftDateFormat(calendar)),
                text(list.getChildAt(0).findViewById(R.id.shift_plan_header_item_text_date)));
        assertEquals("10:00 - 18:00", text(card(0, "10:00").shiftPlanItemDate));
        assertEquals("Kitchen", text(card(0, "10:00").shiftPlanItemName));
        // each label has its own area's colour, although the Service card is bound after Kitchen's
        assertEquals(0xFFFF9800, labelColour(card(0, "10:00")));
        assertEquals(0xFF4CAF50, labelColour(card(0, "07:00")));
        assertEquals("Harbour Cafe", text(calendar.findViewById(R.id.shift_plan_toolbar_title)));
    }

    @Test
    public void jumpingToADayListsItFromItsMidnight() {
        DateTime day = DateTime.now().plusDays(2).withTimeAtStartOfDay();
        // The month is passed zero-based, as a date picker reports it, hence the minus one; no
        // picker view is needed, so null is passed.
        fragment().onDateSet(null, day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        // After the jump the list starts over at that day, so section 0 is the chosen date at
        // midnight.
        waitUntil("the day's early shifts", () -> viewModel.getList().get(0).getFromDate().isEqual(day)
                && starts(0).equals(List.of("07:00", "10:00", "13:00")));
    }

    @Test
    public void absencesThatComeBeforeTheAbsenceTypesAreSavedOnceTheTypesAreIn() {
        waitUntil("absence types", () -> !AbsenceRepository.INSTANCE.getAbsenceTypes().isEmpty());
        // The first known type id is used, so the absence refers to a type the app has.
        long type = AbsenceRepository.INSTANCE.getAbsenceTypes().get(0).getPsid();
        // a refresh fetches the types anew, and a page's absences may come back before them
        viewModel.refresh();
        // 700 days ahead lies outside every page loaded so far, so the absence can only come from
        // this request.
        DateTime day = DateTime.now().withTimeAtStartOfDay().plusDays(700);
        CalendarRequest page = new CalendarRequest(day, day.plusDays(6).withTime(23, 59, 59, 999));
        page.setStartPosition(700);
        // Gson builds the absence from JSON shaped like a server reply, for employee 4, lasting 23
        // hours from midnight.
        page.setAbsences(new ArrayList<>(List.of(new Gson().fromJson("{\"id\": 9001, \"absence_type_id\": " + type
                + ", \"employee_id\": 4, \"starts_at\": \"" + day + "\", \"ends_at\": \"" + day.plusHours(23) + "\"}", Absence.class))));
        viewModel.executeSavingAbsences(page);
        // Being found and linked to its type shows the absence was saved once the types were in.
        waitUntil("the page's absence", () -> AbsenceRepository.INSTANCE.getAbsenceByPsid(9001) != null
                && AbsenceRepository.INSTANCE.getAbsenceByPsid(9001).getAbsenceType() != null);
    }

    @Test
    public void hidingAbsencesTakesThemOffTheListAndIsSaved() {
        // Day 3 holds the sick absence, so waiting for it ensures the filter has something to
        // remove.
        waitUntil("sick day", () -> !viewModel.getFilteredList().get(3).getAbsences().isEmpty());
        // Opens the filter bottom sheet, whose absence box starts out checked.
        calendar.findViewById(R.id.shift_plan_activity_filter_shifts).performClick();
        CheckBox absences = calendar.findViewById(R.id.shifts_filter_bottom_sheet_absence_check_box);
        assertTrue(absences.isChecked());
        absences.performClick();
        waitUntil("absences hidden", () -> viewModel.getFilteredList().get(3).getAbsences().isEmpty());
        // The filter choice is also written to preferences.
        assertFalse(prefs().getCurrentFilterOptions().isShowAbsences());
        // Filtering out absences leaves all three of the day's shifts in place.
        waitUntil("shifts kept", () -> viewModel.getFilteredList().get(3).getChildItems().size() == 3);
    }

    @Test
    public void applyThenWithdrawChangesTheCardAndTheServer() {
        card(1, "16:00").shiftPlanActionButton.performClick();
        waitUntil("assigned", () -> text(card(1, "16:00").shiftPlanActionButton)
                .equals(calendar.getString(R.string.calendar_shift_plan_withdraw)));
        // Checking the server by psid is independent of the app's own list.
        long shift = shift(1, "16:00").getPsid();
        waitUntil("assigned on the server", () -> onServer(shift).contains(4L));

        card(1, "16:00").shiftPlanActionButton.performClick();
        waitUntil("withdrawn", () -> text(card(1, "16:00").shiftPlanActionButton)
                .equals(calendar.getString(R.string.calendar_shift_plan_assign)));
        waitUntil("withdrawn on the server", () -> !onServer(shift).contains(4L));
    }

    @Test
    public void aRefusedApplicationShowsTheServersText() throws IOException {
        // Ben (admin) fills tomorrow's early shift after David's list was loaded.
        ShiftPlan early = shift(1, "07:00");
        // Logging in over raw HTTP gives the admin a separate session, so the server changes
        // without the app noticing.
        String ben = JsonParser.parseString(post("/api/login", "email=ben%40example.com&password=ben1234", null))
                .getAsJsonObject().get("session_key").getAsString();
        // Assigns employee 2 to the early shift, so the app's already-loaded card now applies to a
        // full shift.
        post("/api/locations/10/shifts/" + early.getPsid() + "/apply?is_employee=0&employee_ids[]=2", "", ben);

        card(1, "07:00").shiftPlanActionButton.performClick();
        // The toast carries the server's refusal text unchanged.
        waitUntil("refusal", () -> "This shift is already full".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(early.isAssigned());
        assertFalse(onServer(early.getPsid()).contains(4L));
    }

    @Test
    public void anApplicationThatGetsNoAnswerIsKeptForTheNextRefresh() {
        ShiftPlan late = shift(1, "16:00");
        // Pointing the base URL at port 1 makes the apply request fail instead of reaching the
        // server.
        prefs().savePapershiftUrl("http://localhost:1/");
        card(1, "16:00").shiftPlanActionButton.performClick();
        // Loading ends once the failed call returns; the application is expected to stay pending.
        waitUntil("no longer loading", () -> !late.isLoading());

        prefs().savePapershiftUrl("http://localhost:" + server.getPort() + "/");
        // With the real URL back, the refresh sends the kept application.
        fragment().onClickRefreshShifts();
        waitUntil("synced", () -> onServer(late.getPsid()).contains(4L));
    }

    @Test
    public void aCardWhoseNamesAllFitCountsNoHiddenNames() {
        List<User> users = new ArrayList<>();
        for (String name : new String[]{"Al", "Bo", "Cy"}) {
            User user = new User();
            user.setUserName(name);
            users.add(user);
        }
        // The users are set on the model directly, and card() binds a fresh card from it, so no
        // server round trip is involved.
        shift(1, "16:00").setOccupiedUsers(users);
        ShiftPlanListItemBinding card = card(1, "16:00");
        // Three short names fit in one line, so the hidden-name count stays gone.
        assertEquals("Al, Bo, Cy", text(card.shiftPlanItemEmployeesNamesText));
        assertEquals(View.GONE, card.shiftPlanItemNotDisplayedEmployeesNameCountText.getVisibility());
    }

    @Test
    public void dashboardShowsRemainingVacationAndOvertime() {
        // The dashboard comes from its own request, so its live data is awaited first.
        waitUntil("dashboard", () -> viewModel.dashboardMutableLiveData.getValue() != null);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.dashboard_container_cl).getVisibility());
        // 25 days and -2.5 h come from the server's data for this user.
        assertEquals("25", text(calendar.findViewById(R.id.dashboard_remaining_vacation_value)));
        assertEquals("-2.5 h", text(calendar.findViewById(R.id.dashboard_overtime_value)));
    }

    @Test
    public void anOfflineApplicationIsSentOnTheNextRefresh() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the app see no connection; the old info is kept to
        // restore it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fragment().onClickRefreshShifts();
        // An offline refresh only shows this toast.
        assertEquals(calendar.getString(R.string.you_can_not_refresh), ShadowToast.getTextOfLatestToast());

        card(1, "16:00").shiftPlanActionButton.performClick();
        // The shift is marked applied locally even though the server was not reached.
        waitUntil("applied offline", () -> shift(1, "16:00").isApplied());
        long shift = shift(1, "16:00").getPsid();
        // Nothing reached the server while offline.
        assertFalse(onServer(shift).contains(4L));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        fragment().onClickRefreshShifts();
        waitUntil("synced", () -> onServer(shift).contains(4L));
    }

    @Test
    public void anExpiredSessionEndsInTheLogin() {
        // The calendar reacts to the bus event right away: the login is started and the session
        // key removed before the asserts run.
        app().getAppComponent().bus().post(new UnauthorizedEvent());
        assertEquals(LoginActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().sessionKeyExists());
    }

    /** The start times of the day's shifts (0 = today); the list is refilled in the background. */
    private List<String> starts(int day) {
        List<String> starts = new ArrayList<>();
        // The children are copied before iterating because a background refill may change them
        // meanwhile.
        for (ShiftPlan shift : new ArrayList<>(viewModel.getList().get(day).getChildItems())) {
            // getStartsAt is an ISO string; it is parsed and printed as HH:mm in the default zone.
            starts.add(DateTime.parse(shift.getStartsAt()).toString("HH:mm"));
        }
        return starts;
    }

    /** The first shift of the day that starts at the time. */
    private ShiftPlan shift(int day, String start) {
        // A one-element array lets the polling lambda hand its result back.
        ShiftPlan[] found = new ShiftPlan[1];
        waitUntil("shift at " + start + " on day " + day, () -> {
            for (ShiftPlan shift : new ArrayList<>(viewModel.getList().get(day).getChildItems())) {
                // The whole day is scanned without stopping, so with several matches the later one
                // is kept.
                if (DateTime.parse(shift.getStartsAt()).toString("HH:mm").equals(start)) found[0] = shift;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The psids of the employees the server has on the shift. */
    private List<Long> onServer(long shiftPsid) {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        List<Long> users = new ArrayList<>();
        for (ShiftPlan shift : app().getAppComponent().papershiftNetworkService()
                .getShiftPlansByDate(10, 1, today.toString(), today.plusDays(7).toString()).toBlocking().first().body()) {
            // An empty result means either no one holds the shift or its psid was not in the
            // fetched range.
            if (shift.getPsid() == shiftPsid) for (User user : shift.getOccupiedUsers()) users.add(user.getId());
        }
        return users;
    }

    /** The card of the day's first shift that starts at the time, bound as the list binds it. */
    private ShiftPlanListItemBinding card(int day, String start) {
        RecyclerView list = calendar.findViewById(R.id.shift_plan_fragment_recycler_view);
        ShiftPlanListItemBinding[] card = new ShiftPlanListItemBinding[1];
        waitUntil("card at " + start + " on day " + day, () -> {
            CalendarAdapter adapter = fragment().adapter;
            int header = day;
            // Each section takes one header position plus its items. If day is 1 and section 0 has
            // 3 items, the header is at 1 + 3 = 4 and the items at 5 to 7.
            for (int section = 0; section < day; section++) header += adapter.getNumberOfItemsInSection(section);
            // Items are walked from last to first, so with several matches the earliest in the
            // section wins.
            for (int item = adapter.getNumberOfItemsInSection(day); item > 0; item--) {
                // A fresh holder is created and bound at the computed position, so the result does
                // not depend on which rows are laid out.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(header + item));
                adapter.onBindViewHolder(holder, header + item);
                ShiftPlanListItemBinding binding = ((ShiftViewHolder) holder).binding;
                // The date text begins with the start time, as in "10:00 - 18:00".
                if (text(binding.shiftPlanItemDate).startsWith(start)) card[0] = binding;
            }
            return card[0] != null;
        });
        return card[0];
    }

    private static int labelColour(ShiftPlanListItemBinding card) {
        // The label's background is tinted with a BlendModeColorFilter, whose colour is the area
        // colour as ARGB.
        return ((BlendModeColorFilter) card.shiftPlanItemName.getBackground().getColorFilter()).getColor();
    }

    private CalendarFragment fragment() {
        // The calendar fragment sits in the activity's frame layout.
        return (CalendarFragment) calendar.getSupportFragmentManager().findFragmentById(R.id.shift_plan_frame_layout);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private String post(String path, String form, String sessionKey) throws IOException {
        // A raw form POST goes around the app's own client, so the server changes behind the app.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The Bearer header is sent only with a session key, since the login call needs none.
        if (sessionKey != null) connection.setRequestProperty("Authorization", "Bearer " + sessionKey);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reads the whole body as UTF-8; an error status makes getInputStream throw an
        // IOException.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

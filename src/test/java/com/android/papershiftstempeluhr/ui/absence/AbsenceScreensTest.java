/*
 * Checks the add, edit, detail and day-summary screens for absences against a local server started
 * by AppTestSupport. Before each test the seeded employee signs in through the real login and
 * location screens, and the calendar is opened so that its loading fills AbsenceRepository and the
 * shift data. Each test then drives one screen and checks the outcome twice: on the screen, and on
 * the server through the app's own network service (onServer). Days are offsets from today's
 * midnight (day), so seeded data is relative to the date the tests run. open and click run the
 * main looper after each action, and waitUntil polls for results that come from background work.
 */
package com.android.papershiftstempeluhr.ui.absence;

import static com.android.papershiftstempeluhr.AppTestSupport.app;
import static com.android.papershiftstempeluhr.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.AppTestSupport;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.SingleLiveEvent;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.services.CreateNoteService;
import com.android.papershiftstempeluhr.standin.StandInServer;
import com.android.papershiftstempeluhr.ui.absence.view.AbsenceDetailActivity;
import com.android.papershiftstempeluhr.ui.absence.view.AddAbsenceActivity;
import com.android.papershiftstempeluhr.ui.absence.view.DaySummaryActivity;
import com.android.papershiftstempeluhr.ui.absence.view.EditAbsenceActivity;
import com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel;
import com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionActivity;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity;
import com.android.papershiftstempeluhr.util.ShiftsHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Adding, editing, deleting and viewing absences and the day summary, as Anna (employee, Harbour
 * Cafe) against the company-server stand-in. Seed: her approved vacation on days 9-11 (two notes),
 * her pending one on days 24-25, her early shift on day 9.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsenceScreensTest {
    /**
     * Ids of the location picked in setup and of the signed-in employee. Setup waits for absence
     * types for this pair, and pending and onServer only keep this employee's absences.
     */
    private static final long HARBOUR_CAFE = 10;
    private static final long ANNA = 1;
    private StandInServer server;
    /**
     * Kept so that tearDown can take the running calendar down through its lifecycle.
     */
    private ActivityController<CalendarActivity> calendar;

    @Before
    public void signInAndLoadTheCalendar() throws Exception {
        // AbsenceRepository is a singleton that outlives each test, so absences left by an earlier
        // test are deleted first. The values are copied into a new list so that deleting does not
        // walk the repository's own map while entries leave it.
        new ArrayList<>(AbsenceRepository.INSTANCE.getAbsences().values()).forEach(AbsenceRepository.INSTANCE::deleteAbsence);
        server = AppTestSupport.startServer();
        // Granted on the shadow application so that the app's checks for this permission pass
        // under Robolectric.
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_fragment_email_edt)).setText("anna@example.com");
        ((EditText) login.findViewById(R.id.login_fragment_password_edt)).setText("anna1234");
        click(login.findViewById(R.id.login_fragment_login_button));
        // Login opens the location choice only after the server answers. peek leaves the intent
        // queued, so the next line can still take it.
        waitUntil("location choice", () -> shadowOf(login).peekNextStartedActivity() != null);
        LocationSelectionActivity locations = Robolectric.buildActivity(LocationSelectionActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // the list's fragment is added once the locations are in
        waitUntil("locations", () -> locations.findViewById(R.id.location_selection_fragment_recyclerView) != null
                && ((RecyclerView) locations.findViewById(R.id.location_selection_fragment_recyclerView)).getChildCount() == 2);
        // Picks the first of the two rows; the ids above belong to this choice.
        click(((RecyclerView) locations.findViewById(R.id.location_selection_fragment_recyclerView)).getChildAt(0));
        // The controller is kept, and the calendar keeps running in the background because its
        // page loads fill the data the waits below check.
        calendar = Robolectric.buildActivity(CalendarActivity.class).setup();
        // Each wait covers data that some test reads: absence types for the add screen, day 9's
        // shifts for the summary, and the pending absence for the edit tests.
        waitUntil("absence types", () -> AbsenceRepository.INSTANCE.hasAbsenceTypes(ANNA, HARBOUR_CAFE));
        waitUntil("shifts of day 9", () -> !new ShiftsHelper(app(), null).findShiftsWithInterval(day(9), day(9).plusHours(23)).isEmpty());
        waitUntil("pending absence", () -> pending() != null);
    }

    /** The calendar keeps loading pages in the background: stop it before the next test's app starts. */
    @After
    public void tearDown() {
        // Null when setup failed before the calendar was built.
        if (calendar != null) calendar.pause().stop().destroy();
        // shutdownNow interrupts the app's background tasks so none of them run into the next
        // test.
        app().getExecutorService().shutdownNow();
        server.stop();
    }

    @Test
    public void aTwoDayAbsenceIsSavedAndReachesTheCalendar() {
        AddAbsenceActivity add = open(AddAbsenceActivity.class, addIntent(15, 16));
        // The calculation text starts with "-" until the live calculation has filled it in.
        waitUntil("live calculation", () -> !text(add, R.id.activity_add_absence_calculation_text).startsWith("-"));
        click(add.findViewById(R.id.activity_add_absence_add_button));
        // The screen finishes only after the server has answered.
        waitUntil("saved", add::isFinishing);

        assertEquals(1, shadowOf(add).getResultCode());
        assertEquals(add.getString(R.string.create_succeeded), ShadowToast.getTextOfLatestToast());
        // The absence is read back from the server, not from the screen, for the same two days.
        Absence saved = onServer(15, 16).get(0);
        // Both dates are compared at the start of their day, since the intent carried midnight
        // times.
        assertEquals(day(15), new DateTime(saved.getStartDate()).withTimeAtStartOfDay());
        assertEquals(day(16), new DateTime(saved.getEndDate()).withTimeAtStartOfDay());
        assertEquals(300, saved.getAbsenceTypePsid());
        // the calendar builds its days from the repository
        assertEquals(saved.getPsid(), AbsenceRepository.INSTANCE.getAbsencesWithinInterval(day(15), day(16)).get(0).getPsid());
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAndNothingIsSent() {
        AddAbsenceActivity add = open(AddAbsenceActivity.class, addIntent(15, 15));
        // Toggling the all-day switch makes the times count, so the times set next can put the end
        // before the start on one day.
        click(add.findViewById(R.id.activity_add_absence_all_day_switch));
        add.onTimeSet(null, 17, 0, 9, 0);
        click(add.findViewById(R.id.activity_add_absence_add_button));

        // The refusal is a toast, and the screen stays open.
        assertEquals(add.getString(R.string.start_date_bigger_end), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing reached the server for that day.
        assertTrue(onServer(15, 15).isEmpty());
    }

    @Test
    public void anOverlappingAbsenceIsSavedOnlyAfterTheQuestion() {
        // Day 10 lies inside the seeded approved absence, so saving runs into the overlap check.
        AddAbsenceActivity add = open(AddAbsenceActivity.class, addIntent(10, 10));
        click(add.findViewById(R.id.activity_add_absence_add_button));
        // the progress dialog is an AlertDialog too
        waitUntil("question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // The wait above skips the progress dialog, so this is the question itself.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(add.getString(R.string.check_overlap), shadowOf(question).getMessage().toString());
        // Until the question is answered, the server still holds only the seeded absence for that
        // day.
        assertEquals(1, onServer(10, 10).size());

        click(question.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("saved", add::isFinishing);
        // Confirming adds a second absence for that day; the first one is left as it was.
        assertEquals(2, onServer(10, 10).size());
    }

    @Test
    public void aPendingAbsenceGetsNewDatesAndIsThenDeleted() {
        // pending() finds the seeded pending absence in the repository.
        EditAbsenceActivity edit = open(EditAbsenceActivity.class, absenceIntent(EditAbsenceActivity.class, pending()));
        DateTime start = day(26);
        DateTime end = day(27);
        // The callback takes months counted from zero, as DatePickerDialog does, while Joda counts
        // from 1; for example, March is 3 in Joda and is passed as 2.
        edit.onDateSet(null, start.getYear(), start.getMonthOfYear() - 1, start.getDayOfMonth(),
                end.getYear(), end.getMonthOfYear() - 1, end.getDayOfMonth());
        click(edit.findViewById(R.id.activity_edit_absence_save_button));
        waitUntil("updated", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The old days are empty and the new days hold one absence, so the absence was moved
        // rather than copied.
        assertTrue(onServer(24, 25).isEmpty());
        assertEquals(1, onServer(26, 27).size());

        // pending() now returns the moved absence from the repository, which shows that the update
        // reached it too.
        EditAbsenceActivity again = open(EditAbsenceActivity.class, absenceIntent(EditAbsenceActivity.class, pending()));
        assertEquals(again.getString(R.string.pending), text(again, R.id.activity_edit_absence_condition_text));
        click(again.findViewById(R.id.activity_edit_absence_delete));
        waitUntil("deleted", again::isFinishing);
        assertTrue(onServer(26, 27).isEmpty());
        // Deleting also removes it from the repository.
        assertNull(pending());
    }

    @Test
    public void aNoteOnAnApprovedAbsenceJoinsItsListAndTheServer() throws Exception {
        // as the calendar hands it on once its page is loaded
        Absence approved = onServer(10, 10).get(0);
        // The approved absence comes from the server, along with its notes.
        AbsenceDetailActivity detail = open(AbsenceDetailActivity.class, absenceIntent(AbsenceDetailActivity.class, approved));
        RecyclerView notes = detail.findViewById(R.id.activity_absence_detail_notes_recycler);
        // The seeded absence has two notes.
        waitUntil("notes", () -> notes.getAdapter() != null && notes.getAdapter().getItemCount() == 2);
        assertEquals(detail.getString(R.string.approved), text(detail, R.id.activity_absence_detail_condition_text));

        // a file picked through the app's FileProvider goes with the note
        File file = new File(app().getCacheDir(), "certificate.pdf");
        // The file has to exist so that the screen can read it through the URI.
        Files.writeString(file.toPath(), "%PDF certificate");
        // READ_REQUEST_CODE is read by reflection; the URI uses the authority formed from the
        // package name plus ".provider", as the comment above describes.
        detail.onActivityResult(ReflectionHelpers.getStaticField(AbsenceDetailActivity.class, "READ_REQUEST_CODE"), Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app(), app().getPackageName() + ".provider", file)));
        ((EditText) detail.findViewById(R.id.activity_absence_detail_note)).setText("Back on Monday");
        click(detail.findViewById(R.id.activity_absence_detail_save_button));
        // The new note is listed locally at once, before it is uploaded.
        waitUntil("note listed", () -> notes.getAdapter().getItemCount() == 3);
        assertTrue(rowTexts(notes).get(2).contains("Back on Monday"));
        // Saving also empties the note field.
        assertEquals("", ((EditText) detail.findViewById(R.id.activity_absence_detail_note)).getText().toString());

        // The screen hands the upload to CreateNoteService. Robolectric only records started
        // services, so the test builds the service and runs it itself with the intent that was
        // recorded.
        Intent upload = shadowOf(app()).getNextStartedService();
        assertEquals(CreateNoteService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildIntentService(CreateNoteService.class, upload).create().startCommand(0, 1);
        // Polls the server until it holds a third note.
        waitUntil("note on the server", () -> api().getRemoteAbsence(HARBOUR_CAFE, approved.getSecureId())
                .toBlocking().first().body().getAbsenceNotes().size() == 3);
        AbsenceNote sent = api().getRemoteAbsence(HARBOUR_CAFE, approved.getSecureId()).toBlocking().first().body().getAbsenceNotes().get(2);
        // The attachment title is the picked file's name.
        assertEquals("certificate.pdf", sent.getAttachmentTitle());
    }

    @Test
    public void theDaySummaryListsTheDaysShiftAndAbsence() {
        // the summary shows what the calendar has loaded for the day
        waitUntil("the day's absence", () -> !AbsenceRepository.INSTANCE.getAbsencesWithinInterval(day(9), day(9).plusHours(23)).isEmpty());
        // The day is passed as midnight millis, together with the employee id 1.
        Intent intent = new Intent(app(), DaySummaryActivity.class).putExtra("day", day(9).getMillis()).putExtra("employee_id", 1L);
        DaySummaryActivity summary = open(DaySummaryActivity.class, intent);
        RecyclerView shifts = summary.findViewById(R.id.activity_absence_day_summary_shifts_recycler);
        RecyclerView absences = summary.findViewById(R.id.activity_day_summary_absences_recycler);
        // Waits for rows in both lists, because each list fills on its own.
        waitUntil("day loaded", () -> shifts.getChildCount() > 0 && absences.getChildCount() > 0);

        // Shifts are checked by their visible time range.
        assertTrue(rowTexts(shifts).stream().anyMatch(row -> row.contains("07:00 - 13:00")));
        String absence = rowTexts(absences).get(0);
        // The row text is passed as the message, so a failure shows what the row said.
        assertTrue(absence, absence.contains("Anna Berg") && absence.contains("Vacation"));
        assertEquals(View.GONE, summary.findViewById(R.id.activity_day_summary_progress_bar).getVisibility());

        click(absences.getChildAt(0));
        // Tapping an absence row opens its detail screen.
        assertEquals(AbsenceDetailActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());

        // day 3: David's sick leave, one of its notes by an employee no longer listed (Felix)
        DaySummaryActivity third = open(DaySummaryActivity.class, new Intent(app(), DaySummaryActivity.class)
                .putExtra("day", day(3).getMillis()).putExtra("employee_id", 1L));
        // A second summary, opened for day 3.
        RecyclerView notes = third.findViewById(R.id.activity_absence_day_summary_notes_recycler);
        // Both of that day's notes must be listed, including one by an employee who is no longer
        // on the list.
        waitUntil("the day's notes", () -> notes.getChildCount() == 2);
        // That second note's text must still appear.
        assertTrue(rowTexts(notes).get(1).contains("Covered the early shift."));
    }

    @Test
    public void theOfflineAlertShowsOnlyWhileOffline() {
        EditAbsenceActivity edit = open(EditAbsenceActivity.class, absenceIntent(EditAbsenceActivity.class, pending()));
        AbsenceDetailActivity detail = open(AbsenceDetailActivity.class, absenceIntent(AbsenceDetailActivity.class, onServer(10, 10).get(0)));
        // The same sequence of states runs for each of the two screens' offline events.
        for (SingleLiveEvent<Boolean> offline : List.of(new ViewModelProvider(edit).get(EditAbsenceViewModel.class).getOfflineAlertLiveData(),
                new ViewModelProvider(detail).get(AbsenceDetailViewModel.class).getOfflineAlertLiveData())) {
            // false, then true, then false: an alert must appear only for true and go away again
            // on false. Each round ends with none showing, so the second screen starts from zero.
            offline.setValue(false);
            // The count covers the dialogs of all screens; edit is only the source of the message
            // string.
            assertEquals(0, offlineAlertsShown(edit));
            offline.setValue(true);
            assertEquals(1, offlineAlertsShown(edit));
            offline.setValue(false);
            assertEquals(0, offlineAlertsShown(edit));
        }
    }

    @Test
    public void aNoteAddedBeforeLeavingTheScreenIsStillListedOnReturn() {
        // Built through the controller so that the screen's lifecycle can be driven later.
        ActivityController<EditAbsenceActivity> screen = Robolectric.buildActivity(EditAbsenceActivity.class,
                absenceIntent(EditAbsenceActivity.class, pending())).setup();
        EditAbsenceActivity edit = screen.get();
        RecyclerView notes = edit.findViewById(R.id.activity_edit_absence_notes_recycler);
        // Waits for the adapter, which exists once the notes have loaded.
        waitUntil("notes loaded", () -> notes.getAdapter() != null);
        // moved onto the approved vacation, the save lists the note and asks about the overlap
        DateTime day = day(10);
        // Start and end are the same day.
        edit.onDateSet(null, day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth(),
                day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        ((EditText) edit.findViewById(R.id.activity_edit_absence_note)).setText("Swapped with Ben");
        click(edit.findViewById(R.id.activity_edit_absence_save_button));
        waitUntil("question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // Declining the overlap still leaves the typed note in the list.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        waitUntil("note listed", () -> notes.getAdapter().getItemCount() == 1);

        // Leaving the screen and coming back must keep the listed note.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notes.getAdapter().getItemCount());
    }

    @Test
    public void theDetailScreensLoadingEndsWhenALoadFails() {
        // The approved absence, taken from the server.
        Absence approved = onServer(10, 10).get(0);
        // notes of an absence the server does not know are refused
        Gson gson = new Gson();
        // Replacing secure_id in its JSON tree and mapping it back gives a copy whose id the
        // server does not know.
        JsonObject unknown = gson.toJsonTree(approved).getAsJsonObject();
        unknown.addProperty("secure_id", "unknown");
        AbsenceDetailActivity refused = open(AbsenceDetailActivity.class,
                absenceIntent(AbsenceDetailActivity.class, gson.fromJson(unknown, Absence.class)));
        // A refused note load must still hide the spinner.
        waitUntil("notes refused", () -> refused.findViewById(R.id.loadingNotesProgressBar).getVisibility() == View.GONE);

        // no answer at all
        AppTestSupport.prefs().savePapershiftUrl("http://localhost:1/");
        AbsenceDetailActivity unanswered = open(AbsenceDetailActivity.class, absenceIntent(AbsenceDetailActivity.class, approved));
        AbsenceDetailViewModel viewModel = new ViewModelProvider(unanswered).get(AbsenceDetailViewModel.class);
        // Both loads must end: the context-info flag and the notes spinner.
        waitUntil("loads failed", () -> !viewModel.getLoadingContextInfo()
                && unanswered.findViewById(R.id.loadingNotesProgressBar).getVisibility() == View.GONE);
    }

    /** The offline alerts showing on any screen. */
    private static int offlineAlertsShown(Activity activity) {
        int shown = 0;
        // Shown dialogs include ones shown earlier, so only those still showing are counted.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && activity.getString(R.string.you_are_offline).equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * Status 0 marks the absence treated as pending. The result is null when the repository holds
     * no such absence for the employee.
     */
    private static Absence pending() {
        return AbsenceRepository.INSTANCE.getAbsences().values().stream()
                .filter(absence -> absence.getEmployeePsid() == ANNA && absence.getStatus() == 0).findFirst().orElse(null);
    }

    private static List<Absence> onServer(int firstDay, int lastDay) {
        // Asks for the span from midnight of the first day to 23:59:59.999 of the last day, with
        // both ends as ISO strings, and blocks for the first answer.
        return api().getAbsences(HARBOUR_CAFE, day(firstDay).toString(), day(lastDay).withTime(23, 59, 59, 999).toString())
                .toBlocking().first().body().stream().filter(absence -> absence.getEmployeePsid() == ANNA).collect(Collectors.toList());
    }

    private static PapershiftNetworkService api() {
        return app().getAppComponent().papershiftNetworkService();
    }

    /**
     * For example, day(9) is midnight nine days from today in the default time zone.
     */
    private static DateTime day(int offset) {
        return DateTime.now().withTimeAtStartOfDay().plusDays(offset);
    }

    private static Intent addIntent(int firstDay, int lastDay) {
        // The start and end are passed as millis at midnight of the given days.
        return AddAbsenceActivity.createIntent(app()).putExtra("start_date", day(firstDay).getMillis())
                .putExtra("end_date", day(lastDay).getMillis());
    }

    private static Intent absenceIntent(Class<? extends Activity> screen, Absence absence) {
        return new Intent(app(), screen).putExtra("absence", absence);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start and resume.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work the screen posted while it was being set up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(View view) {
        // Followed by a looper run, so click handlers that post work have finished before the test
        // reads the screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible texts of each row of the list. */
    private static List<String> rowTexts(RecyclerView list) {
        // Only attached child views count, so rows that are not laid out are missing.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Walks the view tree depth first. Each visible TextView adds its text plus a space, and a
     * hidden TextView adds nothing; for example, two visible texts "07:00 - 13:00" and "Vacation"
     * give "07:00 - 13:00 Vacation ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            // Only the TextView's own visibility is checked, not its parents'.
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}

package com.android.papershiftstempeluhr.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.papershiftstempeluhr.api.model.LoginResponse;
import com.android.papershiftstempeluhr.api.model.PublicHoliday;
import com.android.papershiftstempeluhr.api.model.ShiftPlanResponse;
import com.android.papershiftstempeluhr.db.model.Location;
import com.android.papershiftstempeluhr.exception.ServerException;
import com.android.papershiftstempeluhr.networking.models.AbsenceType;
import com.android.papershiftstempeluhr.networking.models.WorkingSessionBreak;
import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer;
import com.android.papershiftstempeluhr.networking.utils.DaySerializer;
import com.android.papershiftstempeluhr.standin.StandInServer;

import java.nio.file.Paths;
import java.util.List;

import kotlinx.serialization.json.Json;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Response;
import rx.Observable;

/** The app's network stack against the company-server stand-in on loopback. */
public class PapershiftNetworkServiceTest {
    private StandInServer server;
    /**
     * Null until a test logs in; a test that never logs in sends every call without a session.
     */
    private String sessionKey;
    private PapershiftNetworkService service;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0, Paths.get(StandInServer.DEFAULT_SEED));
        server.start();
        // The suppliers are evaluated per request, so the port of this test's server and the
        // current key are used. The third argument is a callback that does nothing here.
        service = NetworkServiceFactory.create(() -> sessionKey, () -> "http://localhost:" + server.getPort() + "/", () -> { });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginGivesTheSessionForLaterCalls() {
        LoginResponse login = service.login("anna@example.com", "anna1234").toBlocking().first();
        sessionKey = login.getSessionKey();

        // This call is made after the key is stored, so it carries the login's session.
        List<Location> locations = service.getLocations(1).toBlocking().first();
        assertEquals(1, login.getAdmin().getPsid());
        assertEquals(10, locations.get(0).getPsid());
        // kotlinx model: the day arrives as local midnight
        PublicHoliday holiday = service.getPublicHolidays(10).toBlocking().first().body().get(0);
        // `isEqual` compares instants, so the decoded holiday must be the local start of the day
        // twelve days from today.
        assertTrue(holiday.getDay().isEqual(LocalDate.now().plusDays(12).toDateTimeAtStartOfDay()));
    }

    @Test
    public void failuresReachTheAppAsItReadsThem() throws Exception {
        // The first login here fails on its password with a message key, and the second fails with
        // code 3. The absence call fails with 401 because no key is set yet in this test.
        assertTrue(failure(service.login("anna@example.com", "wrong")).getServerErrorMsg().contains("shared_message_wrong_password"));
        assertEquals(3, failure(service.login("felix@example.com", "felix1234")).getErrorCode());
        assertEquals(401, failure(service.getAbsenceTypes()).getErrorCode());

        // Old Town Bakery refuses applications to full shifts: 422 in onNext, errors trimmed by the app
        sessionKey = service.login("anna@example.com", "anna1234").toBlocking().first().getSessionKey();
        // The window runs from tomorrow's start of day to 23:59:59.999 tomorrow. `get()` throws if
        // no shift in that window has the named working area.
        long fullShift = service.getShiftPlansByDate(11, 1, DateTime.now().withTimeAtStartOfDay().plusDays(1).toString(),
                DateTime.now().plusDays(1).withTime(23, 59, 59, 999).toString()).toBlocking().first().body().stream()
                .filter(shift -> shift.getWorkingArea().getName().equals("Bakehouse")).findFirst().get().getPsid();
        // The 422 arrives as a `Response` in onNext and not as an error, so its body is read from
        // `errorBody()`.
        Response<ShiftPlanResponse> refused = service.applyInShiftPlan(11, fullShift, 1, new long[]{1}).toBlocking().first();
        assertEquals(422, refused.code());
        String errors = new org.json.JSONObject(refused.errorBody().string()).getString("errors");
        // Keeping all but the first two and the last two characters of `errors` must leave exactly
        // the message.
        assertEquals("This shift is already full", errors.substring(2, errors.length() - 2));
    }

    @Test
    public void dateSerializersReadAndWriteTheAppsFormats() {
        // The value sent keeps its +02:00 offset and milliseconds when encoded.
        DateTime sent = DateTime.parse("2024-05-06T08:00:00.000+02:00");
        assertEquals("\"2024-05-06T08:00:00.000+02:00\"", Json.Default.encodeToString(DateTimeSerializer.INSTANCE, sent));
        // The three inputs are one instant in UTC with `Z`, with an offset lacking a colon, and
        // with no milliseconds. `isEqual` ignores the zone, so each must equal `sent`.
        for (String received : new String[]{"\"2024-05-06T06:00:00.000Z\"", "\"2024-05-06T08:00:00+0200\"", "\"2024-05-06T08:00:00+02:00\""}) {
            assertTrue(received, Json.Default.decodeFromString(DateTimeSerializer.INSTANCE, received).isEqual(sent));
        }
        // A bare date decodes to the start of that day in the default zone and encodes back to the
        // date alone.
        DateTime day = Json.Default.decodeFromString(DaySerializer.INSTANCE, "\"2024-05-06\"");
        assertEquals(new LocalDate(2024, 5, 6).toDateTimeAtStartOfDay(), day);
        assertEquals("\"2024-05-06\"", Json.Default.encodeToString(DaySerializer.INSTANCE, day));
    }

    @Test
    public void kotlinModelsReadTheServersFields() {
        AbsenceType type = Json.Default.decodeFromString(AbsenceType.Companion.serializer(), "{\"id\":301,\"title\":\"Sick leave\","
                + "\"status\":\"active\",\"company_id\":10,\"applycable_for_employees\":true,\"applycable_for_admins\":true,"
                + "\"applycable_for_owners\":false}");
        // The JSON keys spelled `applycable_for_…` fill the `applicableFor…` properties.
        assertTrue(type.getApplicableForEmployees());
        assertFalse(type.getApplicableForOwners());
        String pause = "{\"id\":\"1\",\"secure_id\":\"b1\",\"starts_at\":\"2024-05-06T12:00:00.000Z\",\"ends_at\":\"2024-05-06T12:30:00.000Z\"}";
        // Decoding and re-encoding must give the identical string, so field names, their order,
        // the string id and the date format all survive the round trip.
        assertEquals(pause, Json.Default.encodeToString(WorkingSessionBreak.Companion.serializer(),
                Json.Default.decodeFromString(WorkingSessionBreak.Companion.serializer(), pause)));
    }

    private static ServerException failure(Observable<?> call) {
        try {
            // A blocking call rethrows a checked error wrapped in a `RuntimeException`, which is
            // why the cause is examined. Success, or any other failure, falls through to `fail`.
            call.toBlocking().first();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof ServerException) return (ServerException) e.getCause();
        }
        fail("expected a ServerException");
        // Never reached, because `fail` throws; the return only satisfies the compiler.
        return null;
    }
}

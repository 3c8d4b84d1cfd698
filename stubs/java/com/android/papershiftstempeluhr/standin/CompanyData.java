/*
 * Stand-in for the company server's data (the app's outside REST server; see StandInServer):
 * the company, its locations, users, working areas, tags, absence types, public holidays,
 * shifts, absences and notes, kept in memory. It is filled once from a seed file and then changed
 * only by the requests. Every answer is built here from that state.
 */
package com.android.papershiftstempeluhr.standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class CompanyData {

    /** A failed request: HTTP status, message and the error_code the app reads. */
    static class Failure extends RuntimeException {
        final int status;
        final int errorCode;

        Failure(int status, int errorCode, String message) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
        }

        Failure(int status, String message) {
            this(status, status, message);
        }
    }

    static final double HOURS_PER_DAY = 8.0;
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    // ---- state -------------------------------------------------------------------------------

    static class Enterprise {
        long id;
        String name;
        String phone;
        int maxUsers;
        boolean enforcePayment;
        int daysLeft;
    }

    static class Location {
        long id;
        String name;
        Map<String, Boolean> settings = new LinkedHashMap<>();

        boolean setting(String key) {
            return Boolean.TRUE.equals(settings.get(key));
        }
    }

    static class User {
        long id;
        String email;
        String password;
        String username;
        String role = "employee";
        boolean active = true;
        List<Long> locationIds = new ArrayList<>();
        List<Long> workingAreaIds = new ArrayList<>();
        int totalVacations;
        double overtimeHours;
        boolean canSelfAssign;
        boolean hourHolidays;
        String tabletPin;

        boolean isAdmin() {
            return !"employee".equals(role);
        }
    }

    static class WorkingArea {
        long id;
        long locationId;
        String name;
        String color;
    }

    static class Tag {
        long id;
        long locationId;
        String title;
        String color;
        boolean active = true;
    }

    static class AbsenceType {
        long id;
        long locationId;
        String title;
        String status = "active";
        List<Long> employeeIds;
        boolean vacation;
        boolean forEmployees = true;
        boolean forAdmins = true;
        boolean forOwners = true;
    }

    static class Holiday {
        long id;
        long locationId;
        String title;
        int dayOffset;
        boolean halfDay;
        transient LocalDate day;
    }

    static class StoredFile {
        long id;
        String name;
        String type;
        byte[] bytes;
    }

    static class ShiftNote {
        long id;
        String content;
        long ownerId;
        ZonedDateTime modifiedAt;
    }

    static class Shift {
        long id;
        long locationId;
        long workingAreaId;
        ZonedDateTime startsAt;
        ZonedDateTime endsAt;
        ZonedDateTime updatedAt;
        int numberOfEmployees;
        Set<Long> users = new LinkedHashSet<>();
        Set<Long> appliedUsers = new LinkedHashSet<>();
        Set<Long> confirmedUsers = new LinkedHashSet<>();
        Set<Long> tradeUsers = new LinkedHashSet<>();
        List<Long> tagIds = new ArrayList<>();
        ShiftNote note;
        List<StoredFile> attachments = new ArrayList<>();
    }

    static class Note {
        long id;
        String content;
        long createdBy;
        Long changedBy;
        ZonedDateTime createdAt;
        List<StoredFile> attachments = new ArrayList<>();
    }

    static class Absence {
        long id;
        String secureId;
        long employeeId;
        long locationId;
        long typeId;
        ZonedDateTime startsAt;
        ZonedDateTime endsAt;
        boolean fullDay;
        Boolean confirmed;
        boolean forced;
        double vacationDays;
        double paidHours;
        List<Note> notes = new ArrayList<>();
    }

    final ZoneId zone = ZoneId.systemDefault();
    final Enterprise enterprise;
    final Map<Long, Location> locations = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, WorkingArea> workingAreas = new LinkedHashMap<>();
    final Map<Long, Tag> tags = new LinkedHashMap<>();
    final Map<Long, AbsenceType> absenceTypes = new LinkedHashMap<>();
    final Map<Long, Holiday> holidays = new LinkedHashMap<>();
    final Map<Long, Shift> shifts = new LinkedHashMap<>();
    final Map<String, Absence> absences = new LinkedHashMap<>();
    final Map<Long, StoredFile> files = new LinkedHashMap<>();
    final Map<String, Long> sessions = new LinkedHashMap<>();
    private long nextId = 1000;

    // ---- seed ----------------------------------------------------------------------------------

    private static class Seed {
        Enterprise enterprise;
        List<Location> locations = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<WorkingArea> workingAreas = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<AbsenceType> absenceTypes = new ArrayList<>();
        List<Holiday> publicHolidays = new ArrayList<>();
        List<ShiftSeed> shifts = new ArrayList<>();
        List<AbsenceSeed> absences = new ArrayList<>();
    }

    private static class ShiftSeed {
        long locationId;
        long workingAreaId;
        String start;
        String end;
        int numberOfEmployees;
        List<Integer> dayOffsets = new ArrayList<>();
        List<Long> users = new ArrayList<>();
        List<Long> appliedUsers = new ArrayList<>();
        List<Long> tagIds = new ArrayList<>();
        String note;
        long noteOwnerId;
        List<String> attachments = new ArrayList<>();
    }

    private static class NoteSeed {
        String content;
        long createdBy;
        int dayOffset;
    }

    private static class AbsenceSeed {
        long employeeId;
        long locationId;
        long absenceTypeId;
        int startOffset;
        int endOffset;
        boolean fullDay;
        String startTime;
        String endTime;
        Boolean confirmed;
        List<NoteSeed> notes = new ArrayList<>();
    }

    /**
     * Reads the seed; day offsets count from today in the system zone.
     */
    CompanyData(Path seedFile) throws IOException {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Seed seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        LocalDate today = LocalDate.now(zone);

        enterprise = seed.enterprise;
        seed.locations.forEach(location -> locations.put(location.id, location));
        seed.users.forEach(user -> users.put(user.id, user));
        seed.workingAreas.forEach(area -> workingAreas.put(area.id, area));
        seed.tags.forEach(tag -> tags.put(tag.id, tag));
        seed.absenceTypes.forEach(type -> absenceTypes.put(type.id, type));
        for (Holiday holiday : seed.publicHolidays) {
            holiday.day = today.plusDays(holiday.dayOffset);
            holidays.put(holiday.id, holiday);
        }

        ZonedDateTime now = ZonedDateTime.now(zone);
        for (ShiftSeed template : seed.shifts) {
            for (int offset : template.dayOffsets) {
                LocalDate day = today.plusDays(offset);
                Shift shift = new Shift();
                shift.id = nextId++;
                shift.locationId = template.locationId;
                shift.workingAreaId = template.workingAreaId;
                shift.startsAt = day.atTime(LocalTime.parse(template.start)).atZone(zone);
                ZonedDateTime end = day.atTime(LocalTime.parse(template.end)).atZone(zone);
                shift.endsAt = end.isAfter(shift.startsAt) ? end : end.plusDays(1);
                shift.updatedAt = now;
                shift.numberOfEmployees = template.numberOfEmployees;
                shift.users.addAll(template.users);
                shift.appliedUsers.addAll(template.appliedUsers);
                shift.tagIds.addAll(template.tagIds);
                if (template.note != null) {
                    shift.note = new ShiftNote();
                    shift.note.id = nextId++;
                    shift.note.content = template.note;
                    shift.note.ownerId = template.noteOwnerId;
                    shift.note.modifiedAt = now;
                }
                for (String fileName : template.attachments) {
                    shift.attachments.add(storeFile(fileName, "text/plain",
                            (fileName + "\n\nAttached to the shift of " + day + ".\n").getBytes(StandardCharsets.UTF_8)));
                }
                shifts.put(shift.id, shift);
            }
        }

        for (AbsenceSeed absenceSeed : seed.absences) {
            Absence absence = new Absence();
            absence.id = nextId++;
            absence.secureId = newSecureId();
            absence.employeeId = absenceSeed.employeeId;
            absence.locationId = absenceSeed.locationId;
            absence.typeId = absenceSeed.absenceTypeId;
            absence.fullDay = absenceSeed.fullDay;
            absence.confirmed = absenceSeed.confirmed;
            LocalDate first = today.plusDays(absenceSeed.startOffset);
            LocalDate last = today.plusDays(absenceSeed.endOffset);
            absence.startsAt = first.atTime(LocalTime.parse(absenceSeed.startTime == null ? "00:00" : absenceSeed.startTime)).atZone(zone);
            absence.endsAt = last.atTime(LocalTime.parse(absenceSeed.endTime == null ? "23:59" : absenceSeed.endTime)).atZone(zone);
            setDays(absence);
            calculate(absence, null, null);
            for (NoteSeed noteSeed : absenceSeed.notes) {
                Note note = new Note();
                note.id = nextId++;
                note.content = noteSeed.content;
                note.createdBy = noteSeed.createdBy;
                note.createdAt = today.plusDays(noteSeed.dayOffset).atTime(9, 0).atZone(zone);
                absence.notes.add(note);
            }
            absences.put(absence.secureId, absence);
        }
    }

    // ---- sessions ------------------------------------------------------------------------------

    /**
     * Checks the password and opens a session. Unknown email, wrong password and a deactivated
     * account fail with 422 and error codes 1, 2 and 3; the first two carry the message keys the
     * app looks for.
     */
    JsonObject login(String email, String password) {
        User user = users.values().stream()
                .filter(candidate -> candidate.email.equalsIgnoreCase(email == null ? "" : email.trim()))
                .findFirst()
                .orElseThrow(() -> new Failure(422, 1, "shared_message_wrong_email"));
        if (!user.password.equals(password)) {
            throw new Failure(422, 2, "shared_message_wrong_password");
        }
        if (!user.active) {
            throw new Failure(422, 3, "This account has been deactivated.");
        }

        String sessionKey = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionKey, user.id);

        JsonObject admin = employeeJson(user);
        admin.addProperty("phone", (String) null);
        admin.addProperty("is_admin", user.isAdmin());
        JsonObject subscription = new JsonObject();
        subscription.addProperty("max_users", enterprise.maxUsers);
        subscription.addProperty("enforce_payment", enterprise.enforcePayment);
        admin.add("subscription", subscription);
        admin.addProperty("is_setup_required", false);
        admin.addProperty("is_2fa_required", false);
        admin.addProperty("days_left", enterprise.daysLeft);
        admin.add("enterprise", enterpriseJson());

        JsonObject answer = new JsonObject();
        answer.addProperty("session_key", sessionKey);
        answer.add("admin", admin);
        return answer;
    }

    /** The session's user; 401 without a known session key. */
    User userOf(String sessionKey) {
        Long id = sessionKey == null ? null : sessions.get(sessionKey);
        if (id == null) {
            throw new Failure(401, "unauthorized");
        }
        return users.get(id);
    }

    /** The location, 404 when unknown, 403 when the user does not work there. */
    Location location(User user, long locationId) {
        Location location = locations.get(locationId);
        if (location == null) {
            throw new Failure(404, "Location not found");
        }
        if (!user.locationIds.contains(locationId)) {
            throw new Failure(403, "You have no access to this location");
        }
        return location;
    }

    // ---- company data --------------------------------------------------------------------------

    JsonObject enterpriseJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", enterprise.id);
        json.addProperty("name", enterprise.name);
        json.addProperty("phone", enterprise.phone);
        return json;
    }

    JsonArray locationsOf(User user) {
        JsonArray array = new JsonArray();
        for (long locationId : user.locationIds) {
            array.add(locationJson(locations.get(locationId)));
        }
        return array;
    }

    private JsonObject locationJson(Location location) {
        JsonObject json = new JsonObject();
        json.addProperty("id", location.id);
        json.addProperty("name", location.name);
        return json;
    }

    JsonObject settingsJson(Location location) {
        JsonObject json = new JsonObject();
        location.settings.forEach(json::addProperty);
        return json;
    }

    JsonArray employeesOf(Location location) {
        JsonArray array = new JsonArray();
        users.values().stream().filter(user -> user.active && user.locationIds.contains(location.id)).forEach(user -> array.add(employeeJson(user)));
        return array;
    }

    JsonObject employeeJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.add("uuid", JsonNull.INSTANCE);
        json.addProperty("username", user.username);
        json.addProperty("email", user.email);
        json.addProperty("tablet_pin", user.tabletPin);
        json.addProperty("enterprise_id", enterprise.id);
        json.addProperty("admin", "admin".equals(user.role));
        json.addProperty("owner", "owner".equals(user.role));
        json.addProperty("super_admin", false);
        json.add("working_area_ids", ids(user.workingAreaIds));
        json.addProperty("is_in_location", true);
        json.addProperty("hour_holidays", user.hourHolidays);
        json.addProperty("can_self_assign", user.canSelfAssign);
        json.addProperty("updated_at", format(ZonedDateTime.now(zone).withHour(0).withMinute(0).withSecond(0).withNano(0)));
        return json;
    }

    JsonArray workingAreasOf(Location location) {
        JsonArray array = new JsonArray();
        workingAreas.values().stream().filter(area -> area.locationId == location.id).forEach(area -> array.add(workingAreaJson(area)));
        return array;
    }

    private JsonObject workingAreaJson(WorkingArea area) {
        JsonObject json = new JsonObject();
        json.addProperty("id", area.id);
        json.addProperty("name", area.name);
        json.addProperty("color", area.color);
        json.addProperty("status", "active");
        JsonArray employeeIds = new JsonArray();
        users.values().stream()
                .filter(user -> user.active && user.locationIds.contains(area.locationId) && user.workingAreaIds.contains(area.id))
                .forEach(user -> employeeIds.add(user.id));
        json.add("employee_ids", employeeIds);
        json.addProperty("updated_at", format(LocalDate.now(zone).atStartOfDay(zone)));
        return json;
    }

    JsonArray tagsOf(Location location) {
        JsonArray array = new JsonArray();
        tags.values().stream().filter(tag -> tag.locationId == location.id).forEach(tag -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", tag.id);
            json.addProperty("title", tag.title);
            json.addProperty("color", tag.color);
            json.addProperty("active", tag.active);
            array.add(json);
        });
        return array;
    }

    /** The absence types of all the user's locations; company_id is the location. */
    JsonArray absenceTypesOf(User user) {
        JsonArray array = new JsonArray();
        absenceTypes.values().stream().filter(type -> user.locationIds.contains(type.locationId)).forEach(type -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", type.id);
            json.addProperty("title", type.title);
            json.addProperty("status", type.status);
            json.add("employee_ids", type.employeeIds == null ? JsonNull.INSTANCE : ids(type.employeeIds));
            json.addProperty("company_id", type.locationId);
            json.addProperty("applycable_for_employees", type.forEmployees);
            json.addProperty("applycable_for_admins", type.forAdmins);
            json.addProperty("applycable_for_owners", type.forOwners);
            array.add(json);
        });
        return array;
    }

    JsonArray holidaysOf(Location location) {
        JsonArray array = new JsonArray();
        holidays.values().stream().filter(holiday -> holiday.locationId == location.id).forEach(holiday -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", holiday.id);
            json.addProperty("title", holiday.title);
            json.addProperty("day", holiday.day.toString());
            json.addProperty("half_day", holiday.halfDay);
            array.add(json);
        });
        return array;
    }

    // ---- shifts --------------------------------------------------------------------------------

    /** Shifts of the locations whose start lies in [from, to]. */
    JsonArray shiftsOf(List<Long> locationIds, ZonedDateTime from, ZonedDateTime to, String baseUrl, boolean withLocation) {
        JsonArray array = new JsonArray();
        shifts.values().stream()
                .filter(shift -> locationIds.contains(shift.locationId))
                .filter(shift -> !shift.startsAt.isBefore(from) && !shift.startsAt.isAfter(to))
                .sorted((a, b) -> a.startsAt.compareTo(b.startsAt))
                .forEach(shift -> array.add(shiftJson(shift, baseUrl, withLocation)));
        return array;
    }

    private JsonObject shiftJson(Shift shift, String baseUrl, boolean withLocation) {
        JsonObject json = new JsonObject();
        json.addProperty("id", shift.id);
        json.addProperty("starts_at", format(shift.startsAt));
        json.addProperty("ends_at", format(shift.endsAt));
        json.addProperty("updated_at", format(shift.updatedAt));
        json.addProperty("number_of_employees", shift.numberOfEmployees);
        json.add("working_area", workingAreaJson(workingAreas.get(shift.workingAreaId)));
        json.add("users", shiftUsers(shift.users));
        json.add("applied_users", shiftUsers(shift.appliedUsers));
        json.add("confirmed_users", shiftUsers(shift.confirmedUsers));
        json.add("trade_users", shiftUsers(shift.tradeUsers));
        json.add("tag_ids", ids(shift.tagIds));
        if (shift.note == null) {
            json.add("note", JsonNull.INSTANCE);
        } else {
            JsonObject note = new JsonObject();
            note.addProperty("id", shift.note.id);
            note.addProperty("content", shift.note.content);
            note.addProperty("last_modified_date", format(shift.note.modifiedAt));
            User owner = users.get(shift.note.ownerId);
            note.add("owner", owner == null ? JsonNull.INSTANCE : employeeJson(owner));
            json.add("note", note);
        }
        JsonArray attachments = new JsonArray();
        for (StoredFile file : shift.attachments) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", file.id);
            attachment.addProperty("file_name", file.name);
            attachment.addProperty("file_url", baseUrl + "files/" + file.id);
            attachments.add(attachment);
        }
        json.add("attachments", attachments);
        if (withLocation) {
            json.add("location", locationJson(locations.get(shift.locationId)));
        }
        return json;
    }

    private JsonArray shiftUsers(Set<Long> ids) {
        JsonArray array = new JsonArray();
        for (long id : ids) {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("username", users.containsKey(id) ? users.get(id).username : "");
            array.add(json);
        }
        return array;
    }

    Shift shift(Location location, long shiftId) {
        Shift shift = shifts.get(shiftId);
        if (shift == null || shift.locationId != location.id) {
            throw new Failure(404, "Shift not found");
        }
        return shift;
    }

    /**
     * Admins in admin mode, and employees who may assign themselves, take the places; other
     * employees apply. Nothing changes unless every employee can be taken.
     */
    JsonObject apply(User actor, Location location, Shift shift, boolean employeeMode, List<Long> employeeIds) {
        List<Long> targets = employeeIds.isEmpty() ? Collections.singletonList(actor.id) : employeeIds;
        int taken = shift.users.size();
        List<Long> assign = new ArrayList<>();
        List<Long> applicants = new ArrayList<>();

        for (long id : targets) {
            User employee = employeeOf(actor, location, id);
            if (shift.users.contains(id)) {
                continue;
            }
            boolean direct = (actor.isAdmin() && !employeeMode) || employee.canSelfAssign;
            boolean full = taken >= shift.numberOfEmployees;
            if (direct) {
                if (full && !location.setting("allow_occupy_on_full_shifts")) {
                    throw new Failure(422, "This shift is already full");
                }
                assign.add(id);
                taken++;
            } else {
                if (location.setting("prevent_applications")) {
                    throw new Failure(422, "Applications are not allowed at this location");
                }
                if (full && !location.setting("apply_on_full_shift")) {
                    throw new Failure(422, "This shift is already full");
                }
                applicants.add(id);
            }
        }

        shift.users.addAll(assign);
        shift.appliedUsers.removeAll(assign);
        shift.appliedUsers.addAll(applicants);
        return changed(shift);
    }

    /** Takes the employees off the shift: assignment, application, confirmation and trade offer. */
    JsonObject cancel(User actor, Location location, Shift shift, List<Long> employeeIds) {
        List<Long> targets = employeeIds.isEmpty() ? Collections.singletonList(actor.id) : employeeIds;
        for (long id : targets) {
            employeeOf(actor, location, id);
        }
        for (long id : targets) {
            shift.users.remove(id);
            shift.appliedUsers.remove(id);
            shift.confirmedUsers.remove(id);
            shift.tradeUsers.remove(id);
        }
        return changed(shift);
    }

    JsonObject confirm(User actor, Location location, Shift shift, long employeeId) {
        employeeOf(actor, location, employeeId);
        if (!location.setting("enable_confirm_assignments")) {
            throw new Failure(422, "Confirming assignments is turned off");
        }
        if (!shift.users.contains(employeeId)) {
            throw new Failure(422, "Only an assigned employee can confirm");
        }
        shift.confirmedUsers.add(employeeId);
        return changed(shift);
    }

    JsonObject offer(User actor, Location location, Shift shift, long employeeId) {
        employeeOf(actor, location, employeeId);
        if (location.setting("forbid_shift_trade")) {
            throw new Failure(422, "Trading shifts is not allowed at this location");
        }
        if (!shift.users.contains(employeeId)) {
            throw new Failure(422, "Only an assigned employee can offer a shift");
        }
        shift.tradeUsers.add(employeeId);
        return changed(shift);
    }

    JsonObject revert(User actor, Location location, Shift shift, long employeeId) {
        employeeOf(actor, location, employeeId);
        shift.tradeUsers.remove(employeeId);
        return changed(shift);
    }

    /** Employees act for themselves only; admins for anyone of the location. */
    private User employeeOf(User actor, Location location, long employeeId) {
        User employee = users.get(employeeId);
        if (employee == null || !employee.locationIds.contains(location.id)) {
            throw new Failure(422, "Unknown employee");
        }
        if (!actor.isAdmin() && actor.id != employeeId) {
            throw new Failure(422, "You can only act for yourself");
        }
        return employee;
    }

    private JsonObject changed(Shift shift) {
        shift.updatedAt = ZonedDateTime.now(zone);
        JsonObject event = new JsonObject();
        event.addProperty("id", shift.id);
        event.addProperty("title", workingAreas.get(shift.workingAreaId).name);
        event.add("users", eventUsers(shift.users));
        event.add("applied_users", eventUsers(shift.appliedUsers));
        JsonObject json = new JsonObject();
        json.add("event", event);
        return json;
    }

    private JsonArray eventUsers(Set<Long> ids) {
        JsonArray array = new JsonArray();
        for (long id : ids) {
            JsonObject json = new JsonObject();
            json.addProperty("name", users.containsKey(id) ? users.get(id).username : "");
            json.addProperty("userid", id);
            array.add(json);
        }
        return array;
    }

    // ---- absences ------------------------------------------------------------------------------

    /** The location's absences that overlap [from, to], by start. */
    JsonArray absencesOf(Location location, ZonedDateTime from, ZonedDateTime to, String baseUrl) {
        JsonArray array = new JsonArray();
        absences.values().stream()
                .filter(absence -> absence.locationId == location.id && overlaps(absence, from, to))
                .sorted((a, b) -> a.startsAt.compareTo(b.startsAt))
                .forEach(absence -> array.add(absenceJson(absence, baseUrl)));
        return array;
    }

    Absence absence(Location location, String secureId) {
        Absence absence = absences.get(secureId);
        if (absence == null || absence.locationId != location.id) {
            throw new Failure(404, "Absence not found");
        }
        return absence;
    }

    /** Other absences of the employee that overlap [from, to]; the one with secureId is left out. */
    List<Absence> overlapping(Location location, String secureId, long employeeId, ZonedDateTime from, ZonedDateTime to) {
        List<Absence> clashes = new ArrayList<>();
        for (Absence absence : absences.values()) {
            if (absence.employeeId == employeeId && absence.locationId == location.id && !absence.secureId.equals(secureId)
                    && absence.startsAt.isBefore(to) && absence.endsAt.isAfter(from)) {
                clashes.add(absence);
            }
        }
        return clashes;
    }

    /**
     * Creates (secureId null) or changes an absence from the app's body. Employees handle their
     * own absences only, and change them only while pending. A new absence is confirmed at once
     * when the location confirms absences of the creator's role automatically.
     */
    Absence saveAbsence(User actor, Location location, String secureId, JsonObject body) {
        Absence absence;
        if (secureId == null) {
            absence = new Absence();
            absence.id = nextId++;
            absence.secureId = newSecureId();
            absence.locationId = location.id;
        } else {
            absence = absence(location, secureId);
            if (!actor.isAdmin() && absence.confirmed != null) {
                throw new Failure(422, "This absence has already been processed");
            }
        }

        long employeeId = body.has("user_id") ? body.get("user_id").getAsLong() : actor.id;
        User employee = employeeOf(actor, location, employeeId);
        AbsenceType type = absenceTypes.get(body.has("absence_type_id") ? body.get("absence_type_id").getAsLong() : 0);
        if (type == null || type.locationId != location.id) {
            throw new Failure(422, "Unknown absence type");
        }
        ZonedDateTime start = parseTime(text(body, "starts_at"));
        ZonedDateTime end = parseTime(text(body, "ends_at"));
        if (!start.isBefore(end)) {
            throw new Failure(422, "The start must be before the end");
        }

        absence.employeeId = employee.id;
        absence.typeId = type.id;
        absence.startsAt = start;
        absence.endsAt = end;
        absence.fullDay = flag(body, "full_day");
        absence.forced = flag(body, "force_calc_custom_hours");
        setDays(absence);
        calculate(absence, text(body, "vacation_days"), text(body, "paid_hours"));
        if (secureId == null) {
            boolean auto = location.setting(actor.isAdmin() ? "auto_confirm_admin_absences" : "auto_confirm_employee_absences");
            absence.confirmed = auto ? Boolean.TRUE : null;
        }
        absences.put(absence.secureId, absence);
        return absence;
    }

    void deleteAbsence(User actor, Location location, String secureId) {
        Absence absence = absence(location, secureId);
        if (!actor.isAdmin() && (absence.employeeId != actor.id || absence.confirmed != null)) {
            throw new Failure(422, "This absence can no longer be deleted");
        }
        absences.remove(secureId);
    }

    /**
     * What the planned absence costs: days and hours (the given ones when forced), the yearly
     * vacation, what is left after it, and the assigned shifts it overlaps.
     */
    JsonObject contextInformation(User actor, Location location, long employeeId, ZonedDateTime start, ZonedDateTime end,
                                  boolean fullDay, long typeId, boolean forced, String vacationDays, String paidHours,
                                  String secureId) {
        User employee = employeeOf(actor, location, employeeId);
        Absence planned = new Absence();
        planned.secureId = secureId == null ? "" : secureId;
        planned.employeeId = employee.id;
        planned.locationId = location.id;
        planned.typeId = typeId;
        planned.startsAt = start;
        planned.endsAt = end;
        planned.fullDay = fullDay;
        planned.forced = forced;
        setDays(planned);
        calculate(planned, vacationDays, paidHours);

        AbsenceType type = absenceTypes.get(typeId);
        double left = employee.totalVacations - usedVacation(employee, start.getYear(), planned.secureId)
                - (type != null && type.vacation ? planned.vacationDays : 0);

        long occupied = shifts.values().stream()
                .filter(shift -> shift.locationId == location.id && shift.users.contains(employee.id)
                        && shift.startsAt.isBefore(planned.endsAt) && shift.endsAt.isAfter(planned.startsAt))
                .count();

        JsonObject json = new JsonObject();
        json.addProperty("vacation_days", planned.vacationDays);
        json.addProperty("vacation_hours", planned.paidHours);
        json.addProperty("total_vacations", employee.totalVacations);
        json.addProperty("number_of_occupied_shifts", occupied);
        json.addProperty("remaining_vacation_days", round(left));
        return json;
    }

    JsonObject absenceJson(Absence absence, String baseUrl) {
        User employee = users.get(absence.employeeId);
        JsonObject json = new JsonObject();
        json.addProperty("id", absence.id);
        json.addProperty("secure_id", absence.secureId);
        json.addProperty("absence_type_id", absence.typeId);
        json.addProperty("employee_id", absence.employeeId);
        json.addProperty("starts_at", format(absence.startsAt));
        json.addProperty("ends_at", format(absence.endsAt));
        json.addProperty("full_day", absence.fullDay);
        json.addProperty("confirmed", absence.confirmed);
        json.addProperty("force_calc_custom_hours", absence.forced);
        json.addProperty("vacation_days", absence.vacationDays);
        json.addProperty("paid_hours", absence.paidHours);
        json.addProperty("available_vacation_times", round(employee.totalVacations - usedVacation(employee, absence.startsAt.getYear(), null)));
        json.addProperty("total_vacations", (double) employee.totalVacations);
        JsonArray notes = new JsonArray();
        absence.notes.forEach(note -> notes.add(noteJson(note, baseUrl)));
        json.add("notes_list", notes);
        return json;
    }

    /** Adds a note, with its file when one is given, and answers the note. */
    JsonObject addNote(User actor, Absence absence, String content, StoredFile file, String baseUrl) {
        if ((content == null || content.trim().isEmpty()) && file == null) {
            throw new Failure(422, "A note needs a text or a file");
        }
        Note note = new Note();
        note.id = nextId++;
        note.content = content == null ? "" : content;
        note.createdBy = actor.id;
        note.createdAt = ZonedDateTime.now(zone);
        if (file != null) {
            note.attachments.add(storeFile(file.name, file.type, file.bytes));
        }
        absence.notes.add(note);
        return noteJson(note, baseUrl);
    }

    private JsonObject noteJson(Note note, String baseUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("id", note.id);
        json.addProperty("content", note.content);
        json.addProperty("created_by", note.createdBy);
        json.addProperty("changed_by", note.changedBy);
        json.addProperty("created_at", format(note.createdAt));
        json.addProperty("removed", false);
        JsonArray attachments = new JsonArray();
        for (StoredFile file : note.attachments) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", file.id);
            attachment.addProperty("attachment_title", file.name);
            attachment.addProperty("attachment_path", baseUrl + "files/" + file.id);
            attachments.add(attachment);
        }
        json.add("attachments", attachments);
        return json;
    }

    /** The notes of the location's absences that overlap [from, to], one row each. */
    JsonArray notesOf(Location location, ZonedDateTime from, ZonedDateTime to, String baseUrl) {
        JsonArray array = new JsonArray();
        for (Absence absence : absences.values()) {
            if (absence.locationId != location.id || !overlaps(absence, from, to)) {
                continue;
            }
            for (Note note : absence.notes) {
                JsonObject json = new JsonObject();
                json.addProperty("id", note.id);
                json.addProperty("content", note.content);
                json.addProperty("created_at", format(note.createdAt));
                json.addProperty("created_by", note.createdBy);
                json.addProperty("changed_by", note.changedBy);
                StoredFile file = note.attachments.isEmpty() ? null : note.attachments.get(0);
                json.addProperty("attachment_title", file == null ? null : file.name);
                json.addProperty("attachment_path", file == null ? null : baseUrl + "files/" + file.id);
                array.add(json);
            }
        }
        return array;
    }

    /** Overtime balance and this year's vacation left. */
    JsonObject dashboard(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("current_overtime_in_hours", user.overtimeHours);
        json.addProperty("remaining_vacation_days", round(user.totalVacations - usedVacation(user, LocalDate.now(zone).getYear(), null)));
        return json;
    }

    // ---- calculations --------------------------------------------------------------------------

    /** A full-day absence covers whole days: from the first day's midnight to the last day's end. */
    private void setDays(Absence absence) {
        if (absence.fullDay) {
            absence.startsAt = absence.startsAt.toLocalDate().atStartOfDay(zone);
            absence.endsAt = absence.endsAt.toLocalDate().atTime(23, 59, 59, 999_000_000).atZone(zone);
        }
    }

    /**
     * Working days are Monday to Friday without the location's public holidays (a half-day
     * holiday counts half). A full-day absence costs its working days, 8 hours each; a shorter
     * one the hours it spans on working days. Forced values are taken as given.
     */
    private void calculate(Absence absence, String vacationDays, String paidHours) {
        double days = 0;
        double hours = 0;
        for (LocalDate day = absence.startsAt.toLocalDate(); !day.isAfter(absence.endsAt.toLocalDate()); day = day.plusDays(1)) {
            double share = workShare(absence.locationId, day);
            if (share == 0) {
                continue;
            }
            if (absence.fullDay) {
                days += share;
            } else {
                ZonedDateTime dayStart = day.atStartOfDay(zone);
                ZonedDateTime from = absence.startsAt.isAfter(dayStart) ? absence.startsAt : dayStart;
                ZonedDateTime to = absence.endsAt.isBefore(dayStart.plusDays(1)) ? absence.endsAt : dayStart.plusDays(1);
                if (to.isAfter(from)) {
                    hours += Math.min(Duration.between(from, to).toMinutes() / 60.0, HOURS_PER_DAY) * share;
                }
            }
        }
        if (absence.fullDay) {
            hours = days * HOURS_PER_DAY;
        } else {
            days = hours / HOURS_PER_DAY;
        }

        absence.vacationDays = absence.forced && number(vacationDays) != null ? number(vacationDays) : round(days);
        absence.paidHours = absence.forced && number(paidHours) != null ? number(paidHours) : round(hours);
    }

    private double workShare(long locationId, LocalDate day) {
        if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return 0;
        }
        for (Holiday holiday : holidays.values()) {
            if (holiday.locationId == locationId && holiday.day.equals(day)) {
                return holiday.halfDay ? 0.5 : 0;
            }
        }
        return 1;
    }

    /** Vacation days of the user's absences of vacation types in the year that were not declined. */
    private double usedVacation(User user, int year, String exceptSecureId) {
        double used = 0;
        for (Absence absence : absences.values()) {
            AbsenceType type = absenceTypes.get(absence.typeId);
            if (absence.employeeId == user.id && type != null && type.vacation && !Boolean.FALSE.equals(absence.confirmed)
                    && absence.startsAt.getYear() == year && !absence.secureId.equals(exceptSecureId)) {
                used += absence.vacationDays;
            }
        }
        return used;
    }

    private boolean overlaps(Absence absence, ZonedDateTime from, ZonedDateTime to) {
        return !absence.startsAt.isAfter(to) && !absence.endsAt.isBefore(from);
    }

    // ---- helpers -------------------------------------------------------------------------------

    StoredFile storeFile(String name, String type, byte[] bytes) {
        StoredFile file = new StoredFile();
        file.id = nextId++;
        file.name = name;
        file.type = type == null ? "application/octet-stream" : type;
        file.bytes = bytes;
        files.put(file.id, file);
        return file;
    }

    private static String newSecureId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    String format(ZonedDateTime time) {
        return TIME_FORMAT.format(time.withZoneSameInstant(zone));
    }

    /**
     * ISO-8601 with offset ("Z", "+02:00" or "+0200"; a space stands for a "+" lost in a query),
     * with or without fraction; a local date-time or a date is taken in the server's zone.
     */
    ZonedDateTime parseTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new Failure(422, "A date is missing");
        }
        String value = text.trim().replace(' ', '+');
        if (value.matches(".*[+-]\\d{4}$") && value.contains("T")) {
            value = value.substring(0, value.length() - 2) + ":" + value.substring(value.length() - 2);
        }
        try {
            return OffsetDateTime.parse(value).atZoneSameInstant(zone);
        } catch (DateTimeParseException notOffset) {
            try {
                return LocalDateTime.parse(value).atZone(zone);
            } catch (DateTimeParseException notLocal) {
                try {
                    return LocalDate.parse(value).atStartOfDay(zone);
                } catch (DateTimeParseException notDate) {
                    throw new Failure(422, "Invalid date: " + text);
                }
            }
        }
    }

    private static JsonArray ids(List<Long> ids) {
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        return array;
    }

    private static String text(JsonObject body, String key) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** 1, "1", true or "true" */
    private static boolean flag(JsonObject body, String key) {
        String value = text(body, key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    private static Double number(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Failure(422, "Not a number: " + text);
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

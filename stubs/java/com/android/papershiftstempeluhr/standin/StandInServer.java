/*
 * Stand-in for the company server that the app talks to (its REST API behind
 * api.PapershiftNetworkService) and for the web pages the app opens (terms, forgot password,
 * FAQ/help desk, chat). A JDK HttpServer on the loopback address; the state lives in CompanyData,
 * seeded from stubs/standin/seed.json.
 *
 * Start: java -cp <classes and gson> com.android.papershiftstempeluhr.standin.StandInServer
 *            [--port 8080] [--seed stubs/standin/seed.json]
 * (the seed path is relative to the working directory; the system property standin.seed sets the
 * default). Port 0 takes any free port. The app reaches it at http://localhost:<port>/.
 *
 * Requests after the login need the session key: "Authorization: Bearer <key>", an
 * "X-Session-Key" header or a session_key query parameter; without one the answer is 401. Errors
 * are {"errors":["message"],"error_code":N}.
 */
package com.android.papershiftstempeluhr.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    public static final String DEFAULT_SEED = "stubs/standin/seed.json";

    private static final Pattern LOCATION_PATH = Pattern.compile("/api/locations/(\\d+)/(.+)");
    private static final Pattern SHIFT_ACTION = Pattern.compile("shifts/(\\d+)/(apply|cancel|confirm|offer|revert)");
    private static final Pattern ABSENCE_PATH = Pattern.compile("absences/([^/]+)");
    private static final Pattern ABSENCE_NOTES = Pattern.compile("absences/([^/]+)/notes");

    private final CompanyData data;
    private final HttpServer server;

    public StandInServer(int port, Path seedFile) throws IOException {
        data = new CompanyData(seedFile);
        // The server binds only to the loopback address, so only clients on the same machine can
        // reach it, unlike a remote company server. The app on an emulator or device must reach
        // this machine through its own forwarding.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        String seed = System.getProperty("standin.seed", DEFAULT_SEED);
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--seed")) seed = args[i + 1];
        }
        StandInServer standIn = new StandInServer(port, Paths.get(seed));
        standIn.start();
        System.out.println("Company server stand-in at http://localhost:" + standIn.getPort() + "/");
    }

    // ---- dispatch ------------------------------------------------------------------------------

    private static class Request {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            body = readAll(exchange.getRequestBody());
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The address the client used, for links to files. */
        String baseUrl() {
            String host = header("Host");
            return "http://" + (host == null ? "localhost:" + exchange.getLocalAddress().getPort() : host) + "/";
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            status = 200;
            if (request.path.startsWith("/api/")) {
                JsonElement answer = api(request);
                send(exchange, answer == null ? 204 : status, answer);
            } else {
                page(request);
            }
        } catch (CompanyData.Failure failure) {
            JsonObject error = new JsonObject();
            JsonArray errors = new JsonArray();
            errors.add(failure.getMessage());
            error.add("errors", errors);
            error.addProperty("error_code", failure.errorCode);
            send(exchange, failure.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            JsonArray errors = new JsonArray();
            errors.add("Bad request: " + e);
            error.add("errors", errors);
            error.addProperty("error_code", 400);
            send(exchange, 400, error);
        }
    }

    /** The status of a successful answer; a handler sets it when it is not 200. */
    private int status;

    private JsonElement api(Request request) {
        String path = request.path;
        String method = request.method;

        if (path.equals("/api/login") && method.equals("POST")) {
            Map<String, List<String>> form = form(request);
            return data.login(first(form, "email"), first(form, "password"));
        }

        CompanyData.User user = data.userOf(sessionKey(request));

        if (path.equals("/api/enterprise")) return data.enterpriseJson();
        if (path.equals("/api/locations")) return data.locationsOf(user);
        if (path.equals("/api/absence_types")) return data.absenceTypesOf(user);
        if (path.equals("/api/dashboard")) return data.dashboard(user);
        if (path.equals("/api/shifts")) {
            return data.shiftsOf(user.locationIds, time(request, "starts_at"), time(request, "ends_at"), request.baseUrl(), true);
        }

        Matcher locationPath = LOCATION_PATH.matcher(path);
        if (!locationPath.matches()) {
            throw new CompanyData.Failure(404, "Not found: " + method + " " + path);
        }
        CompanyData.Location location = data.location(user, Long.parseLong(locationPath.group(1)));
        String rest = locationPath.group(2);

        switch (rest) {
            case "settings":
                return data.settingsJson(location);
            case "employees":
                return data.employeesOf(location);
            case "working_areas":
                return data.workingAreasOf(location);
            case "tags":
                return data.tagsOf(location);
            case "public_holidays":
                return data.holidaysOf(location);
            case "shifts":
                return data.shiftsOf(List.of(location.id), time(request, "starts_at"), time(request, "ends_at"), request.baseUrl(), false);
            case "absence_notes":
                return data.notesOf(location, time(request, "starts_at"), time(request, "ends_at"), request.baseUrl());
            case "absences/context_information":
                return data.contextInformation(user, location, number(request, "employee_id"), time(request, "starts_at"),
                        time(request, "ends_at"), "1".equals(request.param("full_day")) || "true".equals(request.param("full_day")),
                        number(request, "absence_type_id"), "true".equals(request.param("force_calc_custom_hours")),
                        request.param("vacation_days"), request.param("paid_hours"), request.param("secure_id"));
            case "absences/overlap": {
                List<CompanyData.Absence> clashes = data.overlapping(location, request.param("secure_id"), number(request, "employee_id"),
                        time(request, "starts_at"), time(request, "ends_at"));
                JsonArray array = new JsonArray();
                clashes.forEach(absence -> array.add(data.absenceJson(absence, request.baseUrl())));
                status = clashes.isEmpty() ? 200 : 409;
                return array;
            }
            case "absences":
                if (method.equals("POST")) {
                    status = 201;
                    return data.absenceJson(data.saveAbsence(user, location, null, json(request)), request.baseUrl());
                }
                return data.absencesOf(location, time(request, "starts_at"), time(request, "ends_at"), request.baseUrl());
            default:
                break;
        }

        Matcher shiftAction = SHIFT_ACTION.matcher(rest);
        if (shiftAction.matches() && method.equals("POST")) {
            CompanyData.Shift shift = data.shift(location, Long.parseLong(shiftAction.group(1)));
            switch (shiftAction.group(2)) {
                case "apply":
                    return data.apply(user, location, shift, !"0".equals(request.param("is_employee")), ids(request));
                case "cancel":
                    return data.cancel(user, location, shift, ids(request));
                case "confirm":
                    return data.confirm(user, location, shift, number(request, "employee_id"));
                case "offer":
                    return data.offer(user, location, shift, number(request, "employee_id"));
                default:
                    return data.revert(user, location, shift, number(request, "employee_id"));
            }
        }

        Matcher notes = ABSENCE_NOTES.matcher(rest);
        if (notes.matches() && method.equals("POST")) {
            CompanyData.Absence absence = data.absence(location, notes.group(1));
            Map<String, Part> parts = multipart(request);
            Part content = parts.get("content");
            Part file = parts.get("file");
            CompanyData.StoredFile upload = null;
            if (file != null && file.fileName != null) {
                upload = new CompanyData.StoredFile();
                upload.name = file.fileName;
                upload.type = file.contentType;
                upload.bytes = file.bytes;
            }
            status = 201;
            return data.addNote(user, absence,
                    content == null ? null : new String(content.bytes, StandardCharsets.UTF_8), upload, request.baseUrl());
        }

        Matcher absencePath = ABSENCE_PATH.matcher(rest);
        if (absencePath.matches()) {
            String secureId = absencePath.group(1);
            switch (method) {
                case "GET":
                    return data.absenceJson(data.absence(location, secureId), request.baseUrl());
                case "PUT":
                    return data.absenceJson(data.saveAbsence(user, location, secureId, json(request)), request.baseUrl());
                case "DELETE":
                    data.deleteAbsence(user, location, secureId);
                    return null;
                default:
                    break;
            }
        }

        throw new CompanyData.Failure(404, "Not found: " + method + " " + path);
    }

    private static String sessionKey(Request request) {
        String authorization = request.header("Authorization");
        if (authorization != null) {
            return authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
        }
        String header = request.header("X-Session-Key");
        return header != null ? header : request.param("session_key");
    }

    // ---- pages ---------------------------------------------------------------------------------

    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/terms", new String[]{"Terms and conditions",
                "By using the app you agree to plan shifts and absences fairly and to keep your login to yourself."});
        PAGES.put("/privacy", new String[]{"Privacy", "Your shifts, absences and notes are kept only as long as your company needs them."});
        PAGES.put("/forgot-password", new String[]{"Forgot your password?",
                "Enter the email address of your account. If it is known, you will get a link to set a new password."});
        PAGES.put("/faq", new String[]{"Help desk",
                "How do I apply for a shift? Tap Apply on the shift. How do I add an absence? Tap + on a day in the calendar."});
        PAGES.put("/help", PAGES.get("/faq"));
        // The chat page is one fixed paragraph with no way to send or receive messages. The terms,
        // privacy and help desk pages are likewise single fixed texts that no request can change.
        PAGES.put("/chat", new String[]{"Chat with support", "Our support team answers on working days from 9:00 to 17:00."});
    }

    private void page(Request request) throws IOException {
        if (request.path.startsWith("/files/")) {
            CompanyData.StoredFile file = data.files.get(Long.parseLong(request.path.substring(7)));
            if (file == null) {
                throw new CompanyData.Failure(404, "File not found");
            }
            send(request.exchange, 200, file.type, file.bytes);
            return;
        }

        String path = request.path.length() > 1 && request.path.endsWith("/") ? request.path.substring(0, request.path.length() - 1) : request.path;
        String[] page = PAGES.get(path);
        String title = page == null ? (path.equals("/") ? "Company server" : "Page not found") : page[0];
        StringBuilder text = new StringBuilder();
        if (page != null) {
            text.append("<p>").append(page[1]).append("</p>");
            if (path.equals("/forgot-password")) {
                // A POST to the forgot-password page ignores the submitted email field and always
                // shows the same confirmation, whether or not the address belongs to a seeded
                // account. No link is ever sent, so a password reset cannot be completed against
                // this server.
                text.append(request.method.equals("POST") ? "<p>If the address is known, a link is on its way.</p>"
                        : "<form method=\"post\"><input type=\"email\" name=\"email\"><button>Send link</button></form>");
            }
        } else if (path.equals("/")) {
            text.append("<ul>");
            PAGES.forEach((link, content) -> text.append("<li><a href=\"").append(link).append("\">").append(content[0]).append("</a></li>"));
            text.append("</ul>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + text + "</body></html>";
        send(request.exchange, page == null && !path.equals("/") ? 404 : 200, "text/html; charset=utf-8",
                html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- input ---------------------------------------------------------------------------------

    private ZonedDateTime time(Request request, String name) {
        return data.parseTime(request.param(name));
    }

    private static long number(Request request, String name) {
        String value = request.param(name);
        if (value == null) {
            throw new CompanyData.Failure(422, name + " is missing");
        }
        return Long.parseLong(value.trim());
    }

    /** employee_ids[] (or employee_ids) from the query. */
    private static List<Long> ids(Request request) {
        List<String> values = new ArrayList<>();
        values.addAll(request.query.getOrDefault("employee_ids[]", List.of()));
        values.addAll(request.query.getOrDefault("employee_ids", List.of()));
        List<Long> ids = new ArrayList<>();
        for (String value : values) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) ids.add(Long.parseLong(id.trim()));
            }
        }
        return ids;
    }

    private static JsonObject json(Request request) {
        return JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A form-encoded or JSON body. */
    private static Map<String, List<String>> form(Request request) {
        String type = request.header("Content-Type");
        String text = new String(request.body, StandardCharsets.UTF_8);
        if (type != null && type.contains("json")) {
            Map<String, List<String>> values = new LinkedHashMap<>();
            json(request).entrySet().forEach(entry -> values.put(entry.getKey(),
                    List.of(entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString())));
            return values;
        }
        return parseForm(text);
    }

    private static String first(Map<String, List<String>> values, String name) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            values.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
        return values;
    }

    private static class Part {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> multipart(Request request) {
        String type = request.header("Content-Type");
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        if (boundaryAt < 0) {
            throw new CompanyData.Failure(422, "A multipart body is expected");
        }
        String boundaryValue = type.substring(boundaryAt + 9).split(";")[0].replace("\"", "");
        byte[] delimiter = ("--" + boundaryValue).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;

        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 2 <= body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                parts.put(name, part);
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        Matcher matcher = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = input.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }

    // ---- output --------------------------------------------------------------------------------

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}

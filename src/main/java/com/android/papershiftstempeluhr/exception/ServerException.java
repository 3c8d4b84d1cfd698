package com.android.papershiftstempeluhr.exception;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * An error answer of the company server. The server sends {"errors":["..."],"error_code":N}; the
 * message is the errors joined by ", ", and the code is error_code, or the HTTP status when the
 * body has none. A 401 always carries 401.
 */
public class ServerException extends IOException {

    private final String serverErrorMsg;
    private final int errorCode;

    public ServerException(String serverErrorMsg, int errorCode) {
        super(serverErrorMsg);
        this.serverErrorMsg = serverErrorMsg == null ? "" : serverErrorMsg;
        this.errorCode = errorCode;
    }

    /**
     * Builds the exception from an error answer. A body that is not the JSON above gives its text
     * as the message and the HTTP status as the code.
     */
    public static ServerException fromResponse(int httpCode, String body) {
        String message = body == null ? "" : body;
        int code = httpCode;
        try {
            JsonElement element = JsonParser.parseString(message);
            if (element.isJsonObject()) {
                JsonObject json = element.getAsJsonObject();
                if (json.has("errors") && json.get("errors").isJsonArray()) {
                    JsonArray errors = json.getAsJsonArray("errors");
                    StringBuilder builder = new StringBuilder();
                    for (JsonElement error : errors) {
                        if (builder.length() > 0) builder.append(", ");
                        builder.append(error.isJsonPrimitive() ? error.getAsString() : error.toString());
                    }
                    message = builder.toString();
                }
                if (httpCode != 401 && json.has("error_code") && json.get("error_code").isJsonPrimitive()) {
                    code = json.get("error_code").getAsInt();
                }
            }
        } catch (RuntimeException e) {
            // Not JSON: the text itself is the message.
        }
        return new ServerException(message, code);
    }

    public String getServerErrorMsg() {
        return serverErrorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

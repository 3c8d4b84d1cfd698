package com.android.papershiftstempeluhr.db.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * Gson adapter for a time kept as epoch milliseconds that the server sends as ISO-8601 text, e.g.
 * "2024-05-06T08:00:00.000+02:00". A number is taken as milliseconds. Writes the milliseconds.
 */
public class IsoDateAsMillisAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.NUMBER) {
            return in.nextLong();
        }
        return DateTime.parse(in.nextString()).getMillis();
    }
}

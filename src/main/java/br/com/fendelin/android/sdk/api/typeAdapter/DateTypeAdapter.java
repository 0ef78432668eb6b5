/*
 * Gson adapter that reads a yyyy-MM-dd string into a DateType displayed as dd/MM/yyyy; writing
 * emits only apiValue.
 */
package br.com.fendelin.android.sdk.api.typeAdapter;

import br.com.fendelin.android.sdk.api.type.DateType;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DateTypeAdapter extends TypeAdapter<DateType> {

    private static final Pattern datePattern;

    @Override
    public final DateType read(JsonReader reader) throws IOException {
        // A JSON null is consumed so the reader moves past it, and the result is a null DateType.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        String nextString = reader.nextString();
        Matcher matcher = datePattern.matcher(nextString);
        // matches() needs the whole string to fit, so a value with a time part yields an empty
        // display string. apiValue keeps the text unchanged either way.
        return new DateType(nextString, matcher.matches() ? matcher.replaceAll("$3/$2/$1") : "");
    }

    @Override
    public final void write(JsonWriter writer, DateType value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.getApiValue());
        }
    }

    static {
        datePattern = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})");
    }
}

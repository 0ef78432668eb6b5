/*
 * Gson adapter that reads a percentage on a 0–100 scale into a PercentageType. Its display text
 * comes from a locale percent formatter, and writing emits only apiValue.
 */
package br.com.fendelin.android.sdk.api.typeAdapter;

import br.com.fendelin.android.sdk.api.type.PercentageType;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.NumberFormat;

public final class PercentageTypeAdapter extends TypeAdapter<PercentageType> {

    /**
     * Built once per adapter from the default locale and limited to two fraction digits.
     */
    private NumberFormat percentFormat;

    private String formatPercentage(String percentageValue) {
        double percentageToFormat;
        String percentageFormatted;

        try {
            // Divides by 100 because a percent format multiplies by 100: "12.5" becomes 0.125,
            // which shows as 12.5% in US English, with at most two decimals kept.
            percentageToFormat = Double.parseDouble(percentageValue);
            percentageFormatted = this.percentFormat.format(percentageToFormat / 100);
        } catch(NumberFormatException e) {
            percentageFormatted = percentageValue + "%";
        }

        return percentageFormatted;
    }

    public PercentageTypeAdapter() {
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(2);
    }

    @Override
    public final PercentageType read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        String nextString = reader.nextString();
        return new PercentageType(nextString, this.formatPercentage(nextString));
    }

    @Override
    public final void write(JsonWriter writer, PercentageType value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.getApiValue());
        }
    }
}

/*
 * Gson adapter that keeps the API's money string as apiValue and builds a display string from it;
 * writing emits only apiValue.
 */
package br.com.fendelin.android.sdk.api.typeAdapter;

import br.com.concretesolutions.canarinho.formatador.Formatador;
import br.com.fendelin.android.sdk.api.type.MoneyType;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MoneyTypeAdapter extends TypeAdapter<MoneyType> {

    @Override
    public final MoneyType read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        String nextString = reader.nextString();
        // nextString also returns numbers in string form. An empty string gets an empty display
        // value; anything else is formatted by Formatador.VALOR and prefixed with "R$ ".
        return new MoneyType(nextString, nextString != null && !nextString.isEmpty() ?
                "R$ " + Formatador.VALOR.formata(nextString) : "");
    }

    @Override
    public final void write(JsonWriter writer, MoneyType value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.getApiValue());
        }
    }
}

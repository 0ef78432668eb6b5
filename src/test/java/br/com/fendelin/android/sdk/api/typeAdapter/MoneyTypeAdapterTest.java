/*
 * Runs `MoneyTypeAdapter` through a Gson that knows only it, reading amounts given as numbers,
 * strings, empty text and null.
 */
package br.com.fendelin.android.sdk.api.typeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.fendelin.android.sdk.api.type.MoneyType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class MoneyTypeAdapterTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(MoneyType.class, new MoneyTypeAdapter())
            .create();

    @Test
    public void amountsReadAsNumberOrTextShowInReais() {
        MoneyType number = gson.fromJson("1234.5", MoneyType.class);
        assertEquals("1234.5", number.getApiValue());
        // In reais, 1234.5 becomes R$ 1.234,50, with a dot between thousands, a comma before the
        // cents and two decimals. The API value keeps the text as read.
        assertEquals("R$ 1.234,50", number.getUxValue());
        assertEquals("R$ 89,90", gson.fromJson("\"89.9\"", MoneyType.class).getUxValue());
        assertEquals("\"1234.5\"", gson.toJson(number));
    }

    @Test
    public void emptyAndNullAmountsShowNothing() {
        assertEquals("", gson.fromJson("\"\"", MoneyType.class).getUxValue());
        // A JSON null gives a null object, unlike the empty string, which gives an amount that
        // shows nothing.
        assertNull(gson.fromJson("null", MoneyType.class));
    }
}

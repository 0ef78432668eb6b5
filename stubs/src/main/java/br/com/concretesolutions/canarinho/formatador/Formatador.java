/*
 * Stand-in for Canarinho's formatter (br.com.concretesolutions.canarinho.formatador.Formatador),
 * written for this project because the library is not served here. VALOR formats an amount the
 * Brazilian way, without the currency symbol: "1234.5" gives "1.234,50".
 */
package br.com.concretesolutions.canarinho.formatador;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public interface Formatador {

    Formatador VALOR = new Formatador() {
        @Override
        public String formata(String value) {
            String plain = value.trim();
            // "1.234,50" is already Brazilian: read its comma as the decimal point
            if (plain.indexOf(',') >= 0) {
                plain = plain.replace(".", "").replace(',', '.');
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
            DecimalFormat format = new DecimalFormat("#,##0.00", symbols);
            return format.format(new BigDecimal(plain).setScale(2, RoundingMode.HALF_UP));
        }
    };

    String formata(String value);
}

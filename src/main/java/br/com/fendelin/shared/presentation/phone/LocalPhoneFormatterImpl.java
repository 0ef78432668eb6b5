/*
 * Keeps the last nine digits and dots of a number and inserts a dash; it has no area-code support,
 * so getDDD returns null.
 */
package br.com.fendelin.shared.presentation.phone;

/**
 * Short phone number formatter (without DDD)
 */
public class LocalPhoneFormatterImpl implements PhoneFormatter {
    private int phoneLength = 9;


    @Override
    public String getDDD(String str) {
        return null;
    }

    @Override
    public String getPhoneOnly(String str) {

        str = str.replaceAll("[^0-9.]", "");

        // Longer input keeps only its tail, e.g. "5511987654321" becomes "987654321".
        if (str.length() >= phoneLength) {
            str = str.substring(str.length() - phoneLength);
        }

        return str;
    }

    @Override
    public String formatNumber(String str) {

        StringBuilder phonebuilder = new StringBuilder();
        str = getPhoneOnly(str);

        if (str.length() > 5) {
            // Eight characters split 4+4 and others 5+rest: "98765432" gives "9876-5432" and
            // "987654321" gives "98765-4321"; five or fewer are returned without a dash.
            int dash = str.length() == phoneLength - 1 ? 4 : 5;
            phonebuilder.append(str.substring(0, dash));
            phonebuilder.append("-");
            phonebuilder.append(str.substring(dash, str.length()));
        } else {
            phonebuilder.append(str);
        }

        return phonebuilder.toString();
    }
}

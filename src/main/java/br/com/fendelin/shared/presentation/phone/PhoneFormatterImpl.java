/*
 * Strips input to digits and dots, then treats the last nine characters as the local number, the
 * two before them as DDD and anything earlier as a country prefix. getDDD and getPhoneOnly cut the
 * string by these lengths. formatNumber builds "+CC (DD) NNNNN-NNNN" piece by piece, so partial
 * input yields a partial mask.
 */
package br.com.fendelin.shared.presentation.phone;

/**
 * Phone formatter implementation that also formats DDD
 */
public class PhoneFormatterImpl implements PhoneFormatter {

    // without DDD
    private int localNumberLength = 9;
    private final int dddLength = 2;
    private final int fullNumberLength = localNumberLength + dddLength;

    /**
     * This method receives a number in any format and returns a string with digits and dots only.
     * It strips any other character out of the input string
     */
    private static String digitsOnly(String str) {
        return str.replaceAll("[^0-9.]", "");
    }

    @Override
    public String getDDD(String str) {

        str = digitsOnly(str);

        // Under nine characters there is no DDD; nine or ten give the leading zero or one
        // characters, e.g. "1987654321" gives "1"; eleven or more give the two before the last
        // nine.
        if (str.length() < localNumberLength) {
            return null;
        } else if (str.length() < fullNumberLength) {
            return str.substring(0, str.length() - localNumberLength);
        } else {
            return str.substring(str.length() - fullNumberLength, str.length() - localNumberLength);
        }
    }

    @Override
    public String getPhoneOnly(String str) {
        str = digitsOnly(str);
        if (str.length() >= localNumberLength) {
            return str.substring(str.length() - localNumberLength);
        }
        return str;
    }

    @Override
    public String formatNumber(String str) {

        StringBuilder stringBuilder = new StringBuilder();

        // Index into str of the characters already copied to the output.
        int symbolsAppended = 0;

        /* remove symbols other than digits and dots */
        str = digitsOnly(str);
        int digitsCount = str.length();

        if (digitsCount > fullNumberLength) {
            stringBuilder.append("+");

            // Everything before the last eleven is the prefix, e.g. "5511987654321" (13) starts
            // the output with "+55 ".
            int leftDigitsCount = digitsCount - fullNumberLength;
            stringBuilder.append(str.substring(0, leftDigitsCount + symbolsAppended));
            symbolsAppended += leftDigitsCount;
            stringBuilder.append(" ");
        }

        if (digitsCount > 0) {
            stringBuilder.append("(");
        }

        // The DDD is copied only if more than two characters remain.
        if (digitsCount - symbolsAppended > dddLength) {
            stringBuilder.append(str.substring(symbolsAppended, symbolsAppended + dddLength));
            symbolsAppended += dddLength;
        }

        // With one or two characters the parenthesis stays open, e.g. "12" gives "(12".
        if (digitsCount > dddLength) {
            stringBuilder.append(") ");
        }

        int leftPhoneDigits;

        // Eleven or more characters give a five-digit first group, as in "11987654321" becoming
        // "(11) 98765-4321"; ten give four, as in "(11) 9876-5432".
        if (digitsCount >= fullNumberLength) {
            leftPhoneDigits = 5;
        } else {
            leftPhoneDigits = 4;
        }

        if (digitsCount - symbolsAppended > leftPhoneDigits) {
            stringBuilder.append(str.substring(symbolsAppended, symbolsAppended + leftPhoneDigits) + "-");
            symbolsAppended += leftPhoneDigits;
        }

        // Appends the rest without a dash, e.g. "119" ends as "(11) 9".
        if (digitsCount > symbolsAppended) {
            stringBuilder.append(str.substring(symbolsAppended));
        }

        return stringBuilder.toString();
    }
}

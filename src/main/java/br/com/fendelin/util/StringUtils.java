/*
 * String helpers for capitalizing words, splitting at the last separator, checking values and
 * formatting dates for the pt-BR locale. The date and time formatters are shared static instances.
 */
package br.com.fendelin.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    /**
     * One shared array returned for every empty input, so callers must not change its contents.
     */
    private static final String[] emptyPair = new String[] {"", ""};

    private static final Locale ptBrLocale = new Locale("pt", "BR");
    private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM", ptBrLocale);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", ptBrLocale);

    /**
     * Title-cases the first non-space character after each whitespace run and lowercases the rest,
     * so "JOÃO da silva" becomes "João Da Silva". The target must not be null.
     */
    public static String capitalize(String target) {
        if (!target.isEmpty()) {
            char[] chars = target.toCharArray();
            boolean capitalize = true;

            // Works on a char array, so a character outside the basic plane is handled as two
            // separate chars.
            for(int i = 0; i < chars.length; ++i) {
                char currentChar = chars[i];
                if (Character.isWhitespace(currentChar)) {
                    capitalize = true;
                } else if (capitalize) {
                    chars[i] = Character.toTitleCase(currentChar);
                    capitalize = false;
                } else {
                    chars[i] = Character.toLowerCase(currentChar);
                }
            }

            return new String(chars);
        } else {
            return target;
        }
    }

    /**
     * The separator is found with lastIndexOf, so it is matched as plain text. For "a/b/c" and
     * "/", the result is ["a/b", "c"], or ["a/b/", "c"] when includeSeparator is set. Null input
     * gives null.
     */
    public static String[] splitAfterLast(String original, String regex, boolean includeSeparator) {
        String[] parts;
        if (original == null) {
            parts = null;
        } else if (original.isEmpty()) {
            parts = emptyPair;
        } else if (regex != null && !regex.isEmpty()) {
            int index = original.lastIndexOf(regex);
            // A separator that is missing or at the very end leaves no tail, so "a/b/" gives
            // ["a/b/", ""].
            if (index != -1 && index != original.length() - regex.length()) {
                parts = new String[2];
                parts[0] = original.substring(0, index + (includeSeparator ? regex.length() : 0));
                parts[1] = original.substring(index + regex.length());
            } else {
                parts = new String[2];
                parts[0] = original;
                parts[1] = "";
            }
        } else {
            parts = new String[2];
            parts[0] = original;
            parts[1] = "";
        }

        return parts;
    }

    /**
     * The message must not be null, since a null message makes splitAfterLast return null. A
     * missing delimiter gives the message followed by an empty second line.
     */
    public static String getTwoLineFormattedString(String originalMessage, String delimiter) {
        String[] parts = splitAfterLast(originalMessage, delimiter, false);
        return parts[0] + "\n" + parts[1];
    }

    public static boolean hasCharacter(@Nullable String string) {
        return string != null && !string.isEmpty();
    }

    public static String getFormattedDate(@NonNull Date date) {
        final String rawDate = dayMonthFormat.format(date);
        return capitalize(rawDate);
    }

    public static String getFormattedTime(@NonNull Date date) {
        return timeFormat.format(date);
    }

    /**
     * Treats null, empty, whitespace-only and the literal text "null" as invalid.
     */
    public static boolean isInvalid(@Nullable String value) {
        return value == null || value.equals("") || value.equals("null") || value.trim().equals("");
    }

    /**
     * Accepts only ASCII digits with no sign, space or decimal point; "007" passes and "-1" does
     * not.
     */
    public static boolean isNumber(@Nullable String value) {
        return !isInvalid(value) && value.matches("^[0-9]+$");
    }

}

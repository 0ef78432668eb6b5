/*
 * Recognizes card brands from typed numbers and validates the number, expiration and brand fields.
 * CreditCardBrand matches the space-stripped number against one regex per brand in a fixed order.
 * mapCardBrandFullNumber adds a minimum-length rule for complete numbers, and the partial variant
 * applies only the patterns. The nested FieldValidator classes wrap these checks, plus a
 * month/year window check, behind one isValid(String) call.
 */
package br.com.fendelin.domain.account.payment.creditcard.validation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Calendar;
import java.util.regex.Pattern;

public class CreditCardValidator {

    public static final int MINIMUM_CREDITCARD_LENGTH = 14;

    public static CreditCardBrand mapCardBrandFullNumber(@Nullable String number) {
        CreditCardBrand creditCardBrand = CreditCardBrand.fromCardNumber(number);

        // A pattern match needs only about seven digits: "4111 111" matches VISA, but after
        // removing spaces it has 7 characters, fewer than 14, so it becomes INVALID. A null number
        // gets INVALID from fromCardNumber, which skips removeSpaces.
        if(creditCardBrand != CreditCardBrand.INVALID && removeSpaces(number).length() < MINIMUM_CREDITCARD_LENGTH) {
            return CreditCardBrand.INVALID;
        }

        return creditCardBrand;
    }

    public static CreditCardBrand mapCardBrandFromPartialNumber(@Nullable String number) {
        return CreditCardBrand.fromCardNumber(number);
    }

    private static String removeSpaces(@NonNull String cardNumber) {
        return cardNumber.trim().replaceAll(" ", "");
    }

    public static class NumberValidator implements FieldValidator {
        @Override
        public boolean isValid(String value) {
            return mapCardBrandFullNumber(value) != CreditCardBrand.INVALID;
        }
    }

    public static class ExpirationValidator implements FieldValidator {

        public static final String EXPIRATION_YEAR_PREFIX = "20";

        @Override
        public boolean isValid(String value) {
            if (value == null || value.isEmpty()) {
                return false;
            }

            value = removeSpaces(value);

            // Expects MM/YY, for example "05/27". Removing the slash leaves "0527", which is read
            // as month index 4 and, through the "20" prefix, year 2027.
            if (value.length() != 5) {
                return false;
            }

            String expiration = value.replace("/", "");

            Calendar lowerBound = Calendar.getInstance();
            lowerBound.set(Calendar.DATE, 1);   // set day to the first day
            lowerBound.set(Calendar.HOUR, 0);
            lowerBound.set(Calendar.MINUTE, 0);
            lowerBound.set(Calendar.SECOND, 0);
            lowerBound.set(Calendar.MILLISECOND, 0);

            // Years more than ten past the current one are rejected. The current month and later
            // months pass, and earlier months fail the final comparison.
            int upperBoundYear = lowerBound.get(Calendar.YEAR) + 10;

            Calendar inputDate = Calendar.getInstance();
            int month;
            int year;
            try {
                // Calendar months are zero-based, hence the minus one. A non-digit part makes
                // valueOf throw, and the input counts as invalid.
                month = Integer.valueOf(expiration.substring(0, 2)) - 1;
                year = Integer.valueOf(EXPIRATION_YEAR_PREFIX + expiration.substring(2, expiration.length()));
            } catch (NumberFormatException e) {
                return false;
            }

            if (month < 0 || month > 11 || year > upperBoundYear) {
                return false;
            }

            // Both calendars are reset the same way, so a card expiring in the current month
            // compares equal to lowerBound and passes.
            inputDate.set(Calendar.DATE, 1);    // set day to the first day
            inputDate.set(Calendar.MONTH, month);
            inputDate.set(Calendar.YEAR, year);
            inputDate.set(Calendar.HOUR, 0);
            inputDate.set(Calendar.MINUTE, 0);
            inputDate.set(Calendar.SECOND, 0);
            inputDate.set(Calendar.MILLISECOND, 0);

            // Compared in epoch milliseconds; the entered date must not be earlier than
            // lowerBound.
            return inputDate.getTime().getTime() >= lowerBound.getTime().getTime();
        }
    }

    public static class BrandValidator implements FieldValidator {
        @Override
        public boolean isValid(String value) {
            return CreditCardBrand.fromBrand(value) != CreditCardBrand.INVALID;
        }
    }

    public interface FieldValidator {
        boolean isValid(String value);
    }

    public enum CreditCardBrand {
        AMEX("Amex", "^3[47][0-9]{5,}$"),
        DINERS("Diners", "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$"),
        /**
         * ELO lists fixed six- and four-digit prefixes followed by at most 10 or 12 more digits,
         * so it matches at most 16 digits, and a bare four-digit prefix also matches.
         */
        ELO("Elo", "^((((636368)|(438935)|(504175)|(451416)|(636297))[0-9]{0,10})|((5067)|(4576)|(4011))[0-9]{0,12})$"),
        MASTERCARD("MasterCard", "^5[1-5][0-9]{5,}$"),
        VISA("Visa", "^4[0-9]{6,}$"),
        INVALID("unrecognized", "");

        private final String identifier;
        private final Pattern pattern;

        CreditCardBrand(String ident, String pat) {
            identifier = ident;
            pattern = Pattern.compile(pat);
        }

        public static CreditCardBrand fromCardNumber(String cardNumber) {
            if (cardNumber == null || cardNumber.isEmpty()) {
                return INVALID;
            }

            String fullCardNumber = removeSpaces(cardNumber);

            // The first match wins, and ELO is tried before VISA, so "4011 1234", which also fits
            // VISA, maps to ELO. A bare "4011" is ELO, while "4111" stays INVALID until more
            // digits arrive.
            if (AMEX.pattern.matcher(fullCardNumber).matches()) {
                return AMEX;
            } else if (DINERS.pattern.matcher(fullCardNumber).matches()) {
                return DINERS;
            } else if (ELO.pattern.matcher(fullCardNumber).matches()) {
                return ELO;
            } else if (MASTERCARD.pattern.matcher(fullCardNumber).matches()) {
                return MASTERCARD;
            } else if (VISA.pattern.matcher(fullCardNumber).matches()) {
                return VISA;
            } else {
                return INVALID;
            }
        }

        public static CreditCardBrand fromBrand(@Nullable String brand) {
            if (brand == null) {
                return INVALID;
            }

            // The comparison is exact and case-sensitive, so "visa" gives INVALID.
            for (CreditCardBrand creditCardBrand : values()) {
                if (creditCardBrand.identifier.equals(brand)) {
                    return creditCardBrand;
                }
            }

            return INVALID;
        }

        public final String getIdentifier() {
            return identifier;
        }

        public final Pattern getPattern() {
            return pattern;
        }
    }
}

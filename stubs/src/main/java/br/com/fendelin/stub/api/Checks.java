/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * the checks the API makes on form fields (CPF with its check digits, e-mail, password).
 */
package br.com.fendelin.stub.api;

public final class Checks {

    public static final int PASSWORD_MIN_LENGTH = 8;

    private Checks() {
    }

    public static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String digits(String value) {
        return value == null ? null : value.replaceAll("\\D", "");
    }

    /** 11 digits, not all alike, with both check digits right ("348.512.760-44" or "34851276044"). */
    public static boolean validCpf(String value) {
        String cpf = digits(value);
        if (cpf == null || cpf.length() != 11 || cpf.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(cpf, 9) == cpf.charAt(9) - '0' && checkDigit(cpf, 10) == cpf.charAt(10) - '0';
    }

    private static int checkDigit(String cpf, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (cpf.charAt(i) - '0') * (length + 1 - i);
        }
        int digit = sum * 10 % 11;
        return digit == 10 ? 0 : digit;
    }

    public static boolean validEmail(String value) {
        return value != null && value.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Adds the password and password_confirmation errors of a new password. */
    public static void newPassword(ApiError.Fields errors, String password, String confirmation, boolean confirm) {
        if (password == null || password.isEmpty()) {
            errors.add("password", "Informe a senha");
        } else if (password.length() < PASSWORD_MIN_LENGTH) {
            errors.add("password", "A senha deve ter pelo menos " + PASSWORD_MIN_LENGTH + " caracteres");
        }
        if (confirm) {
            if (confirmation == null || confirmation.isEmpty()) {
                errors.add("password_confirmation", "Confirme a senha");
            } else if (!confirmation.equals(password)) {
                errors.add("password_confirmation", "As senhas não conferem");
            }
        }
    }
}

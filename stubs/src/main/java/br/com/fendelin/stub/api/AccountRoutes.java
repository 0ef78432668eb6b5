/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * the signed-in user's account. PUT profiles and PUT profiles/update_password (the old client's
 * ServiceApi), PATCH policies/{policy_type}/{policy_number}/credit_cards (PaymentSettingsService),
 * POST facebook_connect (FacebookService). All need a user's token. Field errors: 422.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

final class AccountRoutes {

    private static final String[] BRANDS = {"amex", "diners", "elo", "mastercard", "visa"};

    private AccountRoutes() {
    }

    static void register(Router router, State state) {
        router.put("profiles", call -> changeProfile(state, call));
        router.put("profiles/update_password", call -> changePassword(state, call));
        router.patch("policies/{policy_type}/{policy_number}/credit_cards", call -> changeCreditCard(state, call));
        router.post("facebook_connect", call -> connectFacebook(state, call));
    }

    /**
     * Body (ChangeProfileVO): name, email, phone, and password when the e-mail changes (it must be
     * the user's). Phone as the app writes it, "(11) 98765-4321", or empty; 204.
     */
    private static void changeProfile(State state, Call call) {
        User user = state.user(call);
        String name = call.string("name");
        String email = call.string("email");
        String phone = call.string("phone");
        ApiError.Fields errors = new ApiError.Fields();
        if (Checks.blank(name)) {
            errors.add("name", "Informe o seu nome");
        }
        if (Checks.blank(email)) {
            errors.add("email", "Informe o seu e-mail");
        } else if (!Checks.validEmail(email)) {
            errors.add("email", "E-mail inválido");
        } else if (!State.normalizeEmail(email).equals(user.email)) {
            if (state.userByEmail(email) != null) {
                errors.add("email", "Este e-mail já está cadastrado");
            }
            if (!user.password.equals(call.string("password"))) {
                errors.add("password", "Senha incorreta");
            }
        }
        if (!Checks.blank(phone) && !phone.matches("\\(\\d{2}\\) \\d{4,5}-\\d{4}")) {
            errors.add("phone", "Telefone inválido");
        }
        errors.check();
        user.name = name.trim();
        user.email = State.normalizeEmail(email);
        user.phone = Checks.blank(phone) ? null : phone;
        call.empty(204);
    }

    /** Body (ChangePasswordVO): current_password, password, password_confirmation; 204. */
    private static void changePassword(State state, Call call) {
        User user = state.user(call);
        String password = call.string("password");
        ApiError.Fields errors = new ApiError.Fields();
        if (!user.password.equals(call.string("current_password"))) {
            errors.add("current_password", "Senha atual incorreta");
        }
        Checks.newPassword(errors, password, call.string("password_confirmation"), true);
        errors.check();
        user.password = password;
        call.empty(204);
    }

    /**
     * Body (CreditCardUpdateRequest): brand, number, name, expiration_month, expiration_year, cvv.
     * The policy keeps the card's brand, last four digits, name and expiry; 204.
     */
    private static void changeCreditCard(State state, Call call) {
        JsonObject policy = PolicyRoutes.policy(state, call, call.param("policy_type"));
        String brand = call.string("brand");
        String number = Checks.digits(call.string("number"));
        String name = call.string("name");
        String cvv = call.string("cvv");
        ApiError.Fields errors = new ApiError.Fields();
        if (brand == null || !Arrays.asList(BRANDS).contains(brand.toLowerCase(Locale.ROOT))) {
            errors.add("brand", "Bandeira não aceita");
        }
        if (number == null || number.length() < 13 || number.length() > 19 || !luhn(number)) {
            errors.add("number", "Número de cartão inválido");
        }
        if (Checks.blank(name)) {
            errors.add("name", "Informe o nome impresso no cartão");
        }
        int month = integer(call.string("expiration_month"));
        int year = integer(call.string("expiration_year"));
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("America/Sao_Paulo"));
        today.setTimeInMillis(state.now());
        if (month < 1 || month > 12 || year * 12 + month < today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) + 1) {
            errors.add("expiration_month", "Cartão vencido ou validade inválida");
        }
        if (cvv == null || !cvv.matches("\\d{3,4}")) {
            errors.add("cvv", "Código de segurança inválido");
        }
        errors.check();
        JsonObject card = new JsonObject();
        card.addProperty("brand", brand.toLowerCase(Locale.ROOT));
        card.addProperty("last_digits", number.substring(number.length() - 4));
        card.addProperty("name", name.trim());
        card.addProperty("expiration_month", month);
        card.addProperty("expiration_year", year);
        policy.add("credit_card", card);
        call.empty(204);
    }

    /**
     * Body (FacebookConnectRequest): facebook_uid, facebook_image_url, facebook_name,
     * facebook_access_token, which must be a live token of that Facebook account; 204.
     */
    private static void connectFacebook(State state, Call call) {
        User user = state.user(call);
        String token = call.string("facebook_access_token");
        String uid = call.string("facebook_uid");
        JsonObject account = state.facebookAccountByToken(token);
        if (account == null || !State.text(account, "id").equals(uid)) {
            new ApiError.Fields().add("facebook_access_token", "Token do Facebook inválido").check();
        }
        user.facebookAccessToken = token;
        call.empty(204);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static int integer(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * the emergency contacts ("heroes") of the signed-in user and their alerts (the app's
 * HeroService). GET, POST hero/heroes and DELETE hero/heroes/{id}: at most MAX_HEROES, each with
 * contact_id, name, phone (DDD and number, digits) and email. POST hero/alerts with latitude and
 * longitude: with "phone", the self-test sent to that phone; with "user_id", the alert to all the
 * user's heroes. Nothing is sent from here: each alert is kept with the phones it would reach.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HeroRoutes {

    static final int MAX_HEROES = 5;

    private HeroRoutes() {
    }

    static void register(Router router, State state) {
        router.get("hero/heroes", call -> call.json(200, state.user(call).heroes));
        router.post("hero/heroes", call -> add(state, call));
        router.delete("hero/heroes/{id}", call -> remove(state, call));
        router.post("hero/alerts", call -> alert(state, call));
    }

    /** Body (AddHeroRequest): name, phone, email. 201 with the HeroResponse. */
    private static void add(State state, Call call) {
        User user = state.user(call);
        String name = call.string("name");
        String phone = Checks.digits(call.string("phone"));
        String email = call.string("email");
        ApiError.Fields errors = new ApiError.Fields();
        if (Checks.blank(name)) {
            errors.add("name", "Informe o nome do herói");
        }
        if (!validPhone(phone)) {
            errors.add("phone", "Informe o celular com DDD");
        }
        if (!Checks.blank(email) && !Checks.validEmail(email)) {
            errors.add("email", "E-mail inválido");
        }
        errors.check();
        if (user.heroes.size() >= MAX_HEROES) {
            throw ApiError.of(422, "hero_limit", "Você já tem " + MAX_HEROES + " heróis.");
        }
        JsonObject hero = new JsonObject();
        hero.addProperty("contact_id", State.newToken().substring(0, 12));
        hero.addProperty("name", name.trim());
        hero.addProperty("phone", phone);
        hero.addProperty("email", Checks.blank(email) ? null : email.trim());
        user.heroes.add(hero);
        call.json(201, hero);
    }

    private static void remove(State state, Call call) {
        List<JsonObject> heroes = state.user(call).heroes;
        for (JsonObject hero : heroes) {
            if (call.param("id").equals(State.text(hero, "contact_id"))) {
                heroes.remove(hero);
                call.empty(204);
                return;
            }
        }
        throw ApiError.notFound("Nenhum herói " + call.param("id") + " entre os seus.");
    }

    /**
     * Body (SelfAlertRequest or AlertHeroRequest): latitude, longitude and phone or user_id. 201
     * with the AlertHeroResponse: id, latitude, longitude.
     */
    private static void alert(State state, Call call) {
        User user = state.user(call);
        String phone = call.string("phone");
        String userId = call.string("user_id");
        ApiError.Fields errors = new ApiError.Fields();
        if (call.string("latitude") == null || call.string("longitude") == null) {
            errors.add("latitude", "Informe a localização");
        }
        List<String> recipients = new ArrayList<>();
        if (phone != null) {
            if (validPhone(Checks.digits(phone))) {
                recipients.add(Checks.digits(phone));
            } else {
                errors.add("phone", "Informe o celular com DDD");
            }
        } else if (!user.id.equals(userId)) {
            throw ApiError.of(403, "forbidden", "Só é possível alertar os seus próprios heróis.");
        } else if (user.heroes.isEmpty()) {
            errors.add("user_id", "Cadastre pelo menos um herói");
        } else {
            for (JsonObject hero : user.heroes) {
                recipients.add(State.text(hero, "phone"));
            }
        }
        errors.check();
        JsonObject alert = new JsonObject();
        alert.addProperty("id", State.newToken().substring(0, 12));
        alert.addProperty("latitude", call.body().get("latitude").getAsDouble());
        alert.addProperty("longitude", call.body().get("longitude").getAsDouble());
        JsonArray sentTo = new JsonArray();
        recipients.forEach(sentTo::add);
        alert.add("recipients", sentTo);
        alert.addProperty("created_at", State.formatDate(state.now()));
        user.heroAlerts.add(alert);
        JsonObject answer = alert.deepCopy();
        answer.remove("recipients");
        answer.remove("created_at");
        call.json(201, answer);
    }

    /** DDD and number: 10 or 11 digits. */
    private static boolean validPhone(String digits) {
        return digits != null && (digits.length() == 10 || digits.length() == 11);
    }
}

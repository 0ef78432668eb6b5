/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * everything the API knows, in memory: the OAuth clients, the users with their policies (loaded
 * from the seed file, api-seed.json), the tokens issued and the e-mails sent. reset() goes back to
 * the seed. Handlers run one at a time under this object's lock.
 */
package br.com.fendelin.stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class State {

    public static final String DEFAULT_SEED = "/api-seed.json";
    /** Access tokens (user and app) live 2 hours unless setAccessTokenTtl says otherwise. */
    public static final int DEFAULT_ACCESS_TOKEN_TTL = 7200;
    public static final long RESET_PASSWORD_TTL = TimeUnit.HOURS.toMillis(6);
    public static final long INVITATION_TTL = TimeUnit.DAYS.toMillis(7);

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String seedText;
    private final String baseUrl;
    private final File outboxFile;

    private final Map<String, String> clients = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final List<Mail> outbox = new ArrayList<>();
    private long clockOffset;
    private int accessTokenTtl = Integer.getInteger("api.tokenTtl", DEFAULT_ACCESS_TOKEN_TTL);

    /**
     * @param seed a file path, or a class path resource such as DEFAULT_SEED; "{base}" in it
     *             becomes baseUrl
     */
    public State(String seed, String baseUrl, File outboxFile) {
        this.seedText = readSeed(seed);
        this.baseUrl = baseUrl;
        this.outboxFile = outboxFile;
        reset();
    }

    // ---------------------------------------------------------------------------------------------
    // seed, clock, settings
    // ---------------------------------------------------------------------------------------------

    /** Back to the seed: users and policies as loaded, no tokens, empty outbox (and outbox file). */
    public synchronized void reset() {
        clients.clear();
        users.clear();
        tokens.clear();
        outbox.clear();
        clockOffset = 0;
        unavailable = false;
        JsonObject seed = new JsonParser().parse(seedText.replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement element : array(seed, "clients")) {
            JsonObject client = element.getAsJsonObject();
            clients.put(text(client, "client_id"), text(client, "client_secret"));
        }
        String clientId = System.getProperty("api.clientId");
        String clientSecret = System.getProperty("api.clientSecret");
        if (clientId != null || clientSecret != null) {
            String first = clients.isEmpty() ? null : clients.keySet().iterator().next();
            String secret = clientSecret != null ? clientSecret : first != null ? clients.get(first) : "";
            if (first != null) clients.remove(first);
            clients.put(clientId != null ? clientId : first, secret);
        }
        long now = now();
        for (JsonElement element : array(seed, "users")) {
            JsonObject json = element.getAsJsonObject();
            User user = new User();
            user.id = text(json, "id");
            user.name = text(json, "name");
            user.email = normalizeEmail(text(json, "email"));
            user.cpf = Checks.digits(text(json, "cpf"));
            user.phone = text(json, "phone");
            user.password = text(json, "password");
            user.referralCode = text(json, "referral_code");
            user.facebookAccessToken = text(json, "facebook_access_token");
            user.prepaidCardAvailable = json.has("prepaid_card_available") && json.get("prepaid_card_available").getAsBoolean();
            user.createdAt = now;
            user.invitationToken = text(json, "invitation_token");
            user.invitationSentAt = user.invitationToken != null ? now : 0;
            for (JsonElement policy : array(json, "policies")) {
                user.policies.add(policy.getAsJsonObject());
            }
            for (JsonElement request : array(json, "service_requests")) {
                user.serviceRequests.add(request.getAsJsonObject());
            }
            users.add(user);
        }
        resetFacebook(seed);
        if (outboxFile != null) {
            outboxFile.getParentFile().mkdirs();
            writeOutbox(null, false);
        }
    }

    public Gson gson() {
        return gson;
    }

    /** "http://localhost:8089/": what the app's api_host names. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The stand-in's clock: the machine's, moved on by advanceClock (to expire tokens and links). */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public synchronized void advanceClock(long seconds) {
        clockOffset += TimeUnit.SECONDS.toMillis(seconds);
    }

    /** Lifetime of the access tokens issued from now on, in seconds (system property api.tokenTtl). */
    public synchronized void setAccessTokenTtl(int seconds) {
        accessTokenTtl = seconds;
    }

    public synchronized Map<String, String> clients() {
        return new LinkedHashMap<>(clients);
    }

    // ---------------------------------------------------------------------------------------------
    // users
    // ---------------------------------------------------------------------------------------------

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    public synchronized User userByEmail(String email) {
        String wanted = normalizeEmail(email);
        for (User user : users) {
            if (user.email.equals(wanted)) return user;
        }
        return null;
    }

    public synchronized User userById(String id) {
        for (User user : users) {
            if (user.id.equals(id)) return user;
        }
        return null;
    }

    public synchronized User userByCpf(String cpf) {
        String digits = Checks.digits(cpf);
        for (User user : users) {
            if (user.cpf != null && user.cpf.equals(digits)) return user;
        }
        return null;
    }

    /** The user whose reset link still holds this token, or null. */
    public synchronized User userByResetToken(String token) {
        for (User user : users) {
            if (token != null && token.equals(user.resetToken) && now() - user.resetSentAt < RESET_PASSWORD_TTL) return user;
        }
        return null;
    }

    /** The invited user whose invitation still holds this token, or null. */
    public synchronized User userByInvitationToken(String token) {
        for (User user : users) {
            if (token != null && token.equals(user.invitationToken) && now() - user.invitationSentAt < INVITATION_TTL) return user;
        }
        return null;
    }

    public synchronized User createUser(String name, String email, String cpf, String password) {
        long max = 1000;
        for (User user : users) {
            try {
                max = Math.max(max, Long.parseLong(user.id));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part in numbering
            }
        }
        User user = new User();
        user.id = String.valueOf(max + 1);
        user.name = name;
        user.email = normalizeEmail(email);
        user.cpf = Checks.digits(cpf);
        user.password = password;
        user.referralCode = newToken().substring(0, 6).toUpperCase(Locale.ROOT);
        user.createdAt = now();
        users.add(user);
        return user;
    }

    // ---------------------------------------------------------------------------------------------
    // tokens
    // ---------------------------------------------------------------------------------------------

    /** A new access token; a user's gets refreshToken (a new one when null), an app's none. */
    public synchronized Token issue(User user, String clientId, String refreshToken, String channelId) {
        long now = now();
        String refresh = user == null ? null : refreshToken != null ? refreshToken : newToken();
        Token token = new Token(newToken(), refresh, clientId, user == null ? null : user.id, now,
                now + TimeUnit.SECONDS.toMillis(accessTokenTtl), channelId);
        tokens.put(token.accessToken, token);
        if (user != null && channelId != null && !channelId.isEmpty()) {
            user.pushChannels.add(channelId);
        }
        return token;
    }

    /** Any token this server issued, by its access token (expired and revoked ones too), or null. */
    public synchronized Token tokenByAccess(String accessToken) {
        return accessToken == null ? null : tokens.get(accessToken);
    }

    /** The latest token of the session this refresh token opened, or null. */
    public synchronized Token tokenByRefresh(String refreshToken) {
        Token found = null;
        for (Token token : tokens.values()) {
            if (refreshToken != null && refreshToken.equals(token.refreshToken)) found = token;
        }
        return found;
    }

    public synchronized Collection<Token> tokens() {
        return new ArrayList<>(tokens.values());
    }

    /** Revokes the token and, for a user's, every token of its session (same refresh token). */
    public synchronized void revoke(Token token) {
        for (Token other : tokens.values()) {
            if (other == token || (token.refreshToken != null && token.refreshToken.equals(other.refreshToken))) {
                other.revoked = true;
            }
        }
    }

    /**
     * The OAuth client of a call to oauth/*: from "Basic id:secret", from a Bearer token this server
     * issued (the app sends its stored token, even an expired one, when refreshing), or from
     * client_id and client_secret in the body. Otherwise 401 invalid_client.
     */
    public synchronized String authenticateClient(Call call) {
        String[] basic = call.basic();
        if (basic != null) {
            if (basic[0].isEmpty() || !clients.containsKey(basic[0]) || !clients.get(basic[0]).equals(basic[1])) {
                throw ApiError.unauthorized("invalid_client", "Cliente desconhecido ou segredo inválido.");
            }
            return basic[0];
        }
        String bearer = call.bearer();
        if (bearer != null) {
            Token token = tokens.get(bearer);
            if (token == null) {
                throw ApiError.unauthorized("invalid_client", "O token enviado não foi emitido por este servidor.");
            }
            return token.clientId;
        }
        String id = call.string("client_id");
        if (id != null && clients.containsKey(id) && clients.get(id).equals(call.string("client_secret"))) {
            return id;
        }
        throw ApiError.unauthorized("invalid_client", "Falha na autenticação do cliente.");
    }

    /** The valid token of "Authorization: Bearer ...", app's or user's; otherwise 401. */
    public synchronized Token token(Call call) {
        String bearer = call.bearer();
        if (bearer == null) {
            throw ApiError.unauthorized("unauthorized", "É preciso um token de acesso (Authorization: Bearer ...).");
        }
        Token token = tokens.get(bearer);
        if (token == null) {
            throw ApiError.unauthorized("invalid_token", "O token de acesso é inválido.");
        }
        if (token.revoked) {
            throw ApiError.unauthorized("invalid_token", "O token de acesso foi revogado.");
        }
        if (token.isExpired(now())) {
            throw ApiError.unauthorized("invalid_token", "O token de acesso expirou.");
        }
        return token;
    }

    /** The user of a valid user token; an app token or none gives 401. */
    public synchronized User user(Call call) {
        Token token = token(call);
        User user = token.userId == null ? null : userById(token.userId);
        if (user == null) {
            throw ApiError.unauthorized("invalid_token", "Este recurso exige o login de um usuário.");
        }
        return user;
    }

    public static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // outbox
    // ---------------------------------------------------------------------------------------------

    public synchronized Mail send(String to, String kind, String subject, String body, String link, String token) {
        Mail mail = new Mail(to, kind, subject, body, link, token, now());
        outbox.add(mail);
        writeOutbox(mail, true);
        return mail;
    }

    public synchronized List<Mail> outbox() {
        return Collections.unmodifiableList(new ArrayList<>(outbox));
    }

    /** The newest e-mail sent to this address, or null. */
    public synchronized Mail lastMailTo(String email) {
        String wanted = normalizeEmail(email);
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equals(wanted)) return outbox.get(i);
        }
        return null;
    }

    public File outboxFile() {
        return outboxFile;
    }

    private void writeOutbox(Mail mail, boolean append) {
        if (outboxFile == null) return;
        try (Writer out = new OutputStreamWriter(new FileOutputStream(outboxFile, append), StandardCharsets.UTF_8)) {
            if (mail != null) out.write(gson.toJson(mail.json()) + "\n");
        } catch (IOException e) {
            System.err.println("[api] outbox file " + outboxFile + ": " + e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // outage
    // ---------------------------------------------------------------------------------------------

    private boolean unavailable;

    /** While true every request is answered 503, as in an outage; reset() ends it. */
    public synchronized void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    public synchronized boolean isUnavailable() {
        return unavailable;
    }

    // ---------------------------------------------------------------------------------------------
    // Facebook: its accounts (seed "facebook_accounts": id, name, email) and their access tokens,
    // for Facebook's sign-in and Graph API, which the app's account screen uses
    // ---------------------------------------------------------------------------------------------

    private final List<JsonObject> facebookAccounts = new ArrayList<>();
    private final Map<String, JsonObject> facebookTokens = new LinkedHashMap<>();

    private void resetFacebook(JsonObject seed) {
        facebookAccounts.clear();
        facebookTokens.clear();
        for (JsonElement account : array(seed, "facebook_accounts")) {
            facebookAccounts.add(account.getAsJsonObject());
        }
    }

    /** Signs the Facebook account of this e-mail in, as Facebook's app does on a phone: a new access token, or null. */
    public synchronized String facebookLogin(String email) {
        for (JsonObject account : facebookAccounts) {
            if (normalizeEmail(text(account, "email")).equals(normalizeEmail(email))) {
                String token = "EAAF" + newToken();
                facebookTokens.put(token, account);
                return token;
            }
        }
        return null;
    }

    /** The Facebook account this access token was issued to, or null. */
    public synchronized JsonObject facebookAccountByToken(String token) {
        return token == null ? null : facebookTokens.get(token);
    }

    // ---------------------------------------------------------------------------------------------
    // helpers
    // ---------------------------------------------------------------------------------------------

    public static String normalizeEmail(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    /** A field as text, or null when absent or null. */
    public static String text(JsonObject json, String field) {
        JsonElement value = json.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static JsonArray array(JsonObject json, String field) {
        JsonElement value = json.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** The app's date format (yyyy-MM-dd'T'HH:mm:ssZ, e.g. 2026-12-16T09:30:00-0300), Brasília time. */
    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        return format.format(new Date(millis));
    }

    private static String readSeed(String seed) {
        try (InputStream in = new File(seed).isFile() ? new FileInputStream(seed) : State.class.getResourceAsStream(seed)) {
            if (in == null) {
                throw new IllegalArgumentException("no seed file or class path resource " + seed);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seed, e);
        }
    }
}

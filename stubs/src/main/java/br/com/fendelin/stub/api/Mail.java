/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * an e-mail the API would send (reset password, invitation, welcome). It goes to the outbox,
 * readable from Java and appended as one JSON line to the outbox file.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonObject;

public final class Mail {

    public static final String RESET_PASSWORD = "reset_password";
    public static final String INVITATION = "invitation";
    public static final String WELCOME = "welcome";

    public final String to;
    public final String kind;
    public final String subject;
    public final String body;
    /** The deep link in the e-mail (fendelin://reset_password?reset_password_token=...), or null. */
    public final String link;
    /** The token in the link, or null. */
    public final String token;
    public final long sentAt;

    Mail(String to, String kind, String subject, String body, String link, String token, long sentAt) {
        this.to = to;
        this.kind = kind;
        this.subject = subject;
        this.body = body;
        this.link = link;
        this.token = token;
        this.sentAt = sentAt;
    }

    public JsonObject json() {
        JsonObject json = new JsonObject();
        json.addProperty("to", to);
        json.addProperty("kind", kind);
        json.addProperty("subject", subject);
        json.addProperty("link", link);
        json.addProperty("token", token);
        json.addProperty("sent_at", State.formatDate(sentAt));
        json.addProperty("body", body);
        return json;
    }

    @Override
    public String toString() {
        return "Mail{to=" + to + ", kind=" + kind + ", link=" + link + "}";
    }
}

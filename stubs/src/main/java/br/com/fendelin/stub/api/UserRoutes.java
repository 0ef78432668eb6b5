/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * accounts. GET users/me (UserService), POST users/registrations (SignUpService), POST and PUT
 * users/passwords (reset e-mail, new password), POST and PUT users/invitations (invitation e-mail,
 * first password). All of them need a valid Bearer token: users/me a user's, the others any
 * (the app gets a client_credentials token first). Field errors: 422 {"errors": [...]}.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonObject;

final class UserRoutes {

    static final String RESET_LINK = "fendelin://reset_password?reset_password_token=";
    static final String INVITATION_LINK = "fendelin://create_password?invitation_password_token=";

    private UserRoutes() {
    }

    static void register(Router router, State state) {
        router.get("users/me", call -> call.json(200, state.user(call).profileJson()));
        router.post("users/registrations", call -> signUp(state, call));
        router.post("users/passwords", call -> sendResetPassword(state, call));
        router.put("users/passwords", call -> resetPassword(state, call));
        router.post("users/invitations", call -> sendInvitation(state, call));
        router.put("users/invitations", call -> acceptInvitation(state, call));
    }

    /**
     * Body (SignUpRequest): cpf, first_name, email, password. 201 with the app's SignUpResponse:
     * id, name, email, required_email_confirmation, uid and the new user's token.
     */
    private static void signUp(State state, Call call) {
        Token caller = state.token(call);
        String name = call.string("first_name");
        String email = call.string("email");
        String cpf = call.string("cpf");
        String password = call.string("password");
        ApiError.Fields errors = new ApiError.Fields();
        if (Checks.blank(name)) {
            errors.add("first_name", "Informe o seu nome");
        }
        if (Checks.blank(email)) {
            errors.add("email", "Informe o seu e-mail");
        } else if (!Checks.validEmail(email)) {
            errors.add("email", "E-mail inválido");
        } else {
            User owner = state.userByEmail(email);
            if (owner != null) {
                errors.add("email", owner.isInvited()
                        ? "Este e-mail já tem um convite: crie a sua senha pelo link que enviamos"
                        : "Este e-mail já está cadastrado");
            }
        }
        if (Checks.blank(cpf)) {
            errors.add("cpf", "Informe o seu CPF");
        } else if (!Checks.validCpf(cpf)) {
            errors.add("cpf", "CPF inválido");
        } else if (state.userByCpf(cpf) != null) {
            errors.add("cpf", "Este CPF já está cadastrado");
        }
        Checks.newPassword(errors, password, null, false);
        errors.check();

        User user = state.createUser(name.trim(), email, cpf, password);
        Token token = state.issue(user, caller.clientId, null, null);
        state.send(user.email, Mail.WELCOME, "Bem-vindo ao Fendelin",
                "Olá, " + user.firstName() + "!\n\nSua conta Fendelin foi criada. Entre no app com este e-mail"
                        + " para acompanhar os seus seguros.", null, null);
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.name);
        json.addProperty("email", user.email);
        json.addProperty("required_email_confirmation", false);
        json.addProperty("uid", user.email);
        json.add("token", token.json());
        call.json(201, json);
    }

    /** Body (SendResetPasswordEmailRequest): email. Sends the reset link; 204. */
    private static void sendResetPassword(State state, Call call) {
        state.token(call);
        User user = knownUser(state, call.string("email"));
        user.resetToken = State.newToken();
        user.resetSentAt = state.now();
        String link = RESET_LINK + user.resetToken;
        state.send(user.email, Mail.RESET_PASSWORD, "Redefinição de senha",
                "Olá, " + user.firstName() + "!\n\nRecebemos um pedido para redefinir a senha da sua conta"
                        + " Fendelin. Abra o link abaixo no celular com o app instalado para criar uma nova senha:\n\n"
                        + link + "\n\nO link vale por 6 horas. Se você não fez o pedido, ignore este e-mail.",
                link, user.resetToken);
        call.empty(204);
    }

    /** Body (ResetPasswordRequest): reset_password_token, password, password_confirmation; 204. */
    private static void resetPassword(State state, Call call) {
        state.token(call);
        String password = call.string("password");
        User user = state.userByResetToken(call.string("reset_password_token"));
        ApiError.Fields errors = new ApiError.Fields();
        if (user == null) {
            errors.add("reset_password_token", "O link de redefinição é inválido ou expirou");
        }
        Checks.newPassword(errors, password, call.string("password_confirmation"), true);
        errors.check();
        user.password = password;
        user.resetToken = null;
        user.invitationToken = null;
        call.empty(204);
    }

    /** Body (SendCreatePasswordEmailForInvitedUserRequest): email of an invited user. Resends; 204. */
    private static void sendInvitation(State state, Call call) {
        state.token(call);
        User user = knownUser(state, call.string("email"));
        if (!user.isInvited()) {
            new ApiError.Fields().add("email", "Este e-mail já tem senha; use \"Esqueci a senha\"").check();
        }
        user.invitationToken = State.newToken();
        user.invitationSentAt = state.now();
        String link = INVITATION_LINK + user.invitationToken;
        state.send(user.email, Mail.INVITATION, "Crie a sua senha do Fendelin",
                "Olá, " + user.firstName() + "!\n\nSeus seguros Fendelin já estão no app. Abra o link abaixo no"
                        + " celular com o app instalado para criar a sua senha:\n\n" + link
                        + "\n\nO convite vale por 7 dias.", link, user.invitationToken);
        call.empty(204);
    }

    /** Body (CreatePasswordForInvitationRequest): invitation_token, password, password_confirmation; 204. */
    private static void acceptInvitation(State state, Call call) {
        state.token(call);
        String password = call.string("password");
        User user = state.userByInvitationToken(call.string("invitation_token"));
        ApiError.Fields errors = new ApiError.Fields();
        if (user == null) {
            errors.add("invitation_token", "O convite é inválido ou expirou");
        }
        Checks.newPassword(errors, password, call.string("password_confirmation"), true);
        errors.check();
        user.password = password;
        user.invitationToken = null;
        call.empty(204);
    }

    /** The account of this e-mail, or 422 on the email field. */
    private static User knownUser(State state, String email) {
        ApiError.Fields errors = new ApiError.Fields();
        User user = null;
        if (Checks.blank(email)) {
            errors.add("email", "Informe o seu e-mail");
        } else if (!Checks.validEmail(email)) {
            errors.add("email", "E-mail inválido");
        } else if ((user = state.userByEmail(email)) == null) {
            errors.add("email", "Não encontramos uma conta com este e-mail");
        }
        errors.check();
        return user;
    }
}

/*
 * Stand-in for Facebook's Graph API (graph.facebook.com; Facebook's servers can't be had here),
 * which the app's account screen calls with a Facebook access token (FacebookService): GET me
 * with the fields asked (id, name, picture) and the profile picture. Served under the path
 * graph.facebook.com/ of this server; the tests' network sends the app's Graph requests there.
 * Errors as the Graph writes them: {"error": {"message", "type", "code"}}.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

final class FacebookGraphRoutes {

    static final String PREFIX = "graph.facebook.com/";

    private FacebookGraphRoutes() {
    }

    static void register(Router router, State state) {
        router.get(PREFIX + "me", call -> me(state, call));
        router.get(PREFIX + "{id}/picture", FacebookGraphRoutes::picture);
    }

    /** ?fields=id,name,picture.type(large)&access_token=...: the token's account, those fields only. */
    private static void me(State state, Call call) {
        JsonObject account = state.facebookAccountByToken(call.query("access_token"));
        if (account == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token.");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 190);
            JsonObject body = new JsonObject();
            body.add("error", error);
            throw new ApiError(400, body);
        }
        String fields = call.query("fields");
        List<String> asked = Arrays.asList((fields == null ? "id" : fields).split(","));
        JsonObject me = new JsonObject();
        for (String field : asked) {
            String name = field.replaceAll("\\..*", "");
            if (name.equals("picture")) {
                JsonObject data = new JsonObject();
                data.addProperty("url", state.baseUrl() + PREFIX + State.text(account, "id") + "/picture");
                JsonObject picture = new JsonObject();
                picture.add("data", data);
                me.add("picture", picture);
            } else if (account.has(name)) {
                me.add(name, account.get(name));
            }
        }
        call.json(200, me);
    }

    /** A 200 x 200 PNG in one colour of the account id. */
    private static void picture(Call call) throws IOException {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((call.param("id").hashCode() & 0xff) / 255f, 0.5f, 0.7f).getRGB();
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        call.send(200, out.toByteArray(), "image/png");
    }
}

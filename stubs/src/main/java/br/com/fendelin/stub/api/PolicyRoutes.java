/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * policies. GET policies (PolicyService: the signed-in user's, PolicyVO fields), GET
 * policies/{home|auto|life}/{number} (the old client's ServiceApi: the policy's detail), the policy
 * document (DownloadManagerBean, authenticated) and, without a token, the general conditions
 * (documents/...) and the coverage and assistance icons (icons/...). Documents are PDFs and icons
 * PNGs made from the stored data.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class PolicyRoutes {

    /** What GET policies leaves out: the detail (old client) and the payment settings. */
    private static final String[] PRIVATE_FIELDS = {"detail", "credit_card"};

    private PolicyRoutes() {
    }

    static void register(Router router, State state) {
        router.get("policies", call -> call.json(200, policies(state.user(call))));
        for (String type : new String[] {"home", "auto", "life"}) {
            router.get("policies/" + type + "/{policy_number}", call -> detail(state, call, type));
        }
        router.get("policies/{policy_type}/{policy_number}/document", call -> document(state, call));
        router.get("documents/{name}", call -> conditions(state, call));
        router.get("icons/{name}", PolicyRoutes::icon);
    }

    static List<JsonObject> policies(User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject policy : user.policies) {
            JsonObject shown = policy.deepCopy();
            for (String field : PRIVATE_FIELDS) {
                shown.remove(field);
            }
            list.add(shown);
        }
        return list;
    }

    /** The signed-in user's policy of the path, or 404. */
    static JsonObject policy(State state, Call call, String type) {
        JsonObject policy = state.user(call).policy(type, call.param("policy_number"));
        if (policy == null) {
            throw ApiError.notFound("Nenhuma apólice " + call.param("policy_number") + " entre as suas.");
        }
        return policy;
    }

    private static void detail(State state, Call call, String type) {
        JsonElement detail = policy(state, call, type).get("detail");
        if (detail == null || !detail.isJsonObject()) {
            throw ApiError.notFound("A apólice " + call.param("policy_number") + " ainda não tem detalhes.");
        }
        call.json(200, detail);
    }

    private static void document(State state, Call call) {
        JsonObject policy = policy(state, call, call.param("policy_type"));
        List<String> lines = new ArrayList<>();
        lines.add("Apólice " + State.text(policy, "policy_number"));
        lines.add(State.text(policy, "title") + " - " + State.text(policy, "subtitle"));
        lines.add("Segurado: " + State.text(policy, "insured_name"));
        JsonElement detail = policy.get("detail");
        if (detail != null && detail.isJsonObject() && detail.getAsJsonObject().has("policy")) {
            JsonObject terms = detail.getAsJsonObject().getAsJsonObject("policy");
            lines.add("Vigência: " + State.text(terms, "effective_from") + " a " + State.text(terms, "effective_until"));
        }
        for (JsonElement coverage : State.array(policy, "coverages")) {
            lines.add("Cobertura: " + State.text(coverage.getAsJsonObject(), "name"));
        }
        call.send(200, pdf(lines), "application/pdf");
    }

    /** documents/{name}: the general conditions a policy's detail links to; 404 for any other. */
    private static void conditions(State state, Call call) {
        String url = state.baseUrl() + "documents/" + call.param("name");
        for (User user : state.users()) {
            for (JsonObject policy : user.policies) {
                JsonElement detail = policy.get("detail");
                if (detail != null && detail.isJsonObject()
                        && url.equals(State.text(detail.getAsJsonObject(), "terms_and_conditions"))) {
                    List<String> lines = new ArrayList<>();
                    lines.add("Condições gerais");
                    lines.add(call.param("name"));
                    call.send(200, pdf(lines), "application/pdf");
                    return;
                }
            }
        }
        throw ApiError.notFound("Nenhum documento " + call.param("name") + ".");
    }

    /** icons/{name}.png: a 96 x 96 PNG in one colour of the name. */
    private static void icon(Call call) throws IOException {
        String name = call.param("name");
        if (!name.endsWith(".png")) {
            throw ApiError.notFound("Nenhum ícone " + name + ".");
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        call.send(200, out.toByteArray(), "image/png");
    }

    /** A one-page PDF with these lines of text (Helvetica, WinAnsi: Portuguese accents print). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

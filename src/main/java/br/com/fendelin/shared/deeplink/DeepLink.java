/*
 * Parses a link string into a routing target plus its query parameters. The private constructor
 * keeps a link whose host is on the static allow list, using that host as target. Any other http
 * or https link is kept under the HTTP_URL target. build discards links that got neither, so
 * callers branch with is and read values with getParam. The allow list and BRANCH_IO are static
 * state shared by every instance and replaced together by reset.
 */
package br.com.fendelin.shared.deeplink;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DeepLink {
    public static final String CREATE_PASSWORD = "create_password";
    public static final String RESET_PASSWORD = "reset_password";
    public static final String QUOTATION = "quotation";
    public static final String INVITE = "invitefriends";
    public static final String MY_ACCOUNT = "myaccount";
    public static final String WEBVIEW = "webview";
    public static final String HTTP_URL = "http_url";
    public static final String HERO = "hero";
    public static final String EXTRA_DEEPLINK_URI = "deeplink_uri";
    public static final String DEEPLINK_SRC_KEY = "deeplink_url";
    /**
     * Not final so reset can replace it; the allow list copies its value when built, so changing
     * this field alone does not change matching.
     */
    public static String BRANCH_IO = "fendelin.app.link";

    public interface Param {
        String RESET_PASSWORD_PARAM_INVITATION_TOKEN = "invitation_password_token";
        String RESET_PASSWORD_PARAM_TOKEN = "reset_password_token";
        String QUOTATION_PARAM_TYPE = "type";
        String CAMPAIGN_PARAM_UTM = "utm_campaign";
        String WEBVIEW_PARAM_URL = "url";
        String UTM_FROM_WIDGET = "utm_widget";
        String UTM_FROM_SHORTCUT = "utm_shortcut";
    }

    /**
     * contains compares with equals, so a host must match an entry exactly to become the target.
     */
    private static List<String> allowedHosts = Arrays.asList(
            RESET_PASSWORD,
            CREATE_PASSWORD,
            QUOTATION,
            INVITE,
            MY_ACCOUNT,
            BRANCH_IO,
            WEBVIEW,
            HTTP_URL,
            HERO
    );

    private final HashMap<String, String> params = new HashMap<>();
    private DeepLinkUri uri;
    private String target;

    private DeepLink(final String link) {
        if (link != null) {
            // Escaped ampersands are turned back into separators before parsing, so "a=1&amp;b=2"
            // yields parameters a and b.
            uri = DeepLinkUri.parse(link.replace("&amp;", "&"));

            if (uri != null) {
                final String host = uri.host();
                if (allowedHosts.contains(host)) {
                    params.putAll(uri.getParamsMap());
                    target = host;
                } else if (uri.scheme.equals("https") || uri.scheme.equals("http")) {
                    params.putAll(uri.getParamsMap());
                    target = HTTP_URL;
                }
            }
        }
    }

    public static void reset(String branchIo) {
        BRANCH_IO = branchIo;
        // Rebuilt because the previous list still holds the old BRANCH_IO value.
        allowedHosts = Arrays.asList(
            RESET_PASSWORD,
            CREATE_PASSWORD,
            QUOTATION,
            INVITE,
            MY_ACCOUNT,
            BRANCH_IO,
            WEBVIEW,
            HTTP_URL,
            HERO
        );
    }

    public static DeepLink build(final String link) {
        final DeepLink deepLink = new DeepLink(link);

        // Every DeepLink returned here has a target, so getUri and getDeepLink are non-null for
        // it.
        if (!deepLink.hasTarget()) {
            return null;
        }

        return deepLink;
    }

    private boolean hasTarget() {
        return this.target != null;
    }

    /**
     * The argument must be non-null, since equals is called on it.
     */
    public boolean is(final String target) {
        return target.equals(this.target);
    }

    public String getDeepLink() {
        return target;
    }

    public String getParam(final String key) {
        return params.get(key);
    }

    public String getUri() {
        return hasTarget() ? uri.toString() : null;
    }
}

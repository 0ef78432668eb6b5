package br.com.fendelin.shared.deeplink;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Lenient parser for "scheme://host/path?query#fragment" links, custom schemes (fendelin://) as
 * well as http and https. Hosts may hold characters java.net.URI rejects, such as the "_" of
 * reset_password.
 */
public final class DeepLinkUri {

    public final String scheme;
    private final String host;
    private final Map<String, String> params;
    private final String uri;

    private DeepLinkUri(String scheme, String host, Map<String, String> params, String uri) {
        this.scheme = scheme;
        this.host = host;
        this.params = params;
        this.uri = uri;
    }

    /**
     * Returns null for a null link, a link without "scheme://", an invalid scheme or an empty
     * host.
     */
    public static DeepLinkUri parse(String uri) {
        if (uri == null) {
            return null;
        }

        final String link = uri.trim();
        final int schemeEnd = link.indexOf("://");
        if (schemeEnd <= 0 || !isValidScheme(link.substring(0, schemeEnd))) {
            return null;
        }
        final String scheme = link.substring(0, schemeEnd).toLowerCase(Locale.US);

        final int authorityStart = schemeEnd + 3;
        int authorityEnd = link.length();
        for (int i = authorityStart; i < link.length(); i++) {
            final char c = link.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                authorityEnd = i;
                break;
            }
        }

        // user info and port are not part of the host
        String host = link.substring(authorityStart, authorityEnd);
        final int userInfoEnd = host.lastIndexOf('@');
        if (userInfoEnd >= 0) {
            host = host.substring(userInfoEnd + 1);
        }
        final int portStart = host.lastIndexOf(':');
        if (portStart >= 0 && host.indexOf(']') < portStart) {
            host = host.substring(0, portStart);
        }
        if (host.isEmpty()) {
            return null;
        }

        final Map<String, String> params = new HashMap<>();
        final int fragmentStart = link.indexOf('#', authorityEnd);
        final int queryStart = link.indexOf('?', authorityEnd);
        if (queryStart >= 0 && (fragmentStart < 0 || queryStart < fragmentStart)) {
            final String query = link.substring(queryStart + 1, fragmentStart < 0 ? link.length() : fragmentStart);
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                final int separator = pair.indexOf('=');
                final String key = separator >= 0 ? pair.substring(0, separator) : pair;
                final String value = separator >= 0 ? pair.substring(separator + 1) : "";
                params.put(decode(key), decode(value));
            }
        }

        return new DeepLinkUri(scheme, host.toLowerCase(Locale.US), Collections.unmodifiableMap(params), link);
    }

    private static boolean isValidScheme(String scheme) {
        if (!Character.isLetter(scheme.charAt(0))) {
            return false;
        }
        for (int i = 1; i < scheme.length(); i++) {
            final char c = scheme.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '+' && c != '-' && c != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Percent-decodes a query part; one with a broken escape is kept as it is.
     */
    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return value;
        }
    }

    public String host() {
        return host;
    }

    /**
     * Query parameters, decoded; for a repeated name the last value wins.
     */
    public Map<String, String> getParamsMap() {
        return params;
    }

    @Override
    public String toString() {
        return uri;
    }
}

/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * the table of path patterns ("policies/{policy_type}/{policy_number}/claims") and methods to
 * handlers. A path no route knows gets 404, a known path with another method 405.
 */
package br.com.fendelin.stub.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Router {

    public interface Handler {
        void handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = Call.trimSlashes(pattern).split("/");
            this.handler = handler;
        }

        /** The {name} values when the path fits the pattern, or null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    if (path[i].isEmpty()) {
                        return null;
                    }
                    params.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    public Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, handler));
        return this;
    }

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    public Router put(String pattern, Handler handler) {
        return add("PUT", pattern, handler);
    }

    public Router patch(String pattern, Handler handler) {
        return add("PATCH", pattern, handler);
    }

    public Router delete(String pattern, Handler handler) {
        return add("DELETE", pattern, handler);
    }

    /** Literal segments win over {params}: routes are tried in the order they were added. */
    void dispatch(Call call) throws Exception {
        String[] path = call.path().split("/", -1);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(path);
            if (params != null) {
                pathKnown = true;
                if (route.method.equals(call.method())) {
                    call.params(params);
                    route.handler.handle(call);
                    return;
                }
            }
        }
        if (pathKnown) {
            throw ApiError.of(405, "method_not_allowed", call.method() + " não é aceito em /" + call.path());
        }
        throw ApiError.notFound("Nenhum recurso em /" + call.path());
    }
}

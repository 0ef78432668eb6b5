/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * a small HTTP server on 127.0.0.1 (what the app's api_host, http://localhost:8089/, names) that
 * answers the paths of the app's Retrofit services and of its old client (android/sdk/api) from
 * the in-memory State, seeded from api-seed.json.
 *
 * Alone:      mvn -B -q -o -pl stubs compile exec:java -Dexec.mainClass=br.com.fendelin.stub.api.ApiStandIn [-Dapi.port=8089]
 *             (not -Dexec.args with compile: the module's aapt exec step would take it too)
 * In-process: ApiStandIn api = ApiStandIn.start(8089); ... api.reset(); api.outbox(); ... api.stop();
 *
 * System properties: api.port (main), api.seed (a seed file instead of the class path one),
 * api.outbox (the outbox file), api.clientId / api.clientSecret (the OAuth client, by default the
 * seed's, which are the app's config.xml values), api.tokenTtl (seconds), api.log (true: one line
 * per request on stderr).
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStandIn {

    public static final int DEFAULT_PORT = 8089;

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Router router = new Router();
    private final boolean log = Boolean.getBoolean("api.log");

    private ApiStandIn(int port, String seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        int bound = server.getAddress().getPort();
        String outbox = System.getProperty("api.outbox",
                new File(System.getProperty("java.io.tmpdir"), "fendelin-api-" + bound + "-outbox.jsonl").getPath());
        state = new State(seed, "http://localhost:" + bound + "/", new File(outbox).getAbsoluteFile());
        // one class of routes per area; later jobs add theirs here
        AuthRoutes.register(router, state);
        UserRoutes.register(router, state);
        PolicyRoutes.register(router, state);
        HeroRoutes.register(router, state);
        InspectionRoutes.register(router, state);
        AccountRoutes.register(router, state);
        FacebookGraphRoutes.register(router, state);
        EndorsementRoutes.register(router, state);
        ClaimRoutes.register(router, state);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0: any free port) with the class path seed. */
    public static ApiStandIn start(int port) {
        return start(port, System.getProperty("api.seed", State.DEFAULT_SEED));
    }

    /** @param seed a seed file path or a class path resource */
    public static ApiStandIn start(int port, String seed) {
        try {
            return new ApiStandIn(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException("API stand-in: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return state.baseUrl();
    }

    public State state() {
        return state;
    }

    /** Back to the seed (users, policies), no tokens, empty outbox. */
    public void reset() {
        state.reset();
    }

    public List<Mail> outbox() {
        return state.outbox();
    }

    public Mail lastMailTo(String email) {
        return state.lastMailTo(email);
    }

    private void handle(HttpExchange exchange) {
        Call call = new Call(exchange, state.gson());
        try {
            synchronized (state) {
                if (state.isUnavailable()) {
                    throw ApiError.of(503, "service_unavailable", "Serviço indisponível no momento. Tente de novo em instantes.");
                }
                router.dispatch(call);
            }
            if (!call.answered()) {
                throw new IllegalStateException("no answer");
            }
        } catch (ApiError e) {
            answer(call, e.status, e.body);
        } catch (Throwable t) {
            System.err.println("[api] " + call.method() + " /" + call.path() + " failed:");
            t.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("error", "internal_error");
            body.addProperty("error_description", String.valueOf(t));
            answer(call, 500, body);
        } finally {
            exchange.close();
            if (log) {
                System.err.println("[api] " + call.method() + " /" + call.path() + " -> " + call.status());
            }
        }
    }

    private static void answer(Call call, int status, JsonObject body) {
        if (!call.answered()) {
            try {
                call.json(status, body);
            } catch (RuntimeException ignored) {
                // the client went away
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", DEFAULT_PORT);
        if (System.getProperty("api.log") == null) {
            System.setProperty("api.log", "true");
        }
        ApiStandIn api = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(api::stop));
        System.err.println("[api] API stand-in listening on " + api.baseUrl() + " (127.0.0.1), outbox "
                + api.state().outboxFile() + "; Ctrl-C stops it");
        for (User user : api.state().users()) {
            System.err.println("[api]   " + user.email + (user.isInvited() ? " (invited, no password yet)" : "")
                    + ", " + user.policies.size() + " policies");
        }
        new CountDownLatch(1).await();
    }
}

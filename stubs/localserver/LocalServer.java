/*
 * Serves the key list, token and three service paths on loopback from one handler, which merges
 * query and form fields, checks the path and then the token set in that order, and always replies
 * with JSON, even on failure.
 */
package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stand-in for the vendor's key-list server (/app/list) and Baidu's token, OCR,
 * image-classification and speech-translation endpoints, on loopback. Keys and secrets come from
 * its own table, tokens are issued and remembered per run, OCR goes to Debian's tesseract, and
 * the image and speech answers describe what {@link Measure} finds in the input. The app is sent
 * here by the system property "recording.server" (see ApiWrapper.route).
 */
public class LocalServer {
    /** type -> {key, secret}: the four types MainActivity asks for. */
    static final Map<String, String[]> KEYS = Map.of(
            "vtb_baidu_type_identify_image_general", new String[]{"local-image-key", "local-image-secret"},
            "vtb_baidu_type_translate", new String[]{"local-translate-key", "local-translate-secret"},
            "vtb_baidu_type_ocr_general", new String[]{"local-ocr-key", "local-ocr-secret"},
            "vtb_baidu_type_translate_recording", new String[]{"local-recording-key", "local-recording-secret"});

    private static final Set<String> SERVICES = Set.of("/rest/2.0/ocr/v1/general_basic",
            "/rest/2.0/image-classify/v2/advanced_general", "/rpc/2.0/mt/v2/speech-translation");
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Gson gson = new Gson();
    /**
     * Tokens stay here until the server stops, whatever expires_in says, unlike Baidu, where a
     * token lapses after its lifetime.
     */
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Listens on 127.0.0.1 at port (0: any free port). */
    public static LocalServer start(int port) {
        try {
            return new LocalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8765).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> answer;
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("json")) {
                params.putAll(parse(body));
            }
            if (path.equals("/app/list")) {
                answer = keyList(params.getOrDefault("types", ""));
            } else if (path.equals("/oauth/2.0/token")) {
                answer = token(params);
                status = answer.containsKey("error") ? 401 : 200;
            } else if (!SERVICES.contains(path)) {
                status = 404;
                answer = error(3, "Unsupported openapi method");
            } else if (!tokens.contains(params.getOrDefault("access_token", ""))) {
                answer = error(110, "Access token invalid or no longer valid");
            } else if (path.startsWith("/rpc/")) {
                Map<?, ?> json = gson.fromJson(body, Map.class);
                answer = Measure.speech(Objects.toString(json.get("voice"), ""), Objects.toString(json.get("from"), ""),
                        Objects.toString(json.get("to"), ""));
            } else {
                String image = params.getOrDefault("image", "");
                // OCR text is whatever the local tesseract reads, and classification keywords are
                // colours, brightness and size, unlike Baidu's trained recognition models.
                answer = path.contains("/ocr/") ? Measure.ocr(image) : Measure.classify(image);
            }
        } catch (RuntimeException | IOException | InterruptedException e) {
            status = 500;
            answer = error(282000, "internal error: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** code 10000 and the key and secret of each asked type the table holds; 10001 if it holds none. */
    private static Map<String, Object> keyList(String types) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String type : types.split(",")) {
            String[] pair = KEYS.get(type.trim());
            if (pair != null) {
                data.add(json("type", type.trim(), "key", pair[0], "secret", pair[1]));
            }
        }
        return json("code", data.isEmpty() ? 10001 : 10000, "data", data);
    }

    /** A new token for a client-credentials grant with a key and secret from the table. */
    private Map<String, Object> token(Map<String, String> params) {
        for (String[] pair : KEYS.values()) {
            if ("client_credentials".equals(params.get("grant_type"))
                    && pair[0].equals(params.get("client_id")) && pair[1].equals(params.get("client_secret"))) {
                String token = String.format("24.%016x%016x.2592000", RANDOM.nextLong(), RANDOM.nextLong());
                tokens.add(token);
                return json("access_token", token, "expires_in", 2592000);
            }
        }
        return json("error", "invalid_client", "error_description", "unknown client id");
    }

    /** A JSON object from names and values, in order. */
    static Map<String, Object> json(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> error(int code, String message) {
        return json("error_code", code, "error_msg", message);
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}

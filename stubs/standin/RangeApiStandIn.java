// Stand-in for the public password range API: an HTTP server on 127.0.0.1 (port chosen when it
// starts) answering GET /range/<prefix> with the SUFFIX:COUNT lines of the listed passwords whose
// SHA-1 hash starts with that prefix.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class RangeApiStandIn {
    /** The listed passwords, each with its breach count beside it. */
    public static final String[][] LISTED = {
            {"pw1201815", "3"},
            {"password123", "1234"},
            {"letmein", "56"},
            {"qwerty", "9"},
    };

    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public RangeApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/range/", this::answer);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String prefix = exchange.getRequestURI().getPath().substring("/range/".length()).toUpperCase(Locale.ROOT);
        StringBuilder body = new StringBuilder();
        // Only the four listed passwords can match, so most prefixes get an empty 200 body,
        // whereas the public range service returns many suffix lines for every five-character
        // prefix.
        for (String[] listed : LISTED) {
            String hash = sha1(listed[0]);
            if (prefix.length() == 5 && hash.startsWith(prefix)) {
                body.append(hash.substring(5)).append(':').append(listed[1]).append("\r\n");
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sha1(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

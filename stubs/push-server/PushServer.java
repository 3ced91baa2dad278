/*
 * Stand-in for the push server behind http://www.push-server.example/gcm-and/register.php,
 * which can't be reached here. Run: java stubs/push-server/PushServer.java [port] (default 8089),
 * then point the app at it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089).
 * It prints each registration that it receives and answers in the JSON that
 * SplashActivity.GetNotification reads.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PushServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        AtomicLong messages = new AtomicLong();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String regId = form.get("regId");
            String reply;
            if (regId == null || regId.isEmpty()) {
                reply = "{\"success\":\"0\",\"results\":[{\"error\":\"MissingRegistration\"}]}";
            } else {
                long id = messages.incrementAndGet();
                reply = "{\"success\":\"1\",\"multicast_id\":\"" + System.currentTimeMillis()
                        + "\",\"canonical_ids\":\"0\",\"results\":[{\"message_id\":\"0:" + id + "\"}]}";
            }
            System.out.println("registration " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " " + form + " -> " + reply);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("push-server stand-in listening on 127.0.0.1:" + port);
    }
}

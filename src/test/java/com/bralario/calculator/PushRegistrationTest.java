/*
 * Checks the first-run push registration by sending all plain HTTP traffic to a local server.
 * register starts that server and routes the app through it as a proxy. It then opens the splash
 * screen and pumps the main looper until a request arrives and the progress bar hides. The tests
 * then check the recorded request, the stored first-run flag and the error toast.
 */
package com.bralario.calculator;

import android.Manifest;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import static com.bralario.calculator.Screens.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    /** Starts a first run against a push server that answers reply; returns the request it got. */
    private String register(String reply) throws Exception {
        // Each request is recorded on one line as method, URI and body. Through a proxy the URI is
        // absolute, which is why the check below matches a full url.
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port. The handler answers every path with reply and
        // status 200.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = reply.getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // HttpURLConnection follows these properties, so plain HTTP calls reach the local server
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SplashActivity splash = open(SplashActivity.class);
            String request = null;
            // Polls up to 200 times at 50 ms, about ten seconds, idling the main looper between
            // polls. If nothing arrives, null is returned.
            for (int i = 0; i < 200 && request == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                request = received.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            // Lets the task deliver its result to the main thread, which hides the progress bar.
            for (int i = 0; i < 200 && Screens.shown(splash, R.id.progress_bar); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return request;
        } finally {
            // Clearing the proxy and stopping the server in finally keeps later tests off this
            // route even when register throws.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void firstRunPostsRegistrationToPushServer() throws Exception {
        String request = register("{\"success\":\"1\",\"multicast_id\":\"1\",\"canonical_ids\":\"0\",\"results\":[{\"message_id\":\"m\"}]}");
        assertNotNull("no registration reached the server", request);
        assertTrue(request, request.startsWith("POST http://www.push-server.example/gcm-and/register.php "));
        // The body must be exactly regId, device_id and device_type in that order. regId may not
        // be empty, but device_id may.
        assertTrue(request, request.matches(".* regId=[^&]+&device_id=[^&]*&device_type=android"));
        // A successful registration must leave FIRST_RUN set to true.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_NAME", 0).getBoolean("FIRST_RUN", false));
    }

    @Test
    public void refusedRegistrationShowsTheServersError() throws Exception {
        // A reply with success "0" must show the first result's error text as a toast.
        register("{\"success\":\"0\",\"results\":[{\"error\":\"InvalidRegistration\"}]}");
        assertEquals("InvalidRegistration", ShadowToast.getTextOfLatestToast());
    }
}

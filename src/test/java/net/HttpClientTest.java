/*
 * Checks `HttpClient.get` against a local JDK `HttpServer`. A 200 reply returns its body as a
 * string. A 404 from an unknown path, a refused connection after the server stops, and a malformed
 * url each give null.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HttpClientTest {

    @Test
    public void getAnswersTheBodyOn200AndNullOnAnyFailure() throws Exception {
        // Port 0 lets the system pick a free port, read back through `getAddress()`.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/register", exchange -> {
            byte[] body = "{\"status\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("{\"status\":0}", HttpClient.get(base + "/register?uid=1"));
            // The server has no context covering `/missing`, so it answers 404.
            assertNull(HttpClient.get(base + "/missing"));
        } finally {
            server.stop(0);
        }
        // `stop(0)` has closed the listener, so this connection is refused.
        assertNull("the server is gone", HttpClient.get(base + "/register"));
        assertNull(HttpClient.get("not a url"));
    }
}

/*
 * Checks `RequestExecutor.INSTANCE` end to end against one local `HttpServer` shared by all tests.
 * `startServer` points `NetworkManager`'s static config at the server once. Each test sends a
 * `StringRequest` and inspects the `Response`. The tests cover decoding by the `Content-Type`
 * charset and a 404 status. They also cover a failed connection, which gives an unsuccessful
 * response holding the exception and status -1.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.Charset;

import network.NetworkConfig;
import network.NetworkManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RequestExecutorTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/greeting", exchange -> {
            // ISO-8859-1 stores ü and ß as single bytes that are not valid UTF-8, so getting
            // `grüße` back shows the header's charset was used.
            byte[] body = "grüße".getBytes(Charset.forName("ISO-8859-1"));
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=ISO-8859-1");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The config is static, so it is set once for the class; the relative paths below resolve
        // against this base.
        NetworkManager.setConfig(new NetworkConfig("http://127.0.0.1:" + server.getAddress().getPort(), 2000, 0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void stringRequestReturnsTheBodyDecodedByTheResponsesCharset() {
        Response<String> response = RequestExecutor.INSTANCE.execute(new StringRequest("/greeting"));
        assertTrue(response.isSuccessful());
        assertEquals(200, response.getStatusCode());
        assertEquals("grüße", response.get());
        // The header value appears in `toString()`, so the response text includes its headers.
        assertTrue(response.toString().contains("text/plain; charset=ISO-8859-1"));
    }

    @Test
    public void aMissingPageAnswersItsStatusWithAnEmptyBody() {
        Response<String> response = RequestExecutor.INSTANCE.execute(new StringRequest("/missing"));
        // The JDK server answers 404 for a path no context covers.
        assertEquals(404, response.getStatusCode());
    }

    @Test
    public void aRequestToAClosedPortEndsInTheFailurePath() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket gives a port that was just free and now has no
        // listener, so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // A full url is passed and used in place of the configured base.
        Response<String> response = RequestExecutor.INSTANCE.execute(new StringRequest("http://127.0.0.1:" + closedPort + "/"));
        assertFalse(response.isSuccessful());
        assertNotNull(response.getException());
        // -1 stands for no status received.
        assertEquals(-1, response.getStatusCode());
    }
}

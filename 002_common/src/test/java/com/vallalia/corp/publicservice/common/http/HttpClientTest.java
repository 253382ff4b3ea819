/*
 * Tests HttpClient against a JDK HttpServer, which is started fresh before each test and stopped
 * after it. The server echoes the request method, the X-Test header and the request body,
 * separated by spaces, so each expected string shows exactly what HttpRequest sent. The tests also
 * check that a 404 still yields its body and that building a POST with no parameters is refused.
 */
package com.vallalia.corp.publicservice.common.http;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTest {

    private final HttpClient client = new HttpClient(2000, 2000);
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // answers "method header body", with 404 under /missing
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(ByteStreams.toByteArray(exchange.getRequestBody()), "UTF-8");
            // getFirst gives null when X-Test was not sent, which is why several expected strings
            // contain "null".
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test")
                    + " " + body).getBytes("UTF-8");
            // The answer's length is passed as a fixed Content-Length, and only the path /missing
            // gets 404.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, answer.length);
            // Closing the response body completes the exchange, so the client's read can finish.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void getWithHeader() throws IOException {
        HttpRequest request = client.buildGetRequest(base + "/echo");
        request.addHeader("X-Test", "yes");
        HttpResponse response = request.execute();
        // The trailing space is the echo of an empty GET body.
        assertEquals("GET yes ", response.getResponseString());
        assertEquals(200, response.getResponseCode());
        assertEquals("OK", response.getResponseMessage());
    }

    @Test
    public void postSendsParams() throws IOException {
        HttpResponse response = client.buildPostRequest(base + "/echo", ImmutableMap.of("a", "1 2", "b", "&")).execute();
        // The expected body is form encoding in map order: "1 2" becomes 1+2, "&" becomes %26, and
        // the pairs are joined by &. ImmutableMap keeps insertion order, so a comes before b.
        assertEquals("POST null a=1+2&b=%26", response.getResponseString());
    }

    @Test
    public void errorStatusReadsErrorBody() throws IOException {
        HttpResponse response = client.buildGetRequest(base + "/missing").execute();
        assertEquals(404, response.getResponseCode());
        assertEquals("Not Found", response.getResponseMessage());
        // The body of a 404 arrives through HttpResponse's error-stream branch.
        assertEquals("GET null ", response.getResponseString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyParamsRefused() throws IOException {
        // The refusal is expected at build time, before any request is sent.
        client.buildPostRequest(base, Collections.<String, String>emptyMap());
    }
}

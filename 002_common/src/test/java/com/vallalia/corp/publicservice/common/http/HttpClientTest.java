package com.vallalia.corp.publicservice.common.http;

import static org.junit.Assert.assertEquals;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTest {

    private HttpServer server;
    private String base;
    private final HttpClient client = new HttpClient(2000, 2000);

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(ByteStreams.toByteArray(exchange.getRequestBody()), Charsets.UTF_8);
                String header = exchange.getRequestHeaders().getFirst("X-Test");
                reply(exchange, 200, exchange.getRequestMethod() + " " + header + " " + body);
            }
        });
        server.createContext("/missing", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 404, "no such thing");
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(Charsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getWithHeader() throws IOException {
        HttpRequest request = client.buildGetRequest(base + "/echo");
        request.addHeader("X-Test", "yes");
        HttpResponse response = request.execute();
        assertEquals("GET yes ", response.getResponseString());
        assertEquals(200, response.getResponseCode());
        assertEquals("OK", response.getResponseMessage());
    }

    @Test
    public void postSendsEncodedParams() throws IOException {
        HttpResponse response = client.buildPostRequest(base + "/echo", Collections.singletonMap("a", "1 2")).execute();
        // the whole joined body is URL-encoded, as HttpRequest does
        assertEquals("POST null a%3D1+2", response.getResponseString());
    }

    @Test
    public void errorStatusReadsErrorBody() throws IOException {
        HttpResponse response = client.buildGetRequest(base + "/missing").execute();
        assertEquals(404, response.getResponseCode());
        assertEquals("Not Found", response.getResponseMessage());
        assertEquals("no such thing", response.getResponseString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyParamsRefused() throws IOException {
        client.buildPostRequest(base + "/echo", new HashMap<String, String>());
    }
}

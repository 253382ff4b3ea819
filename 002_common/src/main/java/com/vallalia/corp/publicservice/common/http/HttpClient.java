/*
 * Builds HttpURLConnection requests with fixed connect and read timeouts and hands each configured
 * connection to HttpRequest, which writes any form body and sends it. A client holds only its two
 * timeouts, so one instance can build many requests; each build call opens a fresh connection
 * object, and nothing goes over the network until execute is called on the returned request.
 */
package com.vallalia.corp.publicservice.common.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpClient {
    /**
     * Timeouts are in milliseconds, as HttpURLConnection takes them: 1000 ms to connect and 200 ms
     * for each read.
     */
    private final static int DEFAULT_CONNECTION_TIMEOUT = 1000;
    private final static int DEFAULT_READ_TIMEOUT = 200;
    @SuppressWarnings("FieldCanBeLocal")
    private final int connectionTimeout;
    @SuppressWarnings("FieldCanBeLocal")
    private final int readTimeout;

    public HttpClient() {
        this(DEFAULT_CONNECTION_TIMEOUT, DEFAULT_READ_TIMEOUT);
    }

    public HttpClient(int connectionTimeout, int readTimeout) {
        this.connectionTimeout = connectionTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * A malformed URL throws MalformedURLException, and a non-HTTP scheme fails the cast with
     * ClassCastException.
     */
    public HttpRequest buildGetRequest(String url) throws IOException {
        URL connUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) connUrl.openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(connectionTimeout);
        connection.setReadTimeout(readTimeout);
        return new HttpRequest(connection);
    }

    /**
     * params must not be empty, because HttpRequest rejects an empty map.
     */
    public HttpRequest buildPostRequest(String url, Map<String, String> params) throws IOException {
        URL connUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) connUrl.openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(connectionTimeout);
        connection.setReadTimeout(readTimeout);
        return new HttpRequest(connection, params);
    }

    /**
     * Manual check that posts one form field and prints the body, status code and status message.
     */
    public static void main(String[] args) throws IOException {
        HttpClient httpClient = new HttpClient();
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", "A6SliBZRJahch0sNlyvtf2PjPiZuQYqWiTtgqd9ZYWoiCz97Ux8wk8033eQtr1BMe3Bq26yNBXcB#@#xfUpJUGNNpncWLZDVdBYCguF1Nk/1Q0QcpMedRGKIaNW3jD9Ai14sJSrJ2ZszU4u0hEIcY7MVCH8#@#qxBPiNyUuZ3ZVrrcO48=\n");
        HttpResponse execute = httpClient.buildPostRequest("http://cactus.dev.example:8023/api/app/check?version=1.0.0", map).execute();
        System.out.println(execute.getResponseString());
        System.out.println(execute.getResponseCode());
        System.out.println(execute.getResponseMessage());

    }
}

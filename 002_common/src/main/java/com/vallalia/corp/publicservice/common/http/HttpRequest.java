/*
 * Wraps one configured HttpURLConnection and sends it. The map constructor turns the parameters
 * into a URL-encoded form body. execute writes that body for POST or just connects for other
 * methods, then wraps the connection in an HttpResponse. The connection is disconnected in
 * execute's finally block after the HttpResponse is built, whether the send succeeds or throws.
 */
package com.vallalia.corp.publicservice.common.http;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    private final HttpURLConnection connection;
    /**
     * Only the map constructor sets this, so it stays null for requests built without parameters.
     */
    private String postContent;

    /**
     * Only this constructor turns off redirect following, so a 3xx reply is returned as is.
     */
    public HttpRequest(HttpURLConnection connection) {
        this.connection = connection;
        this.connection.setInstanceFollowRedirects(false);
    }

    public HttpRequest(HttpURLConnection connection, Map<String, String> params) {
        // An empty map throws IllegalArgumentException, and a null map throws NullPointerException
        // from isEmpty.
        Preconditions.checkArgument(!params.isEmpty(), "params is null");

        this.connection = connection;
        // {a=1, b=2} joins to a=1&b=2 in map iteration order, each key and value URL-encoded on its
        // own. A null key or value makes URLEncoder throw.
        Map<String, String> encoded = new LinkedHashMap<String, String>();
        // UTF-8 is a standard charset that every JVM supports, so the empty catch below is not
        // expected to run.
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                encoded.put(URLEncoder.encode(param.getKey(), "UTF-8"), URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        postContent = Joiner.on("&").withKeyValueSeparator("=").join(encoded);
    }

    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }


    public HttpResponse execute() throws IOException {
        try {
            if ("POST".equals(connection.getRequestMethod())) {
                DataOutputStream dos = null;
                try {
                    // getOutputStream needs doOutput set first, and it opens the connection
                    // itself, so this path makes no separate connect call.
                    connection.setDoOutput(true);
                    dos = new DataOutputStream(connection.getOutputStream());
                    // After URL encoding the body is pure ASCII, so getBytes with the default
                    // charset yields the same bytes on any platform.
                    dos.write(postContent.getBytes());
                    dos.flush();
                } catch (IOException ioe) {
                    // the stream is only closed here; the write failure goes on to the caller
                    if (dos != null) {
                        dos.close();
                    }
                    throw ioe;
                }
            } else {
                connection.connect();
            }
            return new HttpResponse(this.connection);
        } finally {
            if (connection != null){
                connection.disconnect();
            }

        }
    }
}

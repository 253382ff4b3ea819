package com.vallalia.corp.publicservice.common.http;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Wraps one connection. execute always disconnects it, so each instance serves a single call.
 */
public class HttpRequest {

    private final HttpURLConnection connection;
    private String postContent;

    public HttpRequest(HttpURLConnection connection) {
        this.connection = connection;
        this.connection.setInstanceFollowRedirects(false);
    }

    public HttpRequest(HttpURLConnection connection, Map<String, String> params) {
        // An empty map throws IllegalArgumentException. A null map throws NullPointerException
        // from isEmpty.
        Preconditions.checkArgument(!params.isEmpty(), "params is null");

        this.connection = connection;
        // {a=1, b=2} joins to a=1&b=2 in map iteration order. A null key or value makes Joiner
        // throw.
        String join = Joiner.on("&").withKeyValueSeparator("=").join(params);
        try {
            postContent = URLEncoder.encode(join, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
    }

    /**
     * Call this only before execute. Once the connection is open, adding a property throws
     * IllegalStateException.
     */
    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }


    public HttpResponse execute() throws IOException {
        try {
            if ("POST".equals(connection.getRequestMethod())) {
                DataOutputStream dos = null;
                try {
                    // setDoOutput must come before getOutputStream, or the stream cannot be
                    // obtained.
                    connection.setDoOutput(true);
                    dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(postContent.getBytes());
                    dos.flush();
                } catch (IOException ioe) {
                    // write failure is swallowed; the stream is only closed here
                    if (dos != null) {
                        dos.close();
                    }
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

/*
 * Captures an HttpURLConnection's reply completely in the constructor. The status code, the status
 * message and the whole body, decoded as UTF-8, go into final fields, so the object stays usable
 * after the connection is gone.
 */
package com.vallalia.corp.publicservice.common.http;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Reads status, message and body at once, because HttpRequest.execute disconnects right after.
 * With a status of 400 or more the body comes from the error stream.
 */
public class HttpResponse {

    private final int responseCode;
    private final String responseMessage;
    private final String responseString;

    public HttpResponse(HttpURLConnection connection) throws IOException {
        // This call sends the request if it has not gone yet, and any connection failure surfaces
        // here as an IOException.
        this.responseCode = connection.getResponseCode();
        this.responseMessage = connection.getResponseMessage();
        // For statuses of 400 or more, getInputStream would throw instead of returning the body,
        // so the error stream is read.
        InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // getErrorStream may return null when the server sent no body, so the body becomes ""
        // instead of failing.
        if (in == null) {
            this.responseString = "";
            return;
        }
        // The stream is closed even if reading fails, and the IOException still reaches the
        // constructor's caller.
        try {
            this.responseString = new String(ByteStreams.toByteArray(in), Charsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public String getResponseString() {
        return responseString;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}

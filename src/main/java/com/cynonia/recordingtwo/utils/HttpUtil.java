/*
 * Sends one form-encoded POST and returns the response body as text, whether the status is a
 * success or an error. The token joins the query string before the address is routed. Then the
 * body is written, the status is read and the matching stream is drained.
 */
package com.cynonia.recordingtwo.utils;

import com.viterbi.common.api.ApiWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Form posts to Baidu's AI endpoints, the access token in the query string. The host follows
 * ApiWrapper.route, so the "recording.server" system property redirects it.
 */
public class HttpUtil {

    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        String url = ApiWrapper.route(requestUrl + "?access_token=" + accessToken);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect, 60 s to read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        connection.setRequestMethod("POST");
        // Output must be enabled before getOutputStream is called below.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // A status of 400 or more reads the error stream, so an error response comes back as its
        // body text instead of an exception.
        InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (stream == null) {
            // With no body stream at all, the result is the empty string.
            return "";
        }
        try (InputStream in = stream) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            return body.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}

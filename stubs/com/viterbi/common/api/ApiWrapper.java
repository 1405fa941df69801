package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for the common library's HTTP wrapper: plain JSON requests over HttpURLConnection,
 * answering the parsed body. The system property "recording.server" (for example
 * http://127.0.0.1:8765) sends every request to that server instead of the host in the URL, so
 * that the local replacement server in stubs/localserver can answer; without it the URL stands.
 */
public class ApiWrapper {
    public static final String SERVER_PROPERTY = "recording.server";
    private final Gson gson = new Gson();

    public static String route(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", server);
    }

    public Observable<Object> commonRequest_get_object(String url) {
        return Observable.fromCallable(() -> request(url, null));
    }

    public Observable<Object> commonRequest_post_object(String url, Object body) {
        return Observable.fromCallable(() -> request(url, gson.toJson(body)));
    }

    private Object request(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(route(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = read(in);
        if (status >= 400) {
            throw new APIException(status, text);
        }
        return gson.fromJson(text, Object.class);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}

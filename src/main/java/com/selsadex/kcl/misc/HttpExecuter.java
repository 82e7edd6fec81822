package com.selsadex.kcl.misc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One HTTP request over HttpURLConnection: a GET, or a POST when a body is given. The body's
 * characters are sent as ISO-8859-1 bytes. Timeouts of 0 and null headers leave the connection
 * defaults. Every failure, including a status of 400 or above, throws an IOException.
 */
public class HttpExecuter {

    private final String url;
    private final int connectTimeout;
    private final int readTimeout;
    private final Map<String, String> headers;
    private final String body;

    /**
     * Uses the timeout for both connecting and reading. A null body makes a GET.
     */
    public HttpExecuter(String url, int timeout, Map<String, String> headers, String body) {
        this(url, timeout, timeout, headers, body);
    }

    private HttpExecuter(String url, int connectTimeout, int readTimeout, Map<String, String> headers, String body) {
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.headers = headers;
        this.body = body;
    }

    public static String get(String url) throws IOException {
        return get(url, 0, 0, null);
    }

    public static String get(String url, int connectTimeout, int readTimeout, Map<String, String> headers) throws IOException {
        return new HttpExecuter(url, connectTimeout, readTimeout, headers, null).readText();
    }

    /**
     * Posts the body's characters as ISO-8859-1 bytes, so each must be below 256.
     */
    public static String post(String url, String body) throws IOException {
        return new HttpExecuter(url, 0, 0, null, body).readText();
    }

    /**
     * Sends the request and copies the response bytes to out.
     */
    public void readContent(OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
        try {
            if (this.connectTimeout > 0) {
                connection.setConnectTimeout(this.connectTimeout);
            }
            if (this.readTimeout > 0) {
                connection.setReadTimeout(this.readTimeout);
            }
            if (this.headers != null) {
                for (Map.Entry<String, String> header : this.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (this.body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream requestStream = connection.getOutputStream()) {
                    requestStream.write(this.body.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP status " + status + " from " + this.url);
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private String readText() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        this.readContent(out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

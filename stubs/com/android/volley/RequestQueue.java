/* Stand-in: Volley's RequestQueue: sends each request over HTTP on a background thread and delivers
   the response, or a VolleyError, on the main thread. */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    /** Volley's default socket timeout. */
    private static final int TIMEOUT_MS = 2500;
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    /**
     * Sends once with no retry, cache or cancel, where the library's default policy retries a
     * timed-out request once.
     */
    public <T> void add(Request<T> request) {
        Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            Runnable delivery;
            try {
                T response = request.parse(send(request));
                delivery = () -> request.listener.onResponse(response);
            } catch (Exception e) {
                VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
                delivery = () -> request.errorListener.onErrorResponse(error);
            }
            main.post(delivery);
        });
    }

    private static String send(Request<?> request) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // Any non-2xx status becomes a plain VolleyError holding only the status, not the
            // library's ServerError or ClientError with the response body.
            if (status < 200 || status > 299) {
                throw new VolleyError(new NetworkResponse(status));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}

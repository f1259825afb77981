/*
 * Sends form POST requests to one configurable server and routes each reply back to the controller
 * that asked. setBaseUrl replaces a shared interceptor that supplies the address and the current
 * token. post takes a snapshot of that interceptor and this instance's controller id, runs request
 * on a TaskManager thread, has the handler parse the reply or build a failure, and delivers the
 * MSG under that id and the handler's task id. setUIController must be called before post, or
 * replies are delivered under a null id.
 */
package com.cydafen.stagebao.net.base;

import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.network.net.httpclient.httputil.HttpInterceptor;
import com.cydafen.stagebao.network.net.httpclient.httputil.SimpleHttpInterceptor;
import com.cydafen.stagebao.network.task.IUIController;
import com.cydafen.stagebao.network.task.TaskManager;
import com.cydafen.stagebao.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Base of the net/*RestUsage classes. Each instance is bound to one controller (NetWorkInject);
 * post sends a form on a background thread and the reply goes back to that controller's
 * refreshUI through TaskManager.
 */
public class AppBaseRestUsageV2 {

    /** Prefix of every file path the server returns; always equal to Util.IMAGE_URL. */
    public static String PICTURE_URL;

    /**
     * volatile, so threads that start requests after setBaseUrl see the new interceptor.
     */
    private static volatile HttpInterceptor httpInterceptor;

    static {
        // Runs once when the class loads: the stagebao.server system property wins if set, and the
        // built-in default is used otherwise.
        setBaseUrl(System.getProperty("stagebao.server", "http://127.0.0.1:8080"));
    }

    /**
     * Server address without a trailing slash, e.g. "http://127.0.0.1:8080".
     */
    public static void setBaseUrl(final String baseUrl) {
        httpInterceptor = new SimpleHttpInterceptor() {
            @Override
            public String getToken() {
                // Read on every request, so a token changed after setBaseUrl is still the one
                // sent.
                return Util.Token;
            }

            @Override
            public String getBaseUrl() {
                return baseUrl;
            }
        };
        // For example, a base B gives B/file/; setting Util.IMAGE_URL in the same call keeps the
        // two values equal.
        PICTURE_URL = baseUrl + "/file/";
        Util.IMAGE_URL = PICTURE_URL;
    }

    private String identification;

    public void setUIController(IUIController controller) {
        identification = controller.getIdentification();
    }

    protected void post(final String url, final Map<String, String> params,
                        final NewCustomResponseHandler<?> handler) {
        // Copied into locals so that a later setUIController or setBaseUrl cannot redirect a
        // request that is already queued.
        final String identification = this.identification;
        final HttpInterceptor interceptor = httpInterceptor;
        TaskManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                MSG msg;
                try {
                    msg = handler.parse(request(interceptor, url, params));
                } catch (Exception e) {
                    // Any failure, from a bad response code to a parse error, becomes the
                    // handler's own failure MSG, so the controller always gets exactly one
                    // delivery.
                    msg = handler.failure();
                }
                TaskManager.getInstance().deliver(identification, handler.getTaskId(), msg);
            }
        });
    }

    private static String request(HttpInterceptor interceptor, String url, Map<String, String> params)
            throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are URL-encoded as UTF-8; for example, {a=1 2, b=x&y} becomes
            // a=1+2&b=x%26y. A null value throws and ends as handler.failure(). Field order
            // follows the map's iteration order.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);

        // url is appended as given, so it must begin with a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(interceptor.getBaseUrl() + url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            // The declared length must match body.length exactly, which is why the whole body is
            // built before the connection is set up.
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            String token = interceptor.getToken();
            // A null or empty token sends no token header at all.
            if (token != null && token.length() > 0) {
                connection.setRequestProperty("token", token);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Any code other than 200, including other 2xx codes, throws; for example, 500 becomes
            // IOException("HTTP 500") and so handler.failure().
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The whole reply is read into memory before it is decoded as UTF-8, so a multi-byte
            // character split across two reads still decodes intact.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Always runs, so the connection is released both on success and on any exception.
            connection.disconnect();
        }
    }
}

// Stand-in for the suggest SDK's HTTP executor (the maker's outside code): sends a request of the
// suggest SDK's kind over HTTP and reads the answer with the request's parser; the executor form
// sends it on the given executor and drops the answer.
package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Applies the stored connect and read timeouts, the request's method and headers, and writes the
 * body, with its Content-Type when set, only when non-empty; the connection is disconnected in
 * finally. The executor overloads log a thrown Exception as a warning and return nothing to the
 * caller.
 */
public class HttpRequestExecutor<R extends Response> implements RequestExecutor<R> {
    public final int connectTimeout;
    public final int readTimeout;

    public HttpRequestExecutor(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /** The parsed answer; an answer code of 400 or more is an IOException. */
    public R execute(Request<R> request) throws IOException, InterruptedException, Parser.IncorrectResponseException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl().toString()).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(request.getHttpMethod());
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] body = request.getBody();
            if (body != null && body.length > 0) {
                connection.setDoOutput(true);
                if (request.getContentType() != null) {
                    connection.setRequestProperty("Content-Type", request.getContentType());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + request.getUrl());
            }
            try (InputStream in = connection.getInputStream()) {
                return request.getParser().parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void execute(final ru.yandex.searchlib.network.Request request, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new ru.yandex.searchlib.network.HttpRequestExecutor.Builder().connectTimeout(connectTimeout)
                            .readTimeout(readTimeout).build().executeRequest(request);
                } catch (Exception e) {
                    android.util.Log.w("HttpRequestExecutor", "request failed", e);
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(final Request<?> request, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    execute((Request<R>) request);
                } catch (Exception e) {
                    android.util.Log.w("HttpRequestExecutor", "request failed", e);
                }
            }
        });
    }
}

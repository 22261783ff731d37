/*
 * Hands out request executors that run each request as a task on an Executor the caller passes in,
 * so the sending happens on that executor's threads. Both execute overloads use the factory's
 * connect and read timeouts: the first sends through an HttpRequestExecutor built for that call,
 * and the second opens an HttpURLConnection to the request's URL itself. Any Exception is caught
 * inside the task and goes only to the logger, and only when it is enabled, so the caller never
 * sees a failure.
 */
package com.yandex.searchlib.network2;

import java.util.concurrent.Executor;

import ru.yandex.searchlib.network.HttpRequestExecutor;
import ru.yandex.searchlib.network.Request;

/** Makes executors that send requests over HTTP with the given timeouts (HttpRequestExecutor). */
public class HttpRequestExecutorFactory implements RequestExecutorFactory {

    public final int clientCode;
    /**
     * On the HttpURLConnection path these are milliseconds, and 0 there means waiting without
     * limit.
     */
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean collectStat;
    public final Logger logger;
    public final boolean gzip;

    public HttpRequestExecutorFactory(int clientCode, int connectTimeout, int readTimeout, boolean collectStat,
                                      Logger logger, boolean gzip) {
        this.clientCode = clientCode;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.collectStat = collectStat;
        this.logger = logger;
        this.gzip = gzip;
    }

    @Override
    public RequestExecutor create() {
        // Each create() call returns a new executor, but all of them read this factory's final
        // fields and so share its settings.
        return new RequestExecutor() {
            @Override
            public void execute(final Request request, Executor executor) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A new HttpRequestExecutor is built for every request, with the same
                            // timeouts each time.
                            new HttpRequestExecutor.Builder().connectTimeout(connectTimeout)
                                    .readTimeout(readTimeout).build().executeRequest(request);
                        } catch (Exception e) {
                            if (logger.isEnabled()) {
                                logger.error("request failed", e);
                            }
                        }
                    }
                });
            }

            @Override
            public void execute(final com.yandex.searchlib.network2.Request request, Executor executor) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                                    new java.net.URL(request.getUrl().toString()).openConnection();
                            try {
                                connection.setConnectTimeout(connectTimeout);
                                connection.setReadTimeout(readTimeout);
                                connection.setRequestMethod(request.getHttpMethod());
                                // Asking for the response code is what sends the request and waits
                                // for the status line; neither the body nor the code is used.
                                connection.getResponseCode();
                            } finally {
                                // Runs even when setRequestMethod rejects the method or the read
                                // times out, so the connection is released on every path.
                                connection.disconnect();
                            }
                        } catch (Exception e) {
                            if (logger.isEnabled()) {
                                logger.error("request failed", e);
                            }
                        }
                    }
                });
            }
        };
    }
}

/*
 * Runs a Request synchronously on the calling thread through the one process-wide executor. It
 * opens an HttpURLConnection to the request's url with the request's method, checks the status,
 * then gives the body stream to the request's parser and returns what the parser returns. The
 * connection is disconnected whether the call returns or throws.
 */
package ru.yandex.searchlib.e;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The older generation's HTTP client (one a process): runs a request and reads its answer with the request's parser. */
public final class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();

    private final Executor executor = new Executor();

    private NetworkClient() {
    }

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }

    public static final class Executor {
        /** Only 200 is a success; any other code is thrown with the code kept. */
        public <R extends Response> R execute(Request<R> request)
                throws IOException, InterruptedException, BadResponseCodeException, ResponseParser.ParseException {
            final HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl().toString()).openConnection();
            try {
                connection.setRequestMethod(request.getMethod());
                // getResponseCode sends the request and waits for the status line; a 404, for
                // example, throws BadResponseCodeException holding 404 before any body is read.
                final int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new BadResponseCodeException(code);
                }
                // Thread.interrupted clears the flag as it checks it, so an interrupted caller
                // gets InterruptedException instead of a parsed body.
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                // try-with-resources closes the body even when parse throws; IOException and
                // ParseException pass on to the caller.
                try (InputStream body = connection.getInputStream()) {
                    return request.getResponseParser().parse(body);
                }
            } finally {
                // This runs after a return or any exception, including the bad-code and interrupt
                // throws above.
                connection.disconnect();
            }
        }
    }

    public static class BadResponseCodeException extends Exception {
        public final int responseCode;

        public BadResponseCodeException(int responseCode) {
            super("Bad response code: " + responseCode);
            this.responseCode = responseCode;
        }
    }
}

/*
 * Runs a Request over HttpURLConnection. executeRequest builds the connection from the request's
 * URL and method, applies any timeouts set through the Builder, asks for gzip, and hands the body,
 * unzipped if needed, to the request's parser. Any status other than 200 becomes a
 * BadResponseCodeException instead of being parsed. The connection is disconnected and the elapsed
 * time logged whether the call succeeds or throws.
 */
package ru.yandex.searchlib.network;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import unnamed.Logger;

/**
 * A class responsible for making HTTP requests.
 * Based on java.net.HttpURLConnection.
 */
public class HttpRequestExecutor<RESP extends Response> {
    /**
     * Sentinel meaning no timeout was configured, so the connection keeps its own default.
     */
    private static final int UNSET = -1;
    private static final String TAG = "SearchLib:HttpRequestExecutor";

    private final int mConnectTimeout;
    private final int mReadTimeout;

    private HttpRequestExecutor(int connectTimeout, int readTimeout) {
        mConnectTimeout = connectTimeout;
        mReadTimeout = readTimeout;
    }

    /**
     * Blocking call that returns the parser's result. Parsing happens inside the try, so the
     * parser must finish reading the stream before the finally block disconnects.
     */
    public RESP executeRequest(Request<RESP> request) throws IOException, InterruptedException, BadResponseCodeException, Parser.IncorrectResponseException {
        // Declared outside the try so the finish log can name the URL; it stays null if getUrl
        // throws.
        String url = null;
        final long startTime = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            Uri requestUri = request.getUrl();
            url = requestUri.toString();
            Logger.logAlways(TAG, "execute request for: " + url);

            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            if (mConnectTimeout != UNSET) {
                connection.setConnectTimeout(mConnectTimeout);
            }
            if (mReadTimeout != UNSET) {
                connection.setReadTimeout(mReadTimeout);
            }

            // Asking for gzip means the body may arrive compressed, which fixStream undoes before
            // parsing.
            connection.setRequestProperty("accept-encoding", "gzip");

            connection.setRequestMethod(request.getMethod());
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Other 2xx codes such as 204 also count as failures here.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new BadResponseCodeException(responseCode);
            } else {
                InputStream is = connection.getInputStream();
                InputStream input = fixStream(connection, is);
                return request.getResponseParser().parse(input);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (Logger.isAlwaysEnabled()) {
                final long finishTime = System.currentTimeMillis();
                Logger.logAlways(TAG, "Finished request: " + url + " in " + (finishTime - startTime) + " ms");
            }
        }
    }

    /**
     * Wraps the stream in a GZIPInputStream only when the server reports gzip encoding and the
     * stream is not already one, so the body is never decompressed twice.
     */
    private InputStream fixStream(HttpURLConnection connection, InputStream input) throws IOException {
        String contentEncoding = connection.getContentEncoding();
        if ("gzip".equals(contentEncoding) && !(input instanceof GZIPInputStream)) {
            return new GZIPInputStream(input);
        } else {
            return input;
        }
    }

    public static class BadResponseCodeException extends Exception {

        private final int mResponseCode;

        BadResponseCodeException(int responseCode) {
            super("Bad response code: " + responseCode);
            mResponseCode = responseCode;
        }

        public int getResponseCode() {
            return mResponseCode;
        }
    }

    public static class Builder<RESP extends Response> {

        private int mConnectTimeout = HttpRequestExecutor.UNSET;
        private int mReadTimeout = HttpRequestExecutor.UNSET;

        public Builder<RESP> connectTimeout(int millis) {
            mConnectTimeout = millis;
            return this;
        }

        public Builder<RESP> readTimeout(int millis) {
            mReadTimeout = millis;
            return this;
        }

        /**
         * Sets both timeouts at once; a later connectTimeout or readTimeout call overrides just
         * that one.
         */
        public Builder<RESP> timeout(int millis) {
            mReadTimeout = millis;
            mConnectTimeout = millis;
            return this;
        }

        public HttpRequestExecutor<RESP> build() {
            return new HttpRequestExecutor<>(mConnectTimeout, mReadTimeout);
        }
    }
}

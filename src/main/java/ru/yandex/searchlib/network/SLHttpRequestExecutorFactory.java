/*
 * Configures the HTTP executor factory with a fixed client code, 30-second timeouts and a logger
 * that records nothing.
 */
package ru.yandex.searchlib.network;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.Logger;

import java.util.concurrent.TimeUnit;

public final class SLHttpRequestExecutorFactory extends HttpRequestExecutorFactory {

    /**
     * Packs the two characters into one int: 'S' (83) shifted 16 bits left, OR 'L' (76), gives
     * 5439564.
     */
    public static final int clientCode = "SL".codePointAt(0) << 16 | "SL".codePointAt(1);
    public static final int connectTimeout = (int) TimeUnit.SECONDS.toMillis(30);
    public static final int readTimeout = (int) TimeUnit.SECONDS.toMillis(30);

    public SLHttpRequestExecutorFactory() {
        super(clientCode, connectTimeout, readTimeout, false, new NetworkLogger(), false);
    }

    public static final class NetworkLogger implements Logger {

        @Override
        public boolean isEnabled() {
            // Reporting is disabled, and every method below ignores its input.
            return false;
        }

        @Override
        public void println(String message) {

        }

        @Override
        public void error(String message, Exception e) {

        }

        @Override
        public void debug(String message) {

        }
    }
}

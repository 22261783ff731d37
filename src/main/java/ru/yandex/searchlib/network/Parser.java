/*
 * Contract for turning a response body into a typed response. The executor calls parse only for
 * HTTP 200 and disconnects right after, so parse must read everything it needs before returning.
 */
package ru.yandex.searchlib.network;

import java.io.IOException;
import java.io.InputStream;

/**
 * A class responsible for parsing HTTP responses.
 */
public interface Parser<RESP extends Response> {

    RESP parse(InputStream is) throws IOException, IncorrectResponseException;

    class IncorrectResponseException extends Exception {
        public IncorrectResponseException(String detailMessage) {
            super(detailMessage);
        }

        public IncorrectResponseException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public IncorrectResponseException(Throwable throwable) {
            super(throwable);
        }
    }
}

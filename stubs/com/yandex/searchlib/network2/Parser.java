package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the suggest SDK's network layer (not here): reads a response body into a response. */
public interface Parser<R extends Response> {
    R parse(InputStream stream) throws IOException, IncorrectResponseException;

    class IncorrectResponseException extends Exception {
        public IncorrectResponseException(Throwable cause) {
            super(cause);
        }

        public IncorrectResponseException(String message) {
            super(message);
        }
    }
}

package ru.yandex.searchlib.e;

import java.io.IOException;
import java.io.InputStream;

/** Reads a response body into a response. */
public interface ResponseParser<R extends Response> {
    R parse(InputStream inputStream) throws IOException, ParseException;

    /** The body is not the response this parser reads. */
    class ParseException extends Exception {
        public ParseException(Throwable cause) {
            super(cause);
        }
    }
}

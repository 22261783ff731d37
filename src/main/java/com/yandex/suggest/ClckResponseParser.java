/*
 * Never reads the stream and always returns the same shared empty response, so reply content never
 * reaches callers.
 */
package com.yandex.suggest;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.InputStream;

public final class ClckResponseParser implements Parser {

    public static final ClckResponse RESPONSE = new ClckResponse();

    @Override
    public Response parse(final InputStream stream) {
        return RESPONSE;
    }
}

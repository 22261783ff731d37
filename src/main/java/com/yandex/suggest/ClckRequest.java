/*
 * Describes a plain GET to a prebuilt URI with no headers, body or content type; the reply goes
 * through one shared parser that discards it.
 */
package com.yandex.suggest;

import android.net.Uri;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;

import java.util.Map;

public final class ClckRequest implements Request<ClckResponse> {

    /**
     * A single stateless parser instance is reused by every request.
     */
    public static final Parser<ClckResponse> PARSER = new ClckResponseParser();

    public final Uri url;

    public ClckRequest(final Uri url) {
        this.url = url;
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public Parser<ClckResponse> getParser() {
        return PARSER;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}

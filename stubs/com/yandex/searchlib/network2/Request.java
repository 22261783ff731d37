package com.yandex.searchlib.network2;

import android.net.Uri;

import java.util.Map;

/** Stand-in for the suggest SDK's network layer (not here): what an HTTP request is made from. */
public interface Request<R extends Response> {
    Uri getUrl() throws InterruptedException;

    Parser<R> getParser();

    String getMethod();

    Map<String, String> getHeaders();

    byte[] getBody();

    default String getHttpMethod() {
        return getMethod();
    }

    default String getContentType() {
        return null;
    }
}

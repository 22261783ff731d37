package ru.yandex.searchlib.e;

import android.net.Uri;

/** An HTTP request: its url, method and the parser of its response. */
public interface Request<R extends Response> {
    Uri getUrl();

    String getMethod();

    ResponseParser<R> getResponseParser();
}

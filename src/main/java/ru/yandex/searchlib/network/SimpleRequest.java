/*
 * A GET request to a fixed Uri whose response body is ignored: its parser returns a shared empty
 * NoResponse without reading the stream.
 */
package ru.yandex.searchlib.network;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.InputStream;

public final class SimpleRequest extends BaseRequest<SimpleRequest.NoResponse> {

    public final Uri url;
    public final String method;

    public SimpleRequest(@NonNull Uri url) {
        this.url = url;
        // Fixed to GET; getHttpMethod reports this value.
        method = "GET";
    }

    @Override
    public String getHttpMethod() {
        return method;
    }

    @Override
    public Parser<NoResponse> getParser() {
        return NoParser.INSTANCE;
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    public static final class NoParser implements Parser<NoResponse> {

        public static final NoParser INSTANCE = new NoParser();

        private NoParser() {
        }

        /**
         * Returns the shared instance without reading the stream, so any body is discarded.
         */
        @Override
        public NoResponse parse(InputStream stream) {
            return NoResponse.INSTANCE;
        }
    }

    public static final class NoResponse implements Response {

        /**
         * A single shared instance stands for every empty response.
         */
        public static final NoResponse INSTANCE = new NoResponse();
    }
}

/*
 * Wraps one informers request and turns its answer into a Response. Whether postData is null
 * decides the method, the body and the content type together, and the injected JSON adapter parses
 * the stream.
 */
package ru.yandex.searchlib.informers.main.homeapi;

import android.net.Uri;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;

/** The combined informers request: a GET, or a POST when the Wi-Fi ids go as its body. */
public class InformersRequest implements Request<Response> {
    public final Uri uri;
    public final byte[] postData;
    public final JsonAdapter<?> adapter;

    public InformersRequest(Uri uri, byte[] postData, JsonAdapter<?> adapter) {
        this.uri = uri;
        this.postData = postData;
        this.adapter = adapter;
    }

    @Override
    public Uri getUrl() {
        return uri;
    }

    @Override
    public Parser<Response> getParser() {
        return new Parser<Response>() {
            @Override
            public Response parse(InputStream stream) throws IOException, IncorrectResponseException {
                try {
                    // The adapter's type is not checked here, so an adapter that yields something
                    // other than a Response fails with a ClassCastException at parse time instead
                    // of an IncorrectResponseException.
                    return (Response) adapter.fromJson(stream);
                } catch (JsonException e) {
                    // Only JsonException is wrapped; an IOException from reading the stream passes
                    // through unchanged.
                    throw new IncorrectResponseException(e);
                }
            }
        };
    }

    @Override
    public String getMethod() {
        // Any non-null body, even an empty array, makes this a POST.
        return postData != null ? "POST" : "GET";
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public byte[] getBody() {
        return postData;
    }

    @Override
    public String getContentType() {
        // This matches getMethod: a form content type goes only with a body, and a GET sends none.
        return postData != null ? "application/x-www-form-urlencoded" : null;
    }
}

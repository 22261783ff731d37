/*
 * Supplies null defaults for the method, headers and body of a request; headers cannot be
 * overridden because getHeaders is final.
 */
package ru.yandex.searchlib.network;

import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.Response;

import java.util.Map;

public abstract class BaseRequest<RESP extends Response> implements Request<RESP> {

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public final Map getHeaders() {
        return null;
    }

    @Override
    public byte[] getBody() {
        return null;
    }
}

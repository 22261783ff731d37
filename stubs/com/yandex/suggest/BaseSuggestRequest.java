// Stand-in for the suggest SDK's BaseSuggestRequest (the maker's outside code; not served): a GET request of the suggest server; its builder makes the address from the base address and the parameters
package com.yandex.suggest;

import android.net.Uri;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSuggestRequest<T extends AbstractSuggestResponse> implements Request<AbstractSuggestResponse> {
    public final Uri uri;
    public final Map<String, String> requestHeaders;
    public final JsonAdapterFactory adapterFactory;

    public BaseSuggestRequest(Uri uri, Map<String, String> requestHeaders, JsonAdapterFactory adapterFactory) {
        this.uri = uri;
        this.requestHeaders = requestHeaders;
        this.adapterFactory = adapterFactory;
    }

    public abstract AbstractSuggestResponse getEmptyResponse();

    @Override
    public Uri getUrl() {
        return uri;
    }

    /** The server's answers are not parsed here: every answer is the empty one. */
    @Override
    public Parser<AbstractSuggestResponse> getParser() {
        return stream -> getEmptyResponse();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, String> getHeaders() {
        return requestHeaders;
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    /** Builds a request of the parameters: the base address, the session's and user's parameters, then the subclass's. */
    public abstract static class BaseRequestBuilder<T extends AbstractSuggestResponse> {
        public final CommonSuggestRequestParameters requestParameters;

        public BaseRequestBuilder(CommonSuggestRequestParameters requestParameters) {
            this.requestParameters = requestParameters;
        }

        public abstract Uri getBaseUri();

        public abstract Request createRequest(Uri uri, HashMap<String, String> requestHeaders);

        public void appendQueryParameters(Uri.Builder builder) {
            if (requestParameters.sessionId != null) {
                builder.appendQueryParameter("sid", requestParameters.sessionId);
            }
            if (requestParameters.uuid != null) {
                builder.appendQueryParameter("uuid", requestParameters.uuid);
            }
            if (requestParameters.providerParameters.clientName != null) {
                builder.appendQueryParameter("srv", requestParameters.providerParameters.clientName);
            }
        }

        public final Request build() {
            Uri.Builder builder = getBaseUri().buildUpon();
            appendQueryParameters(builder);
            HashMap<String, String> headers = new HashMap<>();
            if (requestParameters.oAuthToken != null) {
                headers.put("Authorization", "OAuth " + requestParameters.oAuthToken);
            }
            return createRequest(builder.build(), headers);
        }
    }
}

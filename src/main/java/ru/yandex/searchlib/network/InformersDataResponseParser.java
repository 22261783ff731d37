/*
 * Parses an informers JSON body through the adapter the factory provides, turning JSON errors into
 * IncorrectResponseException so callers see one type of parse failure.
 */
package ru.yandex.searchlib.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import unnamed.JsonAdapterFactory;
import ru.yandex.searchlib.json.JsonException;

public class InformersDataResponseParser implements Parser<InformersDataResponse> {
    private final JsonAdapterFactory mJsonAdapterFactory;

    public InformersDataResponseParser(final JsonAdapterFactory jsonAdapterFactory) {
        mJsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public InformersDataResponse parse(final InputStream input) throws IOException, Parser.IncorrectResponseException {
        final InformersDataResponse res;
        try {
            final InformersDataResponse response = (InformersDataResponse) mJsonAdapterFactory.getInformersResponseAdapter()
                    .fromJson(input, InformersDataResponse.class);
            // When the adapter returns null, callers get a response with an empty list instead, so
            // this parser never returns null.
            res = (response == null) ? new InformersDataResponse(Collections.emptyList(), null) : response;
        } catch (final JsonException e) {
            throw new Parser.IncorrectResponseException(e);
        }
        return res;
    }

}

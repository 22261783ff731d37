/*
 * Moshi adapter between the JSON transfer object and the domain InformersResponse. fromJson
 * returns null when either the TTL map or the informer list is missing. Otherwise it copies every
 * TTL entry into InformerTtls and converts each informer with InformerJsonAdapter, dropping the
 * ones it turns into null. toJson writes the TTLs when present and emits only the rates, traffic
 * and weather informers, in that order.
 */
package ru.yandex.searchlib.json.moshi.dto;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.informers.Informer;
import ru.yandex.searchlib.informers.InformerTtls;
import ru.yandex.searchlib.informers.InformersResponse;
import ru.yandex.searchlib.json.JsonParseException;

public class InformersResponseJsonAdapter {

    @FromJson
    InformersResponse fromJson(InformerResponseJson informerResponseJson) throws JsonParseException {
        InformersResponse informersResponse;
        // Both parts must be present; a response with TTLs but no informer list yields null, not
        // an empty response.
        if (informerResponseJson.Ttl == null || informerResponseJson.informers == null) {
            informersResponse = null;
        } else {
            InformerTtls informerTtls = new InformerTtls();
            // Each TTL value is unboxed, so every map value must be non-null.
            for (Map.Entry<String, Long> pair : informerResponseJson.Ttl.entrySet()) {
                informerTtls.put(pair.getKey(), pair.getValue().longValue());
            }
            final InformerJsonAdapter adapter = new InformerJsonAdapter();
            // Sized for the incoming count; the result can be shorter when informers are dropped.
            final List<Informer> informers = new ArrayList<>(informerResponseJson.informers.size());
            for (final InformerJson informerJson : informerResponseJson.informers) {
                final Informer informer = adapter.fromJson(informerJson);
                if (informer != null) {
                    informers.add(informer);
                }
            }
            informersResponse = new InformersResponse(informers, informerTtls);
        }
        return informersResponse;
    }

    @ToJson
    InformerResponseJson toJson(InformersResponse informers) {
        final InformerResponseJson informerResponseJson = new InformerResponseJson();
        if (informers.getTtls() != null) {
            informerResponseJson.Ttl = informers.getTtls().asMap();
        }
        final InformerJsonAdapter adapter = new InformerJsonAdapter();
        // Created unconditionally, so the output always carries an informers array, which is empty
        // when none of the three is set.
        informerResponseJson.informers = new ArrayList<>();
        if (informers.getRatesInformer() != null) {
            informerResponseJson.informers.add(adapter.createRatesJson(informers.getRatesInformer()));
        }
        if (informers.getTrafficInformer() != null) {
            informerResponseJson.informers.add(adapter.createTrafficJson(informers.getTrafficInformer()));
        }
        if (informers.getWeatherInformer() != null) {
            informerResponseJson.informers.add(adapter.createWeatherJson(informers.getWeatherInformer()));
        }
        return informerResponseJson;
    }
}

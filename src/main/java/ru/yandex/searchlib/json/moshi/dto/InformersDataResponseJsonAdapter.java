/*
 * Converts the informers response to and from InformersData. Reading copies the id2ttl map into a
 * fresh TtlStore and converts each card through InformerJsonAdapter, keeping only the cards it
 * recognises; writing reverses this, emitting rates, traffic and weather cards in that order for
 * whichever are present.
 */
package ru.yandex.searchlib.json.moshi.dto;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.informers.Informer;
import ru.yandex.searchlib.informers.InformersData;
import ru.yandex.searchlib.informers.TtlStore;
import ru.yandex.searchlib.json.JsonParseException;

public class InformersDataResponseJsonAdapter {

    @FromJson
    InformersData fromJson(InformerResponseJson json) throws JsonParseException {
        InformersData informersData;

        // Both the TTL map and the cards array must be present; if either is missing the result is
        // null, not an empty InformersData.
        if (json.Ttl != null && json.informers != null) {
            TtlStore ttl = new TtlStore();
            for (Map.Entry<String, Long> item : json.Ttl.entrySet()) {
                ttl.put(item.getKey(), item.getValue());
            }
            InformerJsonAdapter informerJsonAdapter = new InformerJsonAdapter();
            List<Informer> informers = new ArrayList<>(json.informers.size());

            for (InformerJson informerItem : json.informers) {
                Informer informer = informerJsonAdapter.fromJson(informerItem);
                // Null results from untyped, unknown or incomplete weather cards are skipped, so
                // two cards of which one has an unknown type give a list of one.
                if (informer != null) {
                    informers.add(informer);
                }
            }
            informersData = InformersData.create(informers, ttl);

        } else {
            informersData = null;
        }

        return informersData;
    }

    @ToJson
    InformerResponseJson toJson(InformersData informers) {
        InformerResponseJson informerJson = new InformerResponseJson();

        // A null TTL store leaves Ttl unset, and fromJson returns null for JSON without that map.
        if (informers.getTtl() != null) {
            informerJson.Ttl = informers.getTtl().asMap();
        }

        InformerJsonAdapter adapter = new InformerJsonAdapter();
        // The cards list is always created, so it is written even when none of the three informers
        // is present.
        informerJson.informers = new ArrayList<>();

        if (informers.getRates() != null) {
            informerJson.informers.add(adapter.createRatesJson(informers.getRates()));
        }

        if (informers.getTraffic() != null) {
            informerJson.informers.add(adapter.createTrafficJson(informers.getTraffic()));
        }

        if (informers.getWeather() != null) {
            informerJson.informers.add(adapter.createWeatherJson(informers.getWeather()));
        }

        return informerJson;
    }
}

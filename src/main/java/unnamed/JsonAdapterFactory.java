/*
 * The base factory supplies only the informers adapter. That adapter reads the answer stream in
 * full as UTF-8 text and hands the parsed object to parse, while the other getters return null.
 * parse walks the cards array and chooses the informer kind from the suffix of each card's @type.
 * It collects one WeatherInformer, TrafficInformer or RatesInformer per recognised card, then
 * builds a Ttl from id2ttl. InformersResponseConverter reuses parse for an answer that is already
 * a string.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.network.InformersDataResponse;
import ru.yandex.searchlib.notification.Informer;
import ru.yandex.searchlib.notification.RatesInformer;
import ru.yandex.searchlib.notification.TrafficInformer;
import ru.yandex.searchlib.notification.Ttl;
import ru.yandex.searchlib.notification.WeatherInformer;

/**
 * The older bar's JSON adapters. The informers' answer has the shape of the bar's
 * {@code json/jackson/dto/InformerResponseJson}: {@code cards}, each with its {@code @type} and
 * {@code @id} (weather: {@code temperature} {temperature, unit}, {@code weatherCondition}
 * {description}; traffic jams: {@code point} {description, value, semaphore}; rates: {@code rates}
 * {items of currency, format, trend, value}), and {@code id2ttl}, each card's seconds by its id.
 */
public class JsonAdapterFactory {
    /** Reads a whole answer into the given type. */
    public interface Adapter {
        Object fromJson(InputStream input, Class<?> type) throws IOException, JsonException;
    }

    public Adapter getInformersResponseAdapter() {
        return new Adapter() {
            @Override
            public Object fromJson(InputStream input, Class<?> type) throws IOException, JsonException {
                final StringBuilder text = new StringBuilder();
                final InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8);
                final char[] buffer = new char[4096];
                // Reads in 4096-character chunks until the end of the stream, appending only the
                // count actually read.
                for (int read; (read = reader.read(buffer)) != -1; ) {
                    text.append(buffer, 0, read);
                }
                try {
                    return parse(new JSONObject(text.toString()));
                } catch (JSONException e) {
                    // Malformed JSON is rethrown as the library's JsonException, while read
                    // failures stay IOExceptions.
                    throw new JsonException(e);
                }
            }
        };
    }

    /** The base factory reads the informers only; the other answers' adapters are its subclass's. */
    public Adapter getSuggestResponseAdapter() {
        return null;
    }

    public Adapter getConfigResponseAdapter() {
        return null;
    }

    public Adapter getHistoryAdapter() {
        return null;
    }

    public <T extends SuggestItem> Adapter getSearchItemAdapter() {
        return null;
    }

    static InformersDataResponse parse(JSONObject json) throws JSONException {
        final List<Informer> informers = new ArrayList<>();
        final JSONArray cards = json.optJSONArray("cards");
        // A missing cards array gives an empty informer list instead of an error.
        for (int i = 0; cards != null && i < cards.length(); i++) {
            final JSONObject card = cards.getJSONObject(i);
            final String type = card.optString("@type");
            final String name = card.optString("@id");
            // Matching by suffix accepts any package prefix before the card class name. A card
            // with any other @type, or none (optString gives ""), is skipped.
            if (type.endsWith(".WeatherCard")) {
                // The temperature object and its numeric temperature are required. A weather card
                // without them throws JSONException and aborts the whole parse.
                final JSONObject temperature = card.getJSONObject("temperature");
                final int degrees = temperature.getInt("temperature");
                final JSONObject condition = card.optJSONObject("weatherCondition");
                // The display text is the degrees followed by a degree sign, so 21 becomes "21°".
                // The description is null when weatherCondition is absent.
                informers.add(new WeatherInformer(name,
                        new WeatherInformer.Temperature(degrees, degrees + "\u00b0"),
                        new ArrayList<String>(), condition != null ? condition.optString("description") : null));
            } else if (type.endsWith(".TrafficJamCard")) {
                final JSONObject point = card.getJSONObject("point");
                // The point object is required. Its missing fields fall back to "" and 0.
                informers.add(new TrafficInformer(name, point.optString("semaphore"), point.optInt("value"),
                        point.optString("description")));
            } else if (type.endsWith(".RatesOfExchangeCard")) {
                final List<RatesInformer.RatesItem> items = new ArrayList<>();
                final JSONObject rates = card.optJSONObject("rates");
                final JSONArray list = rates != null ? rates.optJSONArray("items") : null;
                // Each rate needs a currency and a numeric value, while trend and format default
                // to "". The value is narrowed from double to float.
                for (int r = 0; list != null && r < list.length(); r++) {
                    final JSONObject rate = list.getJSONObject(r);
                    items.add(new RatesInformer.RatesItem(rate.getString("currency"), (float) rate.getDouble("value"),
                            rate.optString("trend"), rate.optString("format")));
                }
                informers.add(new RatesInformer(name, items));
            }
        }
        // ttl stays null when the answer has no id2ttl.
        Ttl ttl = null;
        final JSONObject ttls = json.optJSONObject("id2ttl");
        if (ttls != null) {
            ttl = new Ttl();
            for (Iterator<String> keys = ttls.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                // The answer gives seconds, and the Ttl stores milliseconds, so 600 becomes
                // 600000. A non-numeric value throws.
                ttl.put(key, ttls.getLong(key) * 1000L);
            }
        }
        return new InformersDataResponse(informers, ttl);
    }
}

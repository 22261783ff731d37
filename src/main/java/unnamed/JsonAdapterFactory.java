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
 * The older bar's JSON adapters. The informers' answer: {@code informers}, a list of informers by
 * {@code name} (weather: {@code temperature} {degrees, text}, {@code forecast}, {@code condition};
 * traffic: {@code status}, {@code level}, {@code description}; rates: {@code items} of
 * {currency, rate, trend, label}), and {@code ttl}, each informer's seconds.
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
                for (int read; (read = reader.read(buffer)) != -1; ) {
                    text.append(buffer, 0, read);
                }
                try {
                    return parse(new JSONObject(text.toString()));
                } catch (JSONException e) {
                    throw new JsonException(e);
                }
            }
        };
    }

    static InformersDataResponse parse(JSONObject json) throws JSONException {
        final List<Informer> informers = new ArrayList<>();
        final JSONArray list = json.optJSONArray("informers");
        for (int i = 0; list != null && i < list.length(); i++) {
            final JSONObject item = list.getJSONObject(i);
            final String name = item.getString("name");
            if ("weather".equals(name)) {
                final JSONObject temperature = item.getJSONObject("temperature");
                final List<String> forecast = new ArrayList<>();
                final JSONArray days = item.optJSONArray("forecast");
                for (int d = 0; days != null && d < days.length(); d++) {
                    forecast.add(days.getString(d));
                }
                informers.add(new WeatherInformer(name,
                        new WeatherInformer.Temperature(temperature.getInt("degrees"), temperature.optString("text")),
                        forecast, item.optString("condition")));
            } else if ("traffic".equals(name)) {
                informers.add(new TrafficInformer(name, item.optString("status"), item.optInt("level"),
                        item.optString("description")));
            } else if ("rates".equals(name)) {
                final List<RatesInformer.RatesItem> items = new ArrayList<>();
                final JSONArray rates = item.optJSONArray("items");
                for (int r = 0; rates != null && r < rates.length(); r++) {
                    final JSONObject rate = rates.getJSONObject(r);
                    items.add(new RatesInformer.RatesItem(rate.getString("currency"), (float) rate.getDouble("rate"),
                            rate.optString("trend"), rate.optString("label")));
                }
                informers.add(new RatesInformer(name, items));
            }
        }
        Ttl ttl = null;
        final JSONObject ttls = json.optJSONObject("ttl");
        if (ttls != null) {
            ttl = new Ttl();
            for (Iterator<String> keys = ttls.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                ttl.put(key, ttls.getLong(key) * 1000L);
            }
        }
        return new InformersDataResponse(informers, ttl);
    }
}

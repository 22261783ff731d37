/*
 * Each adapter writes to a ByteArrayOutputStream and reads back from a ByteArrayInputStream
 * holding those bytes. The main informers test reads a fixed answer, checks it, writes it out and
 * runs the same check on what it reads back. Both the answer's shape and the adapter's own output
 * must therefore parse to the same values. History and trends are only written and then read, and
 * are compared with the values they were built from.
 */
package ru.yandex.searchlib.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import ru.yandex.searchlib.history.HistoryItem;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.main.RatesInformerResponse;
import ru.yandex.searchlib.informers.main.TrafficInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherInformerResponse;
import ru.yandex.searchlib.informers.trend.TrendResponse;

// The search-bar library's stored JSON: the main informers' answer (ids first, then one object per
// id, an unknown id skipped), the widget's search history and the trends, each read back as it was
// written.
@RunWith(RobolectricTestRunner.class)
public class InformersJsonAdaptersTest {

    /**
     * The block's first element lists the ids news, weather, traffic and stocks; the objects after
     * it follow in that order, one per id.
     */
    private static final String ANSWER = "{\"city\":\"Moscow\",\"geo\":213,\"block\":[[\"news\",\"weather\",\"traffic\",\"stocks\"],"
            + "{\"data\":{\"title\":\"x\"}},"
            + "{\"ttl\":60,\"data\":{\"t1\":{\"value\":-3,\"unit\":\"C\"},\"iv3u1\":\"bkn_n\",\"now_url\":\"https://w.example/\"}},"
            + "{\"ttl\":120,\"data\":{\"rate\":4,\"icon\":\"yellow\",\"url\":\"https://t.example/\"}},"
            + "{\"data\":{\"groups\":[{\"rows\":[{\"t\":\"USD\",\"v1\":\"91,5\",\"trend\":\"UPWARDS\",\"format\":\"%s\"}]}]}}]}";

    @Test
    public void mainInformersAnswerIsReadAndWrittenBack() throws Exception {
        HomeApiJsonReaderMainInformersResponseJsonAdapter adapter = new HomeApiJsonReaderMainInformersResponseJsonAdapter(
                HomeApiJsonReaderMainInformersResponseJsonAdapter.createDefaultAdapters());
        MainInformersResponse response = adapter.fromJson(stream(ANSWER));
        check(response);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        adapter.toJson(response, out);
        check(adapter.fromJson(new ByteArrayInputStream(out.toByteArray())));
    }

    private static void check(MainInformersResponse response) {
        assertEquals(213, response.getRegion().id);
        assertEquals("Moscow", response.getRegion().title);
        WeatherInformerResponse weather = (WeatherInformerResponse) response.getInformerResponse("weather");
        assertEquals(Integer.valueOf(-3), weather.temperature.value);
        assertEquals("bkn_n", weather.iconId);
        // The answer's ttl of 60 comes back as 60000, the value times 1000.
        assertEquals(60000L, weather.getTtl());
        TrafficInformerResponse traffic = (TrafficInformerResponse) response.getInformerResponse("traffic");
        assertEquals(4, traffic.rate);
        // The answer's "yellow" comes back upper-cased.
        assertEquals("YELLOW", traffic.icon);
        // The fourth object, listed under the id "stocks", is looked up here as "currency".
        RatesInformerResponse.RatesItem usd = ((RatesInformerResponse) response.getInformerResponse("currency")).items.get(0);
        // "91,5" uses a comma as its decimal separator and still reads as 91.5.
        assertEquals(91.5f, usd.value, 0.001f);
        // "UPWARDS" in the answer reads back as "UPWARD".
        assertEquals("UPWARD", usd.trend);
        // The news id has an object in the answer but yields no response.
        assertNull(response.getInformerResponse("news"));
    }

    @Test
    public void widgetHistoryIsWrittenAndReadBack() throws Exception {
        WidgetHistoryAdapterImpl adapter = new WidgetHistoryAdapterImpl();
        List<HistoryItem> items = Arrays.asList(new HistoryItem("metro", "metro map", "https://m.example/"),
                new HistoryItem("weather", "weather today", null));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        adapter.toJson(items, out);
        assertEquals(items, adapter.fromJson(new ByteArrayInputStream(out.toByteArray())));
    }

    @Test
    public void trendsWithoutMetaAreWrittenAndReadBack() throws Exception {
        JsonReaderTrendResponseJsonAdapter adapter = new JsonReaderTrendResponseJsonAdapter();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        adapter.toJson(new TrendResponse(3600, Arrays.asList("metro map", "river boats"), null), out);
        TrendResponse read = (TrendResponse) adapter.fromJson(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(Arrays.asList("metro map", "river boats"), read.trends);
        // A meta written as null must read back as null.
        assertNull(read.meta);
    }

    private static ByteArrayInputStream stream(String json) {
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Maps between InformerJson cards and the three informer types. fromJson dispatches on the card
 * type string to one of three builders and returns null for a missing or unknown type; the
 * create*Json methods go the other way, each first calling fillCommonJsonParams so Id and Type
 * match what fromJson expects, then filling only that kind's section.
 * InformersDataResponseJsonAdapter creates an instance and calls fromJson and the create*Json
 * methods directly for each card.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.informers.Informer;
import ru.yandex.searchlib.informers.RatesInformer;
import ru.yandex.searchlib.informers.TrafficJamInformer;
import ru.yandex.searchlib.informers.WeatherInformer;
import ru.yandex.searchlib.json.JsonParseException;

public class InformerJsonAdapter {

    /**
     * These strings are both written by getInformerType and matched in fromJson's switch, so
     * changing one changes reading and writing together.
     */
    private static final String TRAFFIC_INFORMER_TYPE = "ru.yandex.se.viewport.cards.TrafficJamCard";
    private static final String WEATHER_INFORMER_TYPE = "ru.yandex.se.viewport.cards.WeatherCard";
    private static final String RATES_INFORMER_TYPE = "ru.yandex.se.viewport.cards.RatesOfExchangeCard";

    @FromJson
    Informer fromJson(InformerJson informerJson) throws JsonParseException {
        // Checked before the switch because switching on a null String throws
        // NullPointerException; a card without a type is skipped, not rejected.
        if (informerJson.Type == null) {
            return null;
        }

        Informer informer;
        switch (informerJson.Type) {
            case WEATHER_INFORMER_TYPE:
                informer = createWeatherInformer(informerJson);
                break;
            case RATES_INFORMER_TYPE:
                informer = createRatesInformer(informerJson);
                break;
            case TRAFFIC_INFORMER_TYPE:
                informer = createTrafficInformer(informerJson);
                break;
            // Unknown card types give null, which InformersDataResponseJsonAdapter filters out of
            // its list.
            default:
                informer = null;
        }

        return informer;
    }

    @NonNull
    InformerJson createWeatherJson(@NonNull WeatherInformer weather) {
        InformerJson informerJson = new InformerJson();
        fillCommonJsonParams(informerJson, weather);

        InformerJson.Images images = new InformerJson.Images();
        // The list is presized to the image count, and each URL becomes its own Image object,
        // mirroring the loop in createWeatherInformer.
        images.Images = new ArrayList<>(weather.getImages().size());
        for (String image : weather.getImages()) {
            InformerJson.Image imageItem = new InformerJson.Image();
            imageItem.Url = image;
            images.Images.add(imageItem);
        }
        informerJson.Images = images;

        InformerJson.Temperature temperature = new InformerJson.Temperature();
        // The temperature value is written into a primitive int field and its unit string is
        // copied as given.
        temperature.Temperature = weather.getTemperature().getValue();
        temperature.Unit = weather.getTemperature().getUnit();
        informerJson.Temperature = temperature;

        InformerJson.WeatherCondition weatherCondition = new InformerJson.WeatherCondition();
        weatherCondition.Description = weather.getDescription();
        weatherCondition.Url = weather.getUrl();
        informerJson.WeatherCondition = weatherCondition;

        return informerJson;
    }

    @NonNull
    InformerJson createRatesJson(@NonNull RatesInformer rates) {
        InformerJson informerJson = new InformerJson();
        fillCommonJsonParams(informerJson, rates);

        InformerJson.Rates items = new InformerJson.Rates();
        items.Items = new ArrayList<>(rates.getRates().size());
        // Each exchange rate becomes one RatesItem with all five fields copied, so reading the
        // JSON back rebuilds the same rates in the same order.
        for (RatesInformer.ExchangeRate rate : rates.getRates()) {
            InformerJson.RatesItem itemJson = new InformerJson.RatesItem();
            itemJson.Currency = rate.getCurrency();
            itemJson.Format = rate.getFormat();
            itemJson.Trend = rate.getTrend();
            itemJson.Value = rate.getValue();
            itemJson.Url = rate.getUrl();
            items.Items.add(itemJson);
        }
        informerJson.Rates = items;

        return informerJson;
    }

    @NonNull
    InformerJson createTrafficJson(@NonNull TrafficJamInformer traffic) {
        InformerJson informerJson = new InformerJson();
        fillCommonJsonParams(informerJson, traffic);

        InformerJson.TrafficInfo trafficInfo = new InformerJson.TrafficInfo();
        trafficInfo.Color = traffic.getColor();
        trafficInfo.Description = traffic.getDescription();
        trafficInfo.Value = traffic.getValue();
        trafficInfo.Url = traffic.getUrl();
        informerJson.TrafficInfo = trafficInfo;

        return informerJson;
    }

    private void fillCommonJsonParams(@NonNull InformerJson json, @NonNull Informer informer) {
        json.Id = informer.getId();
        // Type is chosen from the runtime class, so a written card carries the type string that
        // routes it back to the matching builder in fromJson.
        json.Type = getInformerType(informer);
    }

    @Nullable
    private String getInformerType(@NonNull Informer informer) {
        String type;
        // Tested in this order; an informer of none of the three classes gets a null type, and
        // such a card is skipped when read.
        if (informer instanceof TrafficJamInformer) {
            type = TRAFFIC_INFORMER_TYPE;
        } else if (informer instanceof RatesInformer) {
            type = RATES_INFORMER_TYPE;
        } else if (informer instanceof WeatherInformer) {
            type = WEATHER_INFORMER_TYPE;
        } else {
            type = null;
        }
        return type;
    }

    @Nullable
    private WeatherInformer createWeatherInformer(@NonNull InformerJson informerJson) throws JsonParseException {
        InformerJson.Temperature temperature = informerJson.Temperature;
        InformerJson.WeatherCondition weatherCondition = informerJson.WeatherCondition;
        InformerJson.Images images = informerJson.Images;

        WeatherInformer result;
        // Unlike the rates and traffic builders, a weather card missing any section is dropped as
        // null instead of raising JsonParseException; an empty images list is still accepted.
        if (temperature == null || weatherCondition == null || images == null || images.Images == null) {
            result = null;
        } else {
            List<String> weatherImages = new ArrayList<>(images.Images.size());
            for (InformerJson.Image image : images.Images) {
                // URLs are copied in order; an entry without "url" adds a null element to the
                // list.
                weatherImages.add(image.Url);
            }
            result = new WeatherInformer(informerJson.Id,
                    new WeatherInformer.WeatherTemperature(temperature.Temperature, temperature.Unit),
                    weatherImages, weatherCondition.Description, weatherCondition.Url);
        }

        return result;
    }

    @Nullable
    private RatesInformer createRatesInformer(@NonNull InformerJson informerJson) throws JsonParseException {
        InformerJson.Rates rates = informerJson.Rates;

        // A missing rates section or items list raises JsonParseException, which
        // InformersDataResponseJsonAdapter does not catch, so the whole informers response fails
        // to parse.
        if (rates == null || rates.Items == null) {
            throw new JsonParseException("Invalid rates informer");
        }

        List<RatesInformer.ExchangeRate> ratesItems = new ArrayList<>(rates.Items.size());

        // Items are not validated: a rate without a currency keeps null and a rate without a value
        // gets 0.
        for (InformerJson.RatesItem item : rates.Items) {
            ratesItems.add(new RatesInformer.ExchangeRate(item.Currency,
                    item.Value, item.Trend, item.Format, item.Url));
        }

        return new RatesInformer(informerJson.Id, ratesItems);
    }

    @Nullable
    private TrafficJamInformer createTrafficInformer(@NonNull InformerJson informerJson) throws JsonParseException {
        // As with rates, a traffic card without its "point" section fails the whole parse, while a
        // missing numeric value inside it reads as 0.
        if (informerJson.TrafficInfo == null) {
            throw new JsonParseException("Invalid traffic informer");
        }

        InformerJson.TrafficInfo trafficInfo = informerJson.TrafficInfo;
        // Constructor order is color, value, description, url, which differs from the field order
        // in TrafficInfo.
        return new TrafficJamInformer(informerJson.Id, trafficInfo.Color,
                trafficInfo.Value, trafficInfo.Description, trafficInfo.Url);
    }

}

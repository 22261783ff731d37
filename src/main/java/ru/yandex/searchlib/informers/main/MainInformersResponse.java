package ru.yandex.searchlib.informers.main;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.informers.CombinableInformersResponse;
import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.region.RegionImpl;

/** The main informers' answer: each informer's response by its type, and the region it is for. */
public class MainInformersResponse implements CombinableInformersResponse, com.yandex.searchlib.network2.Response {
    public final List<InformerResponse> responses;
    public final RegionImpl region;

    public MainInformersResponse(List<InformerResponse> responses, RegionImpl region) {
        this.responses = responses != null ? responses : new ArrayList<InformerResponse>();
        this.region = region;
    }

    /** The region is known only with its id; the city is its title, the district its subtitle. */
    public static MainInformersResponse create(String city, Integer regionId, String district,
                                               List<InformerResponse> responses) {
        return new MainInformersResponse(responses,
                regionId != null ? new RegionImpl(regionId, city, district) : null);
    }

    /** The response of the informer type ("weather", "traffic", "currency"), or null. */
    public InformerResponse getInformerResponse(String type) {
        for (InformerResponse response : responses) {
            if (type.equals(typeOf(response))) {
                return response;
            }
        }
        return null;
    }

    /** How long the informer's part stays fresh, in ms; Long.MAX_VALUE when the answer lacks it. */
    public long getTtl(String type) {
        final InformerResponse response = getInformerResponse(type);
        return response != null ? response.getTtl() : Long.MAX_VALUE;
    }

    public RegionImpl getRegion() {
        return region;
    }

    static String typeOf(InformerResponse response) {
        if (response instanceof WeatherInformerResponse) {
            return "weather";
        }
        if (response instanceof TrafficInformerResponse) {
            return "traffic";
        }
        if (response instanceof RatesInformerResponse) {
            return "currency";
        }
        return null;
    }
}

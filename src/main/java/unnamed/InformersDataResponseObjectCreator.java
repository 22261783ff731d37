/*
 * Rebuilds an InformersDataResponse from an ObjectInput in a fixed order: weather, then traffic,
 * then rates. Each informer is preceded by a boolean, and that informer's own object creator reads
 * its fields. The order must match the writer's, because the stream holds no names.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

import ru.yandex.searchlib.network.InformersDataResponse;
import ru.yandex.searchlib.notification.RatesInformer;
import ru.yandex.searchlib.notification.TrafficInformer;
import ru.yandex.searchlib.notification.WeatherInformer;

/** Reads an {@link InformersDataResponse} back as its {@code write} left it: each informer after its presence flag. */
public final class InformersDataResponseObjectCreator implements ObjectCreator<InformersDataResponse> {
    @Override
    public InformersDataResponse create(ObjectInput in) throws IOException {
        final InformersDataResponse response = new InformersDataResponse();
        // A false flag leaves that informer unset on the response and reads nothing more for it.
        if (in.readBoolean()) {
            InformersDataResponse.setWeather(response, WeatherInformer.objectCreator.create(in));
        }
        if (in.readBoolean()) {
            InformersDataResponse.setTraffic(response, TrafficInformer.objectCreator.create(in));
        }
        if (in.readBoolean()) {
            InformersDataResponse.setRates(response, RatesInformer.objectCreator.create(in));
        }
        return response;
    }
}

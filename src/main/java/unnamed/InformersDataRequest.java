package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.network.InformersRequest;

/**
 * The older bar's informers request as the update service makes it: the informers asked for, those
 * switched off in the settings left out, built into an {@link InformersRequest} with the device's
 * uuid (the assistant's request names no device id; its clid is the library's).
 */
public class InformersDataRequest {
    private final String uuid;
    private final AppSettings2 settings;
    private final List<String> informers = new ArrayList<>();

    public InformersDataRequest(String uuid, String clid, String deviceId, AppSettings2 settings) {
        this.uuid = uuid;
        this.settings = settings;
    }

    public void addInformer(String name) {
        if ((InformersRequest.INFORMER_WEATHER.equals(name) && !settings.isWeatherEnabled())
                || (InformersRequest.INFORMER_TRAFFIC.equals(name) && !settings.isJamsEnabled())) {
            return;
        }
        informers.add(name);
    }

    public InformersRequest build() {
        final Context context = SearchLib.getContext();
        final InformersRequest.Builder builder = new InformersRequest.Builder(context, new UuidProvider() {
            @Override
            public String getUuid() {
                return uuid;
            }
        }, new StartupHelper(context), new LocationUtils(context), ActivityInjector.getJsonAdapterFactory());
        for (String informer : informers) {
            builder.addInformer(informer);
        }
        return builder.build();
    }
}

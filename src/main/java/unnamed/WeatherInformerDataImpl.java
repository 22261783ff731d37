package unnamed;

import ru.yandex.searchlib.notification.WeatherInformer;

/** The weather part of the older bar's informers answer. */
public class WeatherInformerDataImpl implements WeatherInformerData {
    public final WeatherInformer informer;

    public WeatherInformerDataImpl(WeatherInformer informer) {
        this.informer = informer;
    }
}

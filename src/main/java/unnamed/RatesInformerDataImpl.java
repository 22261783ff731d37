package unnamed;

import ru.yandex.searchlib.notification.RatesInformer;

/** The rates part of the older bar's informers answer. */
public class RatesInformerDataImpl implements RatesInformerData {
    public final RatesInformer informer;

    public RatesInformerDataImpl(RatesInformer informer) {
        this.informer = informer;
    }
}

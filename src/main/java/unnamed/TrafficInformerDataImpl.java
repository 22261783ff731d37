package unnamed;

import ru.yandex.searchlib.notification.TrafficInformer;

/** The traffic part of the older bar's informers answer. */
public class TrafficInformerDataImpl implements TrafficInformerData {
    public final TrafficInformer informer;

    public TrafficInformerDataImpl(TrafficInformer informer) {
        this.informer = informer;
    }
}

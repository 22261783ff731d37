package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

import ru.yandex.searchlib.notification.TrafficInformer;

/** Reads a {@link TrafficInformer} back from the informers' cache stream. */
public final class TrafficInformerObjectCreator implements ObjectCreator<TrafficInformer> {
    @Override
    public TrafficInformer create(ObjectInput in) throws IOException {
        return new TrafficInformer(in, (TrafficInformerCreator) null);
    }
}

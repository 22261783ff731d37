package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

import ru.yandex.searchlib.notification.RatesInformer;

/** Reads a {@link RatesInformer} back from the informers' cache stream. */
public final class RatesInformerObjectCreator implements ObjectCreator<RatesInformer> {
    @Override
    public RatesInformer create(ObjectInput in) throws IOException {
        return new RatesInformer(in);
    }
}

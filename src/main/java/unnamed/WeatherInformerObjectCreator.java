package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

import ru.yandex.searchlib.notification.WeatherInformer;

/** Reads a {@link WeatherInformer} back from the informers' cache stream. */
public final class WeatherInformerObjectCreator implements ObjectCreator<WeatherInformer> {
    @Override
    public WeatherInformer create(ObjectInput in) throws IOException {
        return new WeatherInformer(in);
    }
}

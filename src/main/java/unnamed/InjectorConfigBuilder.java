package unnamed;

import ru.yandex.searchlib.BaseStandaloneSearchLibConfiguration;

/**
 * Builds the search library's configuration as the application class hands it to
 * {@link ActivityInjector#init}: the reader of the informers' answers and the debug log switch.
 */
public class InjectorConfigBuilder {
    private final BaseStandaloneSearchLibConfiguration configuration = new BaseStandaloneSearchLibConfiguration();

    public InjectorConfigBuilder withJsonFactory(JsonAdapterFactory jsonAdapterFactory) {
        configuration.jsonAdapterFactory = jsonAdapterFactory;
        return this;
    }

    public InjectorConfigBuilder withDebug(boolean debug) {
        configuration.debug = debug;
        return this;
    }

    public InjectorConfig build() {
        return configuration;
    }
}

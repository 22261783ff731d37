package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

/** The weather informer: the temperature (-273 when unknown) and the region it is for. */
public interface WeatherInformerData extends InformerData, TtlProvider {
    int getTemperature();

    Integer getRegionId();
}

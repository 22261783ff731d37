package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

/** The traffic informer: its score, semaphore colour, description and the point it is for. */
public interface TrafficInformerData extends InformerData, TtlProvider {
    int getValue();

    String getColor();

    String getDescription();

    Double getLatitude();

    Double getLongitude();
}

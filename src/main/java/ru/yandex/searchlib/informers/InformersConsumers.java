package ru.yandex.searchlib.informers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The parts that show informers (bar, widgets); settings tells which informers any of them shows. */
public class InformersConsumers {

    public final List<InformersSettings> consumers = new CopyOnWriteArrayList<>();
    public final CombinedInformersSettings settings = new CombinedInformersSettings(consumers);
}

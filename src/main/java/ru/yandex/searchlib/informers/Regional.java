package ru.yandex.searchlib.informers;

import ru.yandex.searchlib.region.Region;

/** Informer data that knows the region it was fetched for. */
public interface Regional {
    Region getRegion();
}

package ru.yandex.searchlib.widget.ext;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.yandex.searchlib.informers.InformerDataProvider2;
import ru.yandex.searchlib.informers.SideInformer;
import ru.yandex.searchlib.widget.ext.elements.TimeElement;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

/**
 * The older widget settings screen's elements, a fresh map on each call: the clock, which needs no
 * data; the informers' elements of this generation are not in the project, so none is added for the data
 * provider or the side informers.
 */
public class InformerElementProvider implements WidgetElementProvider {
    private final InformerDataProvider2 dataProvider;
    private final Collection<SideInformer> sideInformers;

    public InformerElementProvider(InformerDataProvider2 dataProvider, Collection<SideInformer> sideInformers) {
        this.dataProvider = dataProvider;
        this.sideInformers = sideInformers;
    }

    @Override
    public Map<String, WidgetElement> getElements() {
        Map<String, WidgetElement> elements = new LinkedHashMap<>();
        WidgetElement time = TimeElement.create(0, false);
        elements.put(time.getId(), time);
        return elements;
    }
}

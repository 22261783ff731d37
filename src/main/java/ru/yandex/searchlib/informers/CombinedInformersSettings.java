package ru.yandex.searchlib.informers;

import java.util.Collection;

/** An informer is on when any of the consumers (bar, widgets) has it on. */
public class CombinedInformersSettings implements InformersSettings {

    public final Collection<InformersSettings> settings;

    public CombinedInformersSettings(Collection<InformersSettings> settings) {
        this.settings = settings;
    }

    @Override
    public boolean isInformerEnabled(String informerId) {
        for (InformersSettings item : settings) {
            if (item.isInformerEnabled(informerId)) {
                return true;
            }
        }
        return false;
    }
}

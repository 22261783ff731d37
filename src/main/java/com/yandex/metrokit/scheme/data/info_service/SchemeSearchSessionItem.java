/*
 * Holds one search hit that is either a station item or a service item; each static factory
 * rejects null and sets just one field, so which of getStation and getService returns non-null
 * tells the kind.
 */
package com.yandex.metrokit.scheme.data.info_service;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeSearchSessionItem implements  Serializable {
    private SchemeSearchSessionStationItem station;

    private SchemeSearchSessionServiceItem service;

    public static SchemeSearchSessionItem fromService(SchemeSearchSessionServiceItem value) {
        if (value == null) {
            throw new IllegalArgumentException("Variant value \"service\" cannot be null");
        }
        SchemeSearchSessionItem result = new SchemeSearchSessionItem();
        result.service = value;
        return result;
    }

    public static SchemeSearchSessionItem fromStation(SchemeSearchSessionStationItem value) {
        if (value == null) {
            throw new IllegalArgumentException("Variant value \"station\" cannot be null");
        }
        SchemeSearchSessionItem result = new SchemeSearchSessionItem();
        result.station = value;
        return result;
    }

    public SchemeSearchSessionServiceItem getService() {
        return service;
    }

    public SchemeSearchSessionStationItem getStation() {
        return station;
    }

    @Override
    public void serialize(Archive archive) {

        // Both fields go through the archive with the flag set to true, unlike the item classes
        // that pass false, since a factory-built item leaves one of them null; the station comes
        // before the service in both directions.
        this.station = archive.add(this.station, true, SchemeSearchSessionStationItem.class);

        this.service = archive.add(this.service, true, SchemeSearchSessionServiceItem.class);
    }
}

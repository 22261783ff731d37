/*
 * Holds the station where a route is left, the alerts attached to it and a long time offset,
 * behind a native handle. Values passed to the public constructor are cached at once; a section
 * wrapping an existing handle loads each field from native code on first access. serialize handles
 * exitStation, alerts and timeOffset in that order and builds a new handle after reading.
 */
package com.yandex.metrokit.scheme.data.routing;

import app.dispatch.HashHelper;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class RouteExitSection implements  Serializable {
    private com.yandex.metrokit.scheme.data.ServiceStation exitStation;

    private boolean exitStation__is_initialized = false;

    private List<com.yandex.metrokit.scheme.alert.Alert> alerts;

    private boolean alerts__is_initialized = false;

    private long timeOffset;

    private boolean timeOffset__is_initialized = false;

    /**
     * Null after the no-argument constructor until serialize reads data; otherwise set by init or
     * by the private constructor.
     */
    private com.yandex.runtime.NativeObject nativeObject;

    private native com.yandex.runtime.NativeObject init(com.yandex.metrokit.scheme.data.ServiceStation exitStation, List<com.yandex.metrokit.scheme.alert.Alert> alerts, long timeOffset);

    private RouteExitSection(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public RouteExitSection() {
    }

    public RouteExitSection(com.yandex.metrokit.scheme.data.ServiceStation exitStation, List<com.yandex.metrokit.scheme.alert.Alert> alerts, long timeOffset) {
        if (exitStation == null) {
            throw new IllegalArgumentException("Required field \"exitStation\" cannot be null");
        }
        // An empty alerts list passes this check; only null is refused, as with exitStation.
        if (alerts == null) {
            throw new IllegalArgumentException("Required field \"alerts\" cannot be null");
        }
        nativeObject = init(exitStation, alerts, timeOffset);
        this.exitStation = exitStation;
        exitStation__is_initialized = true;
        this.alerts = alerts;
        alerts__is_initialized = true;
        this.timeOffset = timeOffset;
        timeOffset__is_initialized = true;
    }

    /**
     * Synchronized with the other getters on this object, so once fetched the list is kept and
     * reused; the field itself is returned, not a copy.
     */
    public synchronized List<com.yandex.metrokit.scheme.alert.Alert> getAlerts() {
        if (!alerts__is_initialized) {
            alerts = getAlerts__Native();
            alerts__is_initialized = true;
        }

        return alerts;
    }

    private native List<com.yandex.metrokit.scheme.alert.Alert> getAlerts__Native();

    public synchronized com.yandex.metrokit.scheme.data.ServiceStation getExitStation() {
        if (!exitStation__is_initialized) {
            exitStation = getExitStation__Native();
            exitStation__is_initialized = true;
        }

        return exitStation;
    }

    private native com.yandex.metrokit.scheme.data.ServiceStation getExitStation__Native();

    public synchronized long getTimeOffset() {
        if (!timeOffset__is_initialized) {
            timeOffset = getTimeOffset__Native();
            timeOffset__is_initialized = true;
        }

        return timeOffset;
    }

    private native long getTimeOffset__Native();

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteExitSection";
    }

    @Override
    public void serialize(Archive archive) {
        // The alerts list is read through HashHelper.addObjectList with Alert as the element
        // class; the three values come in the same order the writer emits them.
        if (archive.isReader()) {

            this.exitStation = archive.add(this.exitStation, false, com.yandex.metrokit.scheme.data.ServiceStation.class);
            this.exitStation__is_initialized = true;

            this.alerts = HashHelper.addObjectList(com.yandex.metrokit.scheme.alert.Alert.class, archive, this.alerts, false);
            this.alerts__is_initialized = true;

            this.timeOffset = archive.add(this.timeOffset);
            this.timeOffset__is_initialized = true;
            // construct native object from fields
            nativeObject = init(this.exitStation, this.alerts, this.timeOffset);
        } else {

            archive.add(this.getExitStation(), false, com.yandex.metrokit.scheme.data.ServiceStation.class);

            // Alerts are written by handing the list to the archive with a ClassHandler for Alert,
            // after exitStation and before timeOffset.
            archive.add(this.getAlerts(), false, new ClassHandler(com.yandex.metrokit.scheme.alert.Alert.class));

            archive.add(this.getTimeOffset());

        }
    }
}

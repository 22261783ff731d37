/*
 * Bundles migration usage data in a native object: a last routing request that may be null, plus
 * two required LegacyStationId lists of favourite and most used stations. The constructor and the
 * reader branch of serialize both end by calling init with all three values. Instances wrapping an
 * existing NativeObject fill each field lazily through its synchronized getter. The writer branch
 * archives through those getters, so it also works on wrapped instances.
 */
package com.yandex.metrokit.scheme.migration;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class SchemeUsageMigrationData implements Serializable {
    private NativeObject nativeObject;
    /**
     * Set to true even when lastRoutingRequest is null, so a null passed in or read stays cached
     * and the getter does not ask native.
     */
    private boolean lastRoutingRequest__is_initialized = false;
    private LegacyLastRoutingRequest lastRoutingRequest;
    private boolean favouriteStations__is_initialized = false;
    private List<LegacyStationId> favouriteStations;
    private boolean mostUsedStations__is_initialized = false;
    private List<LegacyStationId> mostUsedStations;

    private native NativeObject init(LegacyLastRoutingRequest lastRoutingRequest, List<LegacyStationId> favouriteStations, List<LegacyStationId> mostUsedStations);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::migration::SchemeUsageMigrationData";
    }

    /**
     * Only the two lists are null-checked; lastRoutingRequest may be null and is passed to init as
     * it is.
     */
    public SchemeUsageMigrationData(LegacyLastRoutingRequest lastRoutingRequest, List<LegacyStationId> favouriteStations, List<LegacyStationId> mostUsedStations) {
        if (favouriteStations == null) {
            throw new IllegalArgumentException("Required field \"favouriteStations\" cannot be null");
        }

        if (mostUsedStations == null) {
            throw new IllegalArgumentException("Required field \"mostUsedStations\" cannot be null");
        }

        this.nativeObject = this.init(lastRoutingRequest, favouriteStations, mostUsedStations);
        this.lastRoutingRequest = lastRoutingRequest;
        this.lastRoutingRequest__is_initialized = true;
        this.favouriteStations = favouriteStations;
        this.favouriteStations__is_initialized = true;
        this.mostUsedStations = mostUsedStations;
        this.mostUsedStations__is_initialized = true;
    }

    public SchemeUsageMigrationData() {
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // lastRoutingRequest is the one field archived with the second argument true, while
            // both lists use false.
            this.lastRoutingRequest = archive.add(this.lastRoutingRequest, true, LegacyLastRoutingRequest.class);
            this.lastRoutingRequest__is_initialized = true;

            // Lists are read in a fixed order, favourites and then most used, each as
            // LegacyStationId objects; the writer branch must keep the same order or a later read
            // would fill them in the wrong order.
            this.favouriteStations = HashHelper.<LegacyStationId>readObjects(LegacyStationId.class, archive, this.favouriteStations, false);
            this.favouriteStations__is_initialized = true;

            this.mostUsedStations = HashHelper.<LegacyStationId>readObjects(LegacyStationId.class, archive, this.mostUsedStations, false);
            this.mostUsedStations__is_initialized = true;
            this.nativeObject = init(this.lastRoutingRequest, this.favouriteStations, this.mostUsedStations);
        } else {
            // Each value is taken through its getter, so a wrapped instance fetches all three from
            // native before writing.
            archive.add(this.getLastRoutingRequest(), true, LegacyLastRoutingRequest.class);
            archive.add(this.getFavouriteStations(), false, new ClassHandler(LegacyStationId.class));
            HashHelper.<LegacyStationId>writeObjects(LegacyStationId.class, archive, this.getMostUsedStations(), false);
        }
    }

    private SchemeUsageMigrationData(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native List<LegacyStationId> getFavouriteStations__Native();

    public synchronized List<LegacyStationId> getFavouriteStations() {
        if (!favouriteStations__is_initialized) {
            this.favouriteStations = getFavouriteStations__Native();
            this.favouriteStations__is_initialized = true;
        }
        return this.favouriteStations;
    }

    private native LegacyLastRoutingRequest getLastRoutingRequest__Native();

    public synchronized LegacyLastRoutingRequest getLastRoutingRequest() {
        if (!lastRoutingRequest__is_initialized) {
            this.lastRoutingRequest = getLastRoutingRequest__Native();
            this.lastRoutingRequest__is_initialized = true;
        }
        return this.lastRoutingRequest;
    }

    private native List<LegacyStationId> getMostUsedStations__Native();

    public synchronized List<LegacyStationId> getMostUsedStations() {
        if (!mostUsedStations__is_initialized) {
            this.mostUsedStations = getMostUsedStations__Native();
            this.mostUsedStations__is_initialized = true;
        }
        return this.mostUsedStations;
    }
}

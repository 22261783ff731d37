/*
 * Holds one riding leg of a route: a required service, alternative services, station stops, cars,
 * alerts and directions, mirrored by a native object. Values come either from the public
 * constructor, which caches them in Java fields and hands them to native init, or from the native
 * side, where each getter fetches its field on first use and keeps it. serialize writes the six
 * values in a fixed order through the getters, or reads them back in that order and rebuilds the
 * native object from them.
 */
package com.yandex.metrokit.scheme.data.routing;

import app.dispatch.HashHelper;

import com.yandex.metrokit.LocalizedString;
import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme.data.Service;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.EnumHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class RouteRideSection implements Serializable {
    /**
     * Rejects a null for any of the six arguments before touching the native side, so init never
     * receives a missing value; empty lists are accepted. Once init returns, every field is marked
     * initialized, so later getters return these exact references and never call the native
     * accessors.
     */
    public RouteRideSection(Service service, List<Service> alternativeServices, List<RouteStationStop> stationStops, List<RouteRideCar> cars, List<Alert> alerts, List<LocalizedString> directions) {
        if (service == null) {
            throw new IllegalArgumentException("Required field \"service\" cannot be null");
        }
        if (alternativeServices == null) {
            throw new IllegalArgumentException("Required field \"alternativeServices\" cannot be null");
        }
        if (stationStops == null) {
            throw new IllegalArgumentException("Required field \"stationStops\" cannot be null");
        }
        if (cars == null) {
            throw new IllegalArgumentException("Required field \"cars\" cannot be null");
        }
        if (alerts == null) {
            throw new IllegalArgumentException("Required field \"alerts\" cannot be null");
        }
        if (directions == null) {
            throw new IllegalArgumentException("Required field \"directions\" cannot be null");
        }

        nativeObject = init(service, alternativeServices, stationStops, cars, alerts, directions);

        mService = service;
        mService__is_initialized = true;

        mAlternativeServices = alternativeServices;
        mAlternativeServices__is_initialized = true;

        mStationStops = stationStops;
        mStationStops__is_initialized = true;

        mCars = cars;
        mCars__is_initialized = true;

        mAlerts = alerts;
        mAlerts__is_initialized = true;

        mDirections = directions;
        mDirections__is_initialized = true;
    }

    /**
     * Returns the qualified name of the matching native type as a constant string.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteRideSection";
    }

    /**
     * Leaves every field unset and no native object; serialize in reader mode fills such an
     * instance and then creates the native object.
     */
    public RouteRideSection() {
    }

    /**
     * Fetches the service from native code only while its flag is false, then returns the cached
     * value; synchronized so the flag check and the store happen as one step per instance. The
     * other getters follow the same pattern.
     */
    public synchronized Service getService() {
        if (!mService__is_initialized) {
            mService = getService__Native();
            mService__is_initialized = true;
        }
        return mService;
    }

    public synchronized List<Service> getAlternativeServices() {
        if (!mAlternativeServices__is_initialized) {
            mAlternativeServices = getAlternativeServices__Native();
            mAlternativeServices__is_initialized = true;
        }
        return mAlternativeServices;
    }

    public synchronized List<RouteStationStop> getStationStops() {
        if (!mStationStops__is_initialized) {
            mStationStops = getStationStops__Native();
            mStationStops__is_initialized = true;
        }
        return mStationStops;
    }

    public synchronized List<RouteRideCar> getCars() {
        if (!mCars__is_initialized) {
            mCars = getCars__Native();
            mCars__is_initialized = true;
        }
        return mCars;
    }

    public synchronized List<Alert> getAlerts() {
        if (!mAlerts__is_initialized) {
            mAlerts = getAlerts__Native();
            mAlerts__is_initialized = true;
        }
        return mAlerts;
    }

    public synchronized List<LocalizedString> getDirections() {
        if (!mDirections__is_initialized) {
            mDirections = getDirections__Native();
            mDirections__is_initialized = true;
        }
        return mDirections;
    }

    @Override
    public void serialize(Archive archive) {
        // The six values must be read in the same order the writer branch emits them, or each
        // would land in the wrong field.
        if (archive.isReader()) {
            mService = archive.add(mService, false, Service.class);
            mService__is_initialized = true;
            mAlternativeServices = HashHelper.readClassList(Service.class, archive, mAlternativeServices, false);
            mAlternativeServices__is_initialized = true;
            mStationStops = HashHelper.readClassList(RouteStationStop.class, archive, mStationStops, false);
            mStationStops__is_initialized = true;
            // Cars go through an enum handler in both branches, unlike the other lists.
            mCars = archive.add(mCars, false, new EnumHandler<RouteRideCar>(RouteRideCar.class));
            mCars__is_initialized = true;
            mAlerts = HashHelper.readClassList(Alert.class, archive, mAlerts, false);
            mAlerts__is_initialized = true;
            mDirections = HashHelper.readClassList(LocalizedString.class, archive, mDirections, false);
            mDirections__is_initialized = true;

            // Runs only after all six fields are read, so the new native object is built from the
            // complete deserialized state and replaces any earlier handle.
            nativeObject = init(mService, mAlternativeServices, mStationStops, mCars, mAlerts, mDirections);
        } else {
            // Writing through the getters rather than the fields loads any value still held only
            // natively before it is emitted.
            archive.add(this.getService(), false, Service.class);
            archive.add(this.getAlternativeServices(), false, new ClassHandler<Service>(Service.class));
            archive.add(this.getStationStops(), false, new ClassHandler<RouteStationStop>(RouteStationStop.class));
            archive.add(this.getCars(), false, new EnumHandler<RouteRideCar>(RouteRideCar.class));
            archive.add(this.getAlerts(), false, new ClassHandler<Alert>(Alert.class));
            HashHelper.writeClassList(LocalizedString.class, archive, this.getDirections(), false);
        }
    }

    /**
     * Wraps an existing native object; every flag stays false, so each getter loads its value from
     * native code on first use.
     */
    private RouteRideSection(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native Service getService__Native();
    /**
     * Each flag records whether the field beside it holds a loaded value, which a null test could
     * not tell for a lazily filled field.
     */
    private boolean mService__is_initialized = false;
    private Service mService;

    private native List<Service> getAlternativeServices__Native();
    private boolean mAlternativeServices__is_initialized = false;
    private List<Service> mAlternativeServices;

    private native List<RouteStationStop> getStationStops__Native();
    private boolean mStationStops__is_initialized = false;
    private List<RouteStationStop> mStationStops;

    private native List<RouteRideCar> getCars__Native();
    private boolean mCars__is_initialized = false;
    private List<RouteRideCar> mCars;

    private native List<Alert> getAlerts__Native();
    private boolean mAlerts__is_initialized = false;
    private List<Alert> mAlerts;

    private native List<LocalizedString> getDirections__Native();
    private boolean mDirections__is_initialized = false;
    private List<LocalizedString> mDirections;

    private native NativeObject init(Service service, List<Service> alternativeServices, List<RouteStationStop> stationStops, List<RouteRideCar> cars, List<Alert> alerts, List<LocalizedString> directions);

    /**
     * Handle to the native counterpart, set by init or by the wrapping constructor.
     */
    private NativeObject nativeObject;
}

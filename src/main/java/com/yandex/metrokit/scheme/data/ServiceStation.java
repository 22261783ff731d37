/*
 * Ties a station to the list of services at it and to one service kept for display, mirroring a
 * native object. The checking constructor caches all three fields. The wrapping constructor leaves
 * them to be fetched from native code by the synchronized getters on first use and then kept.
 * serialize either reads the fields and rebuilds the native object from them, or writes them
 * through the getters so that uncached fields are fetched first.
 */
package com.yandex.metrokit.scheme.data;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class ServiceStation implements Serializable {
    /**
     * A no-arg instance has no native object and no cached field; serialize with a reading archive
     * has to fill it before any getter is used.
     */
    public ServiceStation() {}

    public ServiceStation(
        Station station,
        List<Service> service,
        Service displayService) {
        // All three fields are required, so any null throws before the native object is built.
        if (station == null) {
            throw new IllegalArgumentException("Required field \"station\" cannot be null");
        }
        if (service == null) {
            throw new IllegalArgumentException("Required field \"service\" cannot be null");
        }
        if (displayService == null) {
            throw new IllegalArgumentException("Required field \"displayService\" cannot be null");
        }
        this.nativeObject = init(station, service, displayService);
        this.station = station;
        this.station__is_initialized = true;
        this.service = service;
        this.service__is_initialized = true;
        this.displayService = displayService;
        this.displayService__is_initialized = true;
    }

    // Wraps an existing native object; fields are fetched lazily.
    private ServiceStation(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::ServiceStation";
    }

    private native NativeObject init(
        Station station,
        List<Service> service,
        Service displayService);

    /**
     * Under the instance lock, the first call fetches the station from native code and sets the
     * flag; later calls return the cached object.
     */
    public synchronized Station getStation() {
        if (!this.station__is_initialized) {
            this.station = getStation__Native();
            this.station__is_initialized = true;
        }
        return this.station;
    }

    private native Station getStation__Native();
    private Station station;
    private boolean station__is_initialized;

    /**
     * Returns the whole service list; displayService is a separate field, and nothing here checks
     * that it is one of this list's entries.
     */
    public synchronized List<Service> getService() {
        if (!this.service__is_initialized) {
            this.service = getService__Native();
            this.service__is_initialized = true;
        }
        return this.service;
    }

    private native List<Service> getService__Native();
    private List<Service> service;
    private boolean service__is_initialized;

    public synchronized Service getDisplayService() {
        if (!this.displayService__is_initialized) {
            this.displayService = getDisplayService__Native();
            this.displayService__is_initialized = true;
        }
        return this.displayService;
    }

    private native Service getDisplayService__Native();
    private Service displayService;
    private boolean displayService__is_initialized;

    @Override
    public void serialize(Archive archive) {
        // Each field is added with false, matching the constructor's rule that none may be null;
        // reading and writing keep the same order.
        if (archive.isReader()) {
            this.station = archive.add(this.station, false, Station.class);
            this.station__is_initialized = true;
            // The list's elements are Service objects, which serialize themselves by the same
            // scheme; reading goes through HashHelper.addList, writing through a ClassHandler.
            this.service = HashHelper.addList(Service.class, archive, this.service, false);
            this.service__is_initialized = true;
            this.displayService = archive.add(this.displayService, false, Service.class);
            this.displayService__is_initialized = true;
            // Built only after all three fields are read, from the archive values.
            this.nativeObject = init(station, service, displayService);
        } else {
            archive.add(this.getStation(), false, Station.class);
            archive.add(this.getService(), false, new ClassHandler(Service.class));
            archive.add(this.getDisplayService(), false, Service.class);
        }
    }

    private NativeObject nativeObject;
}

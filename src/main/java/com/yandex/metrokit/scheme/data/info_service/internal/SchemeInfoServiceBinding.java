/*
 * Implements the scheme query interface over a native handle; every method is native, so results
 * come from the native side and this class holds no state besides the handle.
 */
package com.yandex.metrokit.scheme.data.info_service.internal;

import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.metrokit.scheme.data.StationDetails;
import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSession;
import com.yandex.metrokit.scheme.data.routing.RouteDetails;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class SchemeInfoServiceBinding implements com.yandex.metrokit.scheme.data.info_service.SchemeInfoService {
    /**
     * Given at construction and never replaced; the native methods reach the underlying service
     * through it.
     */
    private final NativeObject nativeObject;

    public SchemeInfoServiceBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native List<com.yandex.metrokit.scheme.data.Service> getServices();

    @Override
    public native ServiceStation getServiceStation(String stationId);

    @Override
    public native ServiceStation getServiceStation(String serviceId, List<String> stationId);

    @Override
    public native List<com.yandex.metrokit.scheme.data.Station> getStations();

    @Override
    public native SchemeSearchSession makeSearchSession(com.yandex.metrokit.Language language);

    /**
     * resolveDetails is overloaded: a String id yields station details, while a Route yields route
     * details.
     */
    @Override
    public native StationDetails resolveDetails(String stationId);

    @Override
    public native RouteDetails resolveDetails(com.yandex.metrokit.scheme.data.routing.Route route);

    @Override
    public native List<com.yandex.metrokit.scheme.data.Service> services(String stationId);

    @Override
    public native boolean isValid();
}

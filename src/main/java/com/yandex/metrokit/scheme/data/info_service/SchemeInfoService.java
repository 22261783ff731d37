/*
 * Declares the queries on a loaded scheme: listing stations and services, looking up a service
 * station by one id or by a service id plus a list of ids, resolving station or route details, and
 * opening a search session for a language.
 */
package com.yandex.metrokit.scheme.data.info_service;

import com.yandex.metrokit.Language;
import com.yandex.metrokit.scheme.data.Service;
import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.metrokit.scheme.data.Station;
import com.yandex.metrokit.scheme.data.StationDetails;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.RouteDetails;

import java.util.List;

public interface SchemeInfoService {
    List<Station> getStations();

    List<Service> getServices();

    ServiceStation getServiceStation(String station);

    ServiceStation getServiceStation(String service, List<String> station);

    StationDetails resolveDetails(String station);

    RouteDetails resolveDetails(Route route);

    List<Service> services(String serviceType);

    SchemeSearchSession makeSearchSession(Language language);

    boolean isValid();
}

// Stand-in for the maker's native scheme library: the scheme's lines, stations, station details
// and route details, from SchemeData.
package stub.metrokit;

import com.yandex.metrokit.Language;
import com.yandex.metrokit.scheme.data.Service;
import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.metrokit.scheme.data.Station;
import com.yandex.metrokit.scheme.data.StationDetails;
import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSession;
import com.yandex.metrokit.scheme.data.info_service.internal.SchemeInfoServiceBinding;
import com.yandex.metrokit.scheme.data.info_service.internal.SchemeSearchSessionBinding;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.RouteDetails;
import com.yandex.metrokit.scheme.data.routing.internal.RouteDetailsBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = SchemeInfoServiceBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeInfoServiceBinding {
    @RealObject
    private SchemeInfoServiceBinding real;

    private SchemeData data() {
        return Native.of(real);
    }

    @Implementation
    protected List<Service> getServices() {
        return data().services();
    }

    @Implementation
    protected ServiceStation getServiceStation(String stationId) {
        return data().serviceStation(stationId);
    }

    /** The first of the stations that the service stops at. */
    @Implementation
    protected ServiceStation getServiceStation(String serviceId, List<String> stationIds) {
        for (String stationId : stationIds) {
            if (serviceId.equals(data().serviceOf.get(stationId))) {
                return data().serviceStation(stationId);
            }
        }
        return null;
    }

    @Implementation
    protected List<Station> getStations() {
        return data().stations();
    }

    @Implementation
    protected SchemeSearchSession makeSearchSession(Language language) {
        return new SchemeSearchSessionBinding(Native.handle(language.getValue()));
    }

    @Implementation
    protected StationDetails resolveDetails(String stationId) {
        return data().details(stationId);
    }

    @Implementation
    protected RouteDetails resolveDetails(Route route) {
        return new RouteDetailsBinding(Native.handle(route));
    }

    @Implementation
    protected List<Service> services(String stationId) {
        ServiceStation station = data().serviceStation(stationId);
        return station == null ? List.of() : station.getService();
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }
}

// Stand-in for the maker's native scheme library: the router (SchemeRouter). Each request is
// remembered as the last one, and its stations as used.
package stub.metrokit;

import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.RoutingRequest;
import com.yandex.metrokit.scheme.data.routing.RoutingResult;
import com.yandex.metrokit.scheme.data.routing.internal.RouterBinding;
import com.yandex.metrokit.scheme.data.routing.internal.RoutingResultBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = RouterBinding.class, callNativeMethodsByDefault = true)
public class ShadowRouterBinding {
    @RealObject
    private RouterBinding real;

    @Implementation
    protected boolean isValid() {
        return true;
    }

    /** Routes from the first station of the request to its last. */
    @Implementation
    protected RoutingResult buildRoute(RoutingRequest routingRequest) {
        List<String> ids = routingRequest.getStationIds();
        SchemeState.lastRequest = routingRequest;
        for (String id : ids) {
            SchemeState.stationUse.merge(id, 1, Integer::sum);
        }
        List<Route> routes = ids.size() < 2 ? List.of()
                : Native.<SchemeRouter>of(real).routes(ids.get(0), ids.get(ids.size() - 1));
        return new RoutingResultBinding(Native.handle(routes));
    }
}

// Stand-in for the maker's native scheme library: a route's sections and alerts (SchemeRouter).
package stub.metrokit;

import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.RouteSection;
import com.yandex.metrokit.scheme.data.routing.internal.RouteDetailsBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = RouteDetailsBinding.class, callNativeMethodsByDefault = true)
public class ShadowRouteDetailsBinding {
    @RealObject
    private RouteDetailsBinding real;

    @Implementation
    protected Route getRoute() {
        return Native.of(real);
    }

    @Implementation
    protected List<RouteSection> getSections() {
        return new SchemeRouter(SchemeData.get()).sections(getRoute());
    }

    @Implementation
    protected List<Alert> getAlerts() {
        return new SchemeRouter(SchemeData.get()).alerts(getRoute());
    }
}

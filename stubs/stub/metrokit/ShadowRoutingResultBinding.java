// Stand-in for the maker's native scheme library: a routing result; every route found is a main
// one.
package stub.metrokit;

import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.internal.RoutingResultBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = RoutingResultBinding.class, callNativeMethodsByDefault = true)
public class ShadowRoutingResultBinding {
    @RealObject
    private RoutingResultBinding real;

    @Implementation
    protected List<Route> getMain() {
        return Native.of(real);
    }

    @Implementation
    protected List<Route> getAdditional() {
        return List.of();
    }

    @Implementation
    protected List<Route> getUnprocessed() {
        return List.of();
    }
}

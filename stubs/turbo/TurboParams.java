// Stand-in for the suggest SDK's TurboParams (the maker's outside code; not served): the turbo app suggests asked for
package turbo;


import java.util.HashMap;
import java.util.Map;

public class TurboParams {
    public boolean niceApp;
    public boolean turboApp;
    public boolean turboAppCarousel;
    public final Map<String, Object> extraParams = new HashMap<>();
}

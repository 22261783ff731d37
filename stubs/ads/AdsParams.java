// Stand-in for the suggest SDK's AdsParams (the maker's outside code; not served): the ads asked for with the suggests
package ads;


import java.util.HashMap;
import java.util.Map;

public class AdsParams {
    public Boolean enabled;
    public Boolean yabsFavicon;
    public Boolean maybeAds;
    public final Map<String, String> extraParams = new HashMap<>();
}

// Stand-in for the maker's native scheme library: the scheme manager. It lists the schemes of
// SchemeData by country, "downloads" one (progress, then the summary, marked local) and opens
// it (local once downloaded).
package stub.metrokit;

import com.yandex.metrokit.CountryCode;
import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.Progress;
import com.yandex.metrokit.scheme.SchemeId;
import com.yandex.metrokit.scheme.SchemeSummary;
import com.yandex.metrokit.scheme_manager.CountryGroup;
import com.yandex.metrokit.scheme_manager.Error;
import com.yandex.metrokit.scheme_manager.ErrorSource;
import com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSession;
import com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeList;
import com.yandex.metrokit.scheme_manager.SchemeListObtainmentSession;
import com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeListUpdatingSession;
import com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeObtainmentSession;
import com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSession;
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener;
import com.yandex.metrokit.scheme_manager.internal.RecommendedSchemeDetectionSessionBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeListObtainmentSessionBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeListUpdatingSessionBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeManagerBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeObtainmentSessionBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeUpdatingSessionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(value = SchemeManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeManagerBinding {
    private static boolean known(SchemeId schemeId) {
        return SchemeData.of(schemeId.getValue()) != null;
    }

    private static Error unknown(SchemeId schemeId) {
        return new Error(ErrorSource.CLIENT, "Unknown scheme " + schemeId.getValue());
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected boolean hasSchemeUsageData() {
        return false;
    }

    @Implementation
    protected void clearSchemeUsageData() {
        SchemeState.stationUse.clear();
        SchemeState.lastRequest = null;
    }

    @Implementation
    protected SchemeListObtainmentSession schemeList(boolean excludeDiscontinued) {
        Map<String, List<SchemeSummary>> countries = new LinkedHashMap<>();
        for (SchemeData data : SchemeData.all()) {
            countries.computeIfAbsent(data.country, k -> new ArrayList<>()).add(data.summary(SchemeState.downloaded.contains(data.id)));
        }
        List<CountryGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<SchemeSummary>> country : countries.entrySet()) {
            groups.add(new CountryGroup(new CountryCode(country.getKey()), country.getValue()));
        }
        SchemeList list = new SchemeList(groups);
        return new SchemeListObtainmentSessionBinding(Native.handle(new Native.Session(
                l -> ((SchemeListObtainmentSessionListener) l).onSchemeListObtainmentResult(list))));
    }

    @Implementation
    protected SchemeListUpdatingSession updateSchemeList() {
        return new SchemeListUpdatingSessionBinding(Native.handle(new Native.Session(
                l -> ((SchemeListUpdatingSessionListener) l).onSchemeListUpdateResult())));
    }

    @Implementation
    protected SchemeObtainmentSession scheme(SchemeId schemeId) {
        return new SchemeObtainmentSessionBinding(Native.handle(new Native.Session(l -> {
            SchemeObtainmentSessionListener listener = (SchemeObtainmentSessionListener) l;
            if (!known(schemeId)) {
                listener.onSchemeObtainmentError(unknown(schemeId));
            } else {
                // Not downloaded yet, it opens as not local (its summary says so); its update
                // session downloads it (the special scheme screen opens, then updates it).
                listener.onSchemeObtainmentResult(new SchemeBinding(Native.handle(SchemeData.of(schemeId.getValue()))));
            }
        })));
    }

    @Implementation
    protected SchemeUpdatingSession updateScheme(SchemeId schemeId) {
        return new SchemeUpdatingSessionBinding(Native.handle(new Native.Session(l -> {
            SchemeUpdatingSessionListener listener = (SchemeUpdatingSessionListener) l;
            if (!known(schemeId)) {
                listener.onSchemeUpdateError(unknown(schemeId));
                return;
            }
            listener.onSchemeUpdateProgress(new Progress(0.5f));
            listener.onSchemeUpdateProgress(new Progress(1f));
            SchemeState.downloaded.add(schemeId.getValue());
            listener.onSchemeUpdateResult(SchemeData.of(schemeId.getValue()).summary(true));
        })));
    }

    @Implementation
    protected void preloadScheme(SchemeId schemeId) {
        if (known(schemeId)) {
            SchemeState.downloaded.add(schemeId.getValue());
        }
    }

    @Implementation
    protected RecommendedSchemeDetectionSession detectRecommendedScheme(boolean excludeDiscontinued) {
        return detected(true);
    }

    /** The scheme is recommended where the point lies inside its region. */
    @Implementation
    protected RecommendedSchemeDetectionSession detectRecommendedScheme(GeoPoint geoPoint) {
        SchemeData data = SchemeData.get();
        GeoPoint center = data.region.getCenter();
        GeoPoint delta = data.region.getDelta();
        return detected(geoPoint != null && Math.abs(geoPoint.getLat() - center.getLat()) <= delta.getLat()
                && Math.abs(geoPoint.getLon() - center.getLon()) <= delta.getLon());
    }

    private static RecommendedSchemeDetectionSession detected(boolean found) {
        SchemeData data = SchemeData.get();
        SchemeSummary summary = found ? data.summary(SchemeState.downloaded.contains(data.id)) : null;
        return new RecommendedSchemeDetectionSessionBinding(Native.handle(new Native.Session(
                l -> ((RecommendedSchemeDetectionSessionListener) l).onSchemeDetectionResult(summary))));
    }
}

// Stand-in for the maker's native scheme library: search over station and line names.
package stub.metrokit;

import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSessionItem;
import com.yandex.metrokit.scheme.data.info_service.internal.SchemeSearchSessionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = SchemeSearchSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeSearchSessionBinding {
    @RealObject
    private SchemeSearchSessionBinding real;

    @Implementation
    protected List<SchemeSearchSessionItem> searchResults(String query) {
        return SchemeData.get().search(query, Native.of(real));
    }
}

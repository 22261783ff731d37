// Stand-in for the maker's native scheme library: the library's builder; settings are taken and
// not used (there is no server to tell the app's name to).
package stub.metrokit;

import com.yandex.metrokit.CountryCode;
import com.yandex.metrokit.Language;
import com.yandex.metrokit.metrics.Metrica;
import com.yandex.metrokit.metrokit.MetroKit;
import com.yandex.metrokit.metrokit.internal.MetroKitBinding;
import com.yandex.metrokit.metrokit.internal.MetroKitBuilderBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MetroKitBuilderBinding.class, callNativeMethodsByDefault = true)
public class ShadowMetroKitBuilderBinding {
    @Implementation
    protected void setAppVersion(String appVersion) {
    }

    @Implementation
    protected void setAppName(String appName) {
    }

    @Implementation
    protected void setMetrica(Metrica metrica) {
    }

    @Implementation
    protected void setBundleCacheEnabled(boolean enabled) {
    }

    @Implementation
    protected MetroKit build(Language defaultLanguage, CountryCode defaultCountryCode) {
        return new MetroKitBinding(Native.handle(null));
    }
}

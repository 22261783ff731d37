// Stand-in for the maker's ad SDK (ads are not rebuilt): AdvertDownloadSessionBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.AdvertDownloadSessionBinding;
import com.yandex.advertkit.advert.AdvertDownloadListener;
import com.yandex.advertkit.advert.AdvertDownloadSession;
import android.os.Handler;
import android.os.Looper;
import com.yandex.runtime.network.NetworkError;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AdvertDownloadSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdvertDownloadSessionBinding {
    @Implementation
    protected void start(AdvertDownloadListener callback) {
        // There is no ad server to download from: the request fails as having no network.
        new Handler(Looper.getMainLooper()).post(() -> callback.onDownloadError((NetworkError) () -> true));
    }

    @Implementation
    protected void cancel() {
    }
}

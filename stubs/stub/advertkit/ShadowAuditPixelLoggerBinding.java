// Stand-in for the maker's ad SDK (ads are not rebuilt): AuditPixelLoggerBinding; events are taken
// and reported nowhere.
package stub.advertkit;

import com.yandex.advertkit.advert.auditpixel.internal.AuditPixelLoggerBinding;
import com.yandex.advertkit.advert.auditpixel.AuditPixelItem;
import com.yandex.advertkit.advert.auditpixel.AuditPixelLogger;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AuditPixelLoggerBinding.class, callNativeMethodsByDefault = true)
public class ShadowAuditPixelLoggerBinding {
    @Implementation
    protected String formatPixelTemplates(String pixelTemplate) {
        // The template comes back as given with no formatting, and the reports below are dropped,
        // where the real binding does this work in native code.
        return pixelTemplate;
    }

    @Implementation
    protected void reportLoad(AuditPixelItem item) {
    }

    @Implementation
    protected void reportImpression(AuditPixelItem item) {
    }

    @Implementation
    protected void reportMRC50(AuditPixelItem item) {
    }

    @Implementation
    protected void reportMRC100(AuditPixelItem item) {
    }

    @Implementation
    protected void cancelMRC(AuditPixelItem item) {
    }

    @Implementation
    protected void reportClick(AuditPixelItem item) {
    }

    @Implementation
    protected void start() {
    }

    @Implementation
    protected void stop() {
    }
}

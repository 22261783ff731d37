/*
 * Computes, on demand, one derived part of a native-backed scheme summary. Each instance is bound
 * to a summary and a part number, and each call reads the summary's native object again and wraps
 * the requested value in a domain type.
 */
package schememodel;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.GeoRectByNative;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.CountryCode;
import ru.yandex.metro.scheme.domain.model.SchemeId;
import ru.yandex.metro.scheme.domain.model.SchemeSummaryByNative;
import ru.yandex.metro.scheme.domain.model.UpdateInfo;

/**
 * The lazy parts of a native scheme summary: kind 0 its country code, 1 its bounds, 2 its id, 3 its
 * name, 4 its update info (null when there is no update).
 */
public final class SchemeSummaryByNativeInit implements Function0<Object> {
    private final SchemeSummaryByNative summary;
    private final int kind;

    public SchemeSummaryByNativeInit(SchemeSummaryByNative summary, int kind) {
        this.summary = summary;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.SchemeSummary nativeSummary = summary.nativeSummary;
        // Kind 4 is the default branch, so any number outside 0 to 3 also yields the update info.
        switch (kind) {
            case 0:
                return new CountryCode(nativeSummary.getCountryCode().getValue());
            case 1:
                return new GeoRectByNative(nativeSummary.getGeoRegion());
            case 2:
                return new SchemeId(nativeSummary.getSchemeId().getValue());
            case 3:
                return new LocalizedString(nativeSummary.getName());
            default:
                // The native getter is called twice, once for the null test and once to wrap the
                // value; when there is no update, null is returned unwrapped.
                return nativeSummary.getUpdateInfo() == null ? null : new UpdateInfo(nativeSummary.getUpdateInfo());
        }
    }
}

/*
 * Supplies one derived part of a native country group on each invoke, picked by kind: its country
 * code wrapped as CountryCode, or a new list of its schemes, each wrapped as
 * SchemeSummaryByNative.
 */
package zh;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.scheme.domain.model.CountryCode;
import ru.yandex.metro.scheme.domain.model.CountryGroupByNative;
import ru.yandex.metro.scheme.domain.model.SchemeSummaryByNative;

/** The lazy parts of a native country group: kind 0 its country code, 1 its scheme summaries. */
public final class CountryGroupLazyValue implements Function0<Object> {
    private final CountryGroupByNative group;
    private final int kind;

    public CountryGroupLazyValue(CountryGroupByNative group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 falls through to the scheme list, so kind 1 and any other number
        // give the same result.
        if (kind == 0) {
            return new CountryCode(group.nativeGroup.getCountryCode().getValue());
        }
        List<SchemeSummaryByNative> schemes = new ArrayList<>();
        for (com.yandex.metrokit.scheme.SchemeSummary summary : group.nativeGroup.getSchemes()) {
            schemes.add(new SchemeSummaryByNative(summary));
        }
        return schemes;
    }
}

// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as u4.m.f.d.d): the union of the online sources (a) and the local ones (b) with their timeouts (c, d): the first online one here
package u4.m.f.d;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder;

public class d implements u4.m.f.d.f {
    public java.util.List a;
    public java.util.List b;
    public long c;
    public long d;

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        if (a != null && !a.isEmpty()) {
            return ((u4.m.f.d.f) a.get(0)).a(suggestProvider, localeProvider, traffic, statsParamsBuilder, optHandShakeParamsProvider);
        }
        return EmptySuggestsSourceBuilder.EMPTY_SOURCE;
    }
}

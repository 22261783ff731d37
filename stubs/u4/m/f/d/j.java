// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as u4.m.f.d.j): the cache over a source: the source itself here
package u4.m.f.d;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder;

public class j implements u4.m.f.d.f {
    public u4.m.f.d.f source;

    public j(u4.m.f.d.f source) {
        this.source = source;
    }

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        return source.a(suggestProvider, localeProvider, traffic, statsParamsBuilder, optHandShakeParamsProvider);
    }
}

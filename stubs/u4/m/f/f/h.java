// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as u4.m.f.f.h): the local history before a source: the history's source here
package u4.m.f.f;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder;

public class h implements u4.m.f.d.f {
    public u4.m.f.f.b history;
    public u4.m.f.d.f source;

    public h(u4.m.f.f.b history, u4.m.f.d.f source) {
        this.history = history;
        this.source = source;
    }

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        return source.a(suggestProvider, localeProvider, traffic, statsParamsBuilder, optHandShakeParamsProvider);
    }
}

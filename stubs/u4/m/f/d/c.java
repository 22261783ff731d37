// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as u4.m.f.d.c): the online (flat) source; the suggest server is not here, so it gives none
package u4.m.f.d;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder;

public class c implements u4.m.f.d.f {

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        return EmptySuggestsSourceBuilder.EMPTY_SOURCE;
    }
}

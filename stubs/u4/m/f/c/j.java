// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as u4.m.f.c.j): the apps source: the apps are not offered as suggests here
package u4.m.f.c;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder;

public class j implements u4.m.f.d.f {
    public android.content.Context context;
    public i index;
    public a provider;

    public j(android.content.Context context, i index, a provider) {
        this.context = context;
        this.index = index;
        this.provider = provider;
    }

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        return EmptySuggestsSourceBuilder.EMPTY_SOURCE;
    }
}

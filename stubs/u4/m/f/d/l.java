// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as u4.m.f.d.l): a head source before the rest: the head's source here
package u4.m.f.d;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder;

public class l implements u4.m.f.d.f {
    public u4.m.f.d.f head;
    public u4.m.f.d.f rest;

    public l(u4.m.f.d.f head, u4.m.f.d.f rest) {
        this.head = head;
        this.rest = rest;
    }

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        return head.a(suggestProvider, localeProvider, traffic, statsParamsBuilder, optHandShakeParamsProvider);
    }
}

// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as
// u4.m.f.d.f): builds the source for a provider, locale, request settings, statistics and handshake.
package u4.m.f.d;

import com.yandex.suggest.SuggestProvider;

public interface f {
    e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider);
}

// Stand-in for the suggest SDK's suggests source builder (the maker's outside code; R8 left it as com.yandex.suggest.offline.OfflineSelectorSuggestsSourceBuilder): the online source, or the offline one past its timeouts: the online one here
package com.yandex.suggest.offline;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder;

public class OfflineSelectorSuggestsSourceBuilder implements u4.m.f.d.f {
    public u4.m.f.d.f online;
    public u4.m.f.d.f offline;
    public SuggestsSourceStrategyFactory strategyFactory;
    public long timeoutMs;
    public long secondaryTimeoutMs;

    public OfflineSelectorSuggestsSourceBuilder(u4.m.f.d.f online, u4.m.f.d.f offline, SuggestsSourceStrategyFactory strategyFactory, long timeoutMs, long secondaryTimeoutMs) {
        this.online = online;
        this.offline = offline;
        this.strategyFactory = strategyFactory;
        this.timeoutMs = timeoutMs;
        this.secondaryTimeoutMs = secondaryTimeoutMs;
    }

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                        u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        return online.a(suggestProvider, localeProvider, traffic, statsParamsBuilder, optHandShakeParamsProvider);
    }
}

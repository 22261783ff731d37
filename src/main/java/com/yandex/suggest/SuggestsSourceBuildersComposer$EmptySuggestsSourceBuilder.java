package com.yandex.suggest;

/**
 * Ignores every argument and always hands back the one shared EMPTY_SOURCE instance.
 */
public class SuggestsSourceBuildersComposer$EmptySuggestsSourceBuilder implements u4.m.f.d.f {

    /**
     * Has no fields, so one instance can serve every builder.
     */
    public static final u4.m.f.d.e EMPTY_SOURCE = new SuggestsSourceBuildersComposer$EmptySuggestsSourceBuilder$EmptySuggestsSource();

    @Override
    public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
            u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
        return EMPTY_SOURCE;
    }
}

package app.scheme2

import routedetails.FunctionAdapter

class SchemeComponentProvider(
    val schemeRepository: SchemeRepository,
) {
    /**
     * Each scheme id is first resolved to a scheme by schemeRepository. Each scheme is then turned
     * into a component by makeSchemeComponent, so the result follows the latest id.
     */
    fun observeScheme(schemeIds: bb.a_2): bb.u_2 {
        val schemeReference = com.yandex.passport.internal.ui.bouncer.chooser.m_2(
            1,
            schemeRepository,
            SchemeRepository::class.java,
            "scheme",
            "scheme(Lru/yandex/metro/scheme/domain/model/SchemeId;)Lio/reactivex/Observable;",
            0,
            23,
        )
        val schemes = schemeIds.w(FunctionAdapter(27, schemeReference))
        val componentReference = com.yandex.passport.internal.ui.bouncer.chooser.m_2(
            1,
            this,
            SchemeComponentProvider::class.java,
            "makeSchemeComponent",
            "makeSchemeComponent(Lru/yandex/metro/scheme/domain/model/Scheme;)Lru/yandex/metro/scheme/domain/di/SchemeComponent;",
            0,
            24,
        )
        val componentMapper = FunctionAdapter(28, componentReference)
        return schemes.map(componentMapper)
    }
}

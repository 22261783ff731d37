package com.yandex.passport.internal.flags.experiments

import com.yandex.advertkit.advert.AdvertComponentFactory

/**
 * One of the app graph's switching providers that R8 put under the sign-in library's package:
 * get() builds the binding chosen by [kind] from the graph's [module]. 12: the ad kit's one
 * component. Each call asks the kit; the graph's DoubleCheck keeps one.
 */
class h_2(private val kind: Int, private val module: Any) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        12 -> AdvertComponentFactory.getInstance()
        else -> throw AssertionError(kind)
    }
}

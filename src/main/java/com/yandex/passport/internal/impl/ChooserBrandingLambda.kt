package com.yandex.passport.internal.impl

/**
 * The owner of the two lazily built pieces, with the dependencies they are made from, the kind of
 * the first ([Dependencies.type]) and the wrapper the second is made over ([LazyComponentFactory]
 * is its lazy). Nothing makes one yet.
 */
class ChooserBrandingLambda(@JvmField val dependencies: Dependencies) {
    class Dependencies(@JvmField val type: Int, @JvmField val wrapper: Lazy<ChooserWrapperLambda>)
}

/** What [ChooserBrandingLambda.Dependencies.wrapper] gives. No caller reads a member. */
class ChooserWrapperLambda

package com.yandex.passport.internal.impl

/**
 * Written (no file holds it; [LazyComponentFactory] is its lazy): the owner of the two lazily built
 * pieces, with the dependencies they are made from, the kind of the first ([Dependencies.type]) and
 * the wrapper the second is made over. Nothing makes one yet.
 */
class ChooserBrandingLambda(@JvmField val dependencies: Dependencies) {
    class Dependencies(@JvmField val type: Int, @JvmField val wrapper: Lazy<ChooserWrapperLambda>)
}

/** Written (no file holds it): what [ChooserBrandingLambda.Dependencies.wrapper] gives. No caller reads a member. */
class ChooserWrapperLambda

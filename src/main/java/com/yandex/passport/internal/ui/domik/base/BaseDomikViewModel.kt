package com.yandex.passport.internal.ui.domik.base


/**
 * Written (first-commit view models name it): the base of the domik flow's view models, the first
 * commit's `BaseDomikFragment` (a view model, with its own DomikState; errors shown once and
 * progress, from the screens' base).
 */
abstract class BaseDomikViewModel : BaseDomikFragment()

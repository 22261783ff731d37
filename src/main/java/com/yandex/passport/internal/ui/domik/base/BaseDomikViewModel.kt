package com.yandex.passport.internal.ui.domik.base

import com.yandex.passport.internal.ui.base.BaseViewModel2

/**
 * Written (no file holds it): the base of the domik flow's view models (errors shown once and
 * progress, from the screens' base).
 */
abstract class BaseDomikViewModel : BaseViewModel2()

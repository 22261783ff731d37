package com.yandex.passport.sloth.ui

/**
 * The sloth screen's show/hide hook: OnShowCoroutine and OnHideCoroutine run [callback], when one
 * is set, as the screen is shown or hidden.
 */
class SlothLifecycle(@JvmField var callback: (() -> Unit)? = null)

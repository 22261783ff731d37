/*
 * Bootstrap action carrying the uid and theme that start the change-current store.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle

data class Init(val uid: Uid?, val theme: UiStyle)

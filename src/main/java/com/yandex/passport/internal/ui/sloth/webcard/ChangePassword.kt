/*
 * Web card event carrying password-change data unchanged to the UI.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.ui.ChangePasswordData

internal data class ChangePassword(val data: ChangePasswordData) : WebCardEvent

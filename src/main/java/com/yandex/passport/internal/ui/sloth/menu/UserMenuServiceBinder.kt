/*
 * Binds the user menu activity to UserIdCommunicationService, passing the message mapper to the
 * base class.
 */
package com.yandex.passport.internal.ui.sloth.menu

import C7.U_2
import G6.e_2
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.MainScope
import com.yandex.passport.internal.ui.sloth.menu.host.UserIdCommunicationService

internal class UserMenuServiceBinder(
    private val context: UserMenuActivity,
    messageMapper: UserMenuMessageMapper
) : e_2(messageMapper) {

    override fun a(): Boolean {
        // c gets a MainScope only on the first call, so repeated calls reuse the same scope.
        if (c == null) {
            c = MainScope()
        }
        // d must already hold a U_2, or this cast throws before binding.
        val connection = d as U_2
        val hostContext: Context = context
        // 1 == Context.BIND_AUTO_CREATE
        hostContext.bindService(Intent(hostContext, UserIdCommunicationService::class.java), connection, 1)
        return true
    }
}

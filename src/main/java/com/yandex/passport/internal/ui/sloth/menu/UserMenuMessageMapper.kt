/*
 * Reads the HOST_COMMAND string from a Message's Bundle. If obj is not a Bundle, or the key is
 * absent, it returns a fixed error string instead.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.os.Bundle
import android.os.Message
import com.yandex.passport.internal.provider.communication.MessageHandler

internal class UserMenuMessageMapper : MessageHandler {
    override fun processMessage(message: Message): Any {
        val bundle = message.obj as? Bundle
        return bundle?.getString("HOST_COMMAND") ?: "ERROR: Unsupported message type"
    }
}

package com.yandex.passport.internal.ui.sloth.menu.host

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

/**
 * The host side of the user menu's channel: the menu binds
 * to it ([com.yandex.passport.internal.ui.sloth.menu.UserMenuServiceBinder]) and each message it
 * sends is answered to its `replyTo` with the command that the message carries under `HOST_COMMAND`,
 * which the menu's mapper reads ([com.yandex.passport.internal.ui.sloth.menu.UserMenuMessageMapper]).
 */
class UserIdCommunicationService : Service() {

    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val command = (msg.obj as? Bundle)?.getString(HOST_COMMAND) ?: return
            val answer = Message.obtain(null, msg.what)
            answer.obj = Bundle().apply { putString(HOST_COMMAND, command) }
            try {
                msg.replyTo?.send(answer)
            } catch (e: RemoteException) {
                // The client's process is gone; there is no one to answer.
            }
        }
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    companion object {
        const val HOST_COMMAND = "HOST_COMMAND"
    }
}

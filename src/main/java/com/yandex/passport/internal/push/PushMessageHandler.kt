package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.common.core.Uid

/**
 * Shows a push of the library for a signed-in account as a notification: [factory] builds it and
 * [presenter] shows it, one a uid (a later push replaces it); true when it was shown (notifications
 * allowed).
 */
internal class PushMessageHandler(
    val context: Context,
    private val factory: PushNotificationFactory = PushNotificationFactory(context),
    private val presenter: PushNotificationPresenter = PushNotificationPresenter(context),
) {

    fun handle(uid: Uid, title: String?, text: String?): Boolean =
        presenter.show(uid.value.toInt(), factory.create(title, text))
}

package com.yandex.passport.internal.provider.communication

import android.os.Message

/**
 * Written (in no file; its frame `WrapperContinuation` names it): a channel's message reader, handing
 * each message to [handler] (no caller shows more: a guess).
 */
class MessageWrapper(private val handler: MessageHandler) {

    /** [handler]'s answer to [message]. */
    suspend fun process(message: Message): Any? = handler.processMessage(message)
}

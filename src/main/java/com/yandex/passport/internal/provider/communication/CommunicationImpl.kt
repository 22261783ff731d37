package com.yandex.passport.internal.provider.communication

/**
 * The library's inter-process channel over [source], its pending messages in [batch]
 * (`common/ServiceFactory` id 11 builds it, its frames `ServiceCallContinuation` and
 * `ServiceReceiveContinuation` name it). No built caller reads a member.
 */
class CommunicationImpl(val source: CommunicationSource, val batch: MessageBatch) {

    /** Queues [message] among the pending ones (a guess from the frame's one argument); their count. */
    @Suppress("UNCHECKED_CAST")
    suspend fun send(message: Any?): Int {
        val pending = (batch.messages as MutableList<Any?>?) ?: ArrayList<Any?>().also { batch.messages = it }
        pending.add(message)
        return pending.size
    }

    /** Hands the pending messages, oldest first, to [handler] and clears them; the answers in order. */
    suspend fun receive(handler: MessageHandler): List<Any?> {
        val pending = batch.messages ?: return emptyList()
        batch.messages = null
        return pending.map { handler.processMessage(it as android.os.Message) }
    }
}

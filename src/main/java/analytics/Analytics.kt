package analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The program's analytics front: each event goes to every sender added at start-up
 * (MetroApplication adds the metrics sender and the crash-log sender).
 */
class Analytics {
    private val senders = CopyOnWriteArrayList<Sender>()

    fun addSender(sender: Sender) {
        senders.add(sender)
    }

    fun reportEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        for (sender in senders) sender.send(name, params)
    }

    interface Sender {
        fun send(name: String, params: Map<String, Any?>)
    }

    companion object {
        @JvmField
        val instance = Analytics()

        fun reportEvent(name: String, params: Map<String, Any?> = emptyMap()) = instance.reportEvent(name, params)
    }
}

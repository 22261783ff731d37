package G6

import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.yandex.passport.internal.provider.communication.MessageHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The library's client of a bound messenger service (R8's name; inferred from its
 * users): a subclass binds to its service ([a]) through [d], whose messenger then carries the
 * client's messages; [handler] reads the service's answers. [c] is the scope of the client's work,
 * made when it first binds.
 */
abstract class e_2(@JvmField val handler: MessageHandler) {

    @JvmField
    var c: CoroutineScope? = null

    @JvmField
    var d: ServiceConnection = C7.U_2(this)

    /** Binds to the service; true once asked. */
    abstract fun a(): Boolean

    /**
     * Sends [command] to the bound service under [key]; its answer, read by [handler], goes to
     * [answer] (null while the service is not connected).
     */
    fun send(key: String, command: String, answer: (Any?) -> Unit) {
        val messenger = (d as C7.U_2).messenger ?: return answer(null)
        val replies = Messenger(Handler(Looper.getMainLooper()) { answer(handler.processMessage(it)); true })
        messenger.send(Message.obtain().apply { obj = Bundle().apply { putString(key, command) }; replyTo = replies })
    }

    /**
     * Sends [message] to the bound service (its frame `provider/communication/SendMessageContinuation`);
     * false while the service is not connected.
     */
    suspend fun j(message: Message): Boolean {
        val messenger = (d as C7.U_2).messenger ?: return false
        messenger.send(message)
        return true
    }
}

package Jf

import com.yandex.passport.internal.provider.communication.MessageChannelHolder

/**
 * One of the sign-in library's providers that need nothing, chosen by [kind]: 9, the message
 * channel holder of the communication component (CommunicationModule). Each call builds a new
 * object; the component's DoubleCheck keeps one.
 */
class c_2(private val kind: Int) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        9 -> MessageChannelHolder()
        else -> throw AssertionError(kind)
    }
}

package com.yandex.passport.internal.badges

import com.yandex.passport.internal.provider.communication.CommunicationHandler
import com.yandex.passport.internal.provider.communication.CommunicationListener
import com.yandex.passport.internal.provider.communication.MessageChannelHolder
import dagger.internal.Provider

/**
 * Builds one object per get() call from a single dependency, chosen by caseIndex. The program
 * makes 26 and 27 (the communication component's handler and listener); the library's other
 * kinds, which nothing makes, stand in CoreProviderFactoryMerged.kt, out of the build.
 */
class CoreProviderFactory(
    @JvmField val dependency: Provider<*>,
    @JvmField val caseIndex: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (caseIndex) {
            26 -> {
                // Cases 26 and 27 share a holder only if the dependency provider returns the same
                // instance each time.
                val first = dependency.get() as MessageChannelHolder
                CommunicationHandler(first)
            }
            27 -> {
                val first = dependency.get() as MessageChannelHolder
                CommunicationListener(first)
            }
            else -> throw AssertionError(caseIndex)
        }
    }
}

/*
 * Property reference that reads the scheme of an AppState. SchemeFunctionDispatcher kind 1 passes
 * INSTANCE to owner.appState.select to get a stream of schemes.
 */
package app.scheme5

import app.scheme2.AppState
import kotlin.jvm.internal.PropertyReference1Impl

class SchemeProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Receivers that are not AppState throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as AppState).scheme

    companion object {
        @JvmField
        val INSTANCE = SchemeProperty(
            AppState::class.java,
            "scheme",
            "getScheme()Lru/yandex/metro/scheme/domain/SchemeDescription;",
            0,
        )
    }
}

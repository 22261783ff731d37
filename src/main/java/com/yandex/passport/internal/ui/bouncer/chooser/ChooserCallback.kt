package com.yandex.passport.internal.ui.bouncer.chooser

/**
 * R8's merged method reference of the sign-in screens (a view model's method handed on as a
 * one-argument function), picked by [kind]. Its creators (the logout sheet's
 * `wish`, kind 4; the call-code screen's `processSuccessSms`, kind 7); kind 4's maker is not in the
 * build yet; any other kind throws IllegalArgumentException.
 */
class ChooserCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        7 -> (boundReceiver as com.yandex.passport.internal.ui.domik.call.CallSmsCodeViewModel).processSuccessSms(p1 as com.yandex.passport.internal.ui.domik.RegTrack)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

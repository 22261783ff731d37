package com.yandex.passport.internal.ui.bouncer.chooser

import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId
import app.scheme2.SchemeComponentProvider
import kotlin.jvm.internal.FunctionReferenceImpl
import scheme.SchemeRepository

/**
 * The two references that `app.scheme2.SchemeComponentProvider.observeScheme` makes, inferred from
 * their names and signatures there: 23 calls the receiver's SchemeRepository.scheme, 24
 * SchemeComponentProvider.makeSchemeComponent (R8's function-reference class with a kind, the
 * FunctionReferenceImpl its constructor's arguments name).
 */
@Suppress("ClassName")
internal class m_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        23 -> (receiver as SchemeRepository).scheme(p1 as SchemeId)
        else -> (receiver as SchemeComponentProvider).makeSchemeComponent(p1 as SchemeEntry)
    }
}

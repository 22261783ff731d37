package app.references

import app.intents.CardPosition
import app.intents.SchemePresenter
import app.parcel.states.LabelKind

/**
 * Bound references to presenter methods that R8 merged into one class; [kind] selects the method.
 * 10: the start card's presenter moves its card, 11: it clears one end of the picked stations.
 */
internal class PresenterFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /** The receiver and argument are cast to the method's types; a wrong pairing throws ClassCastException. */
    override fun invoke(arg: Any?): Any? = when (kind) {
        10 -> (this.receiver as SchemePresenter).changeCardPosition(arg as CardPosition)
        11 -> (this.receiver as SchemePresenter).deselectStation(arg as LabelKind)
        else -> throw AssertionError(kind)
    }
}

package references

import route.ad.overtop.OverTopBannerPresenter

/**
 * R8's merged bound method references that give a Maybe; [dispatchId] selects the target. 14: the
 * over-top banner presenter's getAdBanner (the banner for a route result).
 */
class MaybeFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (dispatchId) {
        14 -> (this.receiver as OverTopBannerPresenter).getAdBanner(arg)
        else -> throw IllegalArgumentException("No Maybe function reference $dispatchId")
    }
}

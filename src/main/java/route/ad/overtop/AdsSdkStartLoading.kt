/*
 * Function reference to OverTopBannerRenderer.adsSdkStartLoading, which the presenter passes to
 * intent(). Invoking it returns the renderer layout's adLoader, into which the renderer pushes
 * Unit after it starts an ads SDK load.
 */
package route.ad.overtop

import kotlin.jvm.internal.FunctionReferenceImpl

class AdsSdkStartLoading(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (OverTopBannerRenderer) -> Any? {

    override fun invoke(renderer: OverTopBannerRenderer): Any? {
        return renderer.layout.adLoader
    }

    companion object {
        @JvmField
        val adsSdkStartLoadingReference = AdsSdkStartLoading(
            1,
            OverTopBannerRenderer::class.java,
            "adsSdkStartLoading",
            "adsSdkStartLoading()Lio/reactivex/Observable;",
            0
        )
    }
}

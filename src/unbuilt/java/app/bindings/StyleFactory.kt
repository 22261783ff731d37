package app.bindings

import app.metro.scheme2.StyleId
import providers.StyleHolder
import kotlin.jvm.internal.FunctionReferenceImpl

object StyleFactory : FunctionReferenceImpl(
    1,
    StyleHolder::class.java,
    "<init>",
    "<init>(Lru/yandex/metro/scheme/domain/model/Style;)V",
    0
), (StyleId) -> StyleHolder {
    /**
     * Map function that wraps each emitted style in a new StyleHolder.
     */
    override fun invoke(p1: StyleId): StyleHolder {
        return StyleHolder(p1)
    }
}

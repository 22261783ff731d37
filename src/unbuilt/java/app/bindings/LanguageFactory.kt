package app.bindings

import app.parcel.LanguageCode
import providers.LanguageHolder
import kotlin.jvm.internal.FunctionReferenceImpl

object LanguageFactory : FunctionReferenceImpl(
    1,
    LanguageHolder::class.java,
    "<init>",
    "<init>(Lru/yandex/metro/common/domain/model/Language;)V",
    0
), (LanguageCode) -> LanguageHolder {
    /**
     * Map function that wraps each emitted language in a new LanguageHolder.
     */
    override fun invoke(p1: LanguageCode): LanguageHolder {
        return LanguageHolder(p1)
    }
}

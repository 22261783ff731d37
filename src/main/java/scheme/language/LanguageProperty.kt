/*
 * Reflective property reference that reads language from a SchemeLanguageItem; get casts its
 * receiver, so other types throw.
 */
package scheme.language

import kotlin.jvm.internal.PropertyReference1Impl

object LanguageProperty : PropertyReference1Impl(
    SchemeLanguageItem::class.java, "language",
    "getLanguage()Lru/yandex/metro/common/domain/model/Language;", 0
) {

    override fun get(receiver: Any?): Any? = (receiver as SchemeLanguageItem).language
}

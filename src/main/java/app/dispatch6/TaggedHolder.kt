package app.dispatch6

import app.localization.SimpleLocalizationResolver
import app.parcel.LanguageCode
import app.parcel.LocalizedTextHolder as LocalizedText

/**
 * The kind fixes what first and second hold, and each constructor sets it. Methods cast first and
 * second to the types their kind expects, so calling a method meant for another kind throws
 * ClassCastException.
 *
 * The program makes kind 21 (a text localized in a fixed language). Kind 2 (the tracked stations of
 * the scheme surfaces), which nothing makes and whose classes are missing, stands in
 * TaggedHolderUncreated.kt; the library code that R8 merged into this class (Glide's pools, keys
 * and encoders, emoji2, play-services-location, Bouncy Castle, datatransport, the ConstraintLayout
 * solver, RxJava's observers) stands in TaggedHolderMerged.kt; both are out of the build.
 */
class TaggedHolder {
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    constructor(resolver: SimpleLocalizationResolver, language: LanguageCode) {
        this.kind = 21
        this.first = resolver
        this.second = language
    }

    fun localize(text: LocalizedText): String {
        // The text is resolved with the language fixed at construction.
        val language = this.second as LanguageCode
        return (this.first as SimpleLocalizationResolver).resolve(text, language)
    }
}

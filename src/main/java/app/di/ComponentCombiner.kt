package app.di

import app.di3.AccountsSubcomponent
import app.di3.AppComponent
import com.yandex.passport.internal.core.accounts.CallDispatcher
import io.reactivex.functions.BiFunction
import providers.LanguageHolder
import providers.StyleHolder

/**
 * R8's merged two-argument combiners over a captured value; [kind] picks the body. 18: the route
 * card's graph for a scheme language and a line style, over the card's input [value] (its third
 * part is the app graph).
 */
class ComponentCombiner(private val kind: Int, private val value: Any?) :
    BiFunction<LanguageHolder, StyleHolder, AccountsSubcomponent> {

    override fun apply(language: LanguageHolder, style: StyleHolder): AccountsSubcomponent = when (kind) {
        18 -> {
            val routeInput = value as CallDispatcher
            AccountsSubcomponent(routeInput.tertiary as AppComponent, routeInput, language, style)
        }
        else -> throw IllegalArgumentException("No component combiner of kind $kind")
    }
}

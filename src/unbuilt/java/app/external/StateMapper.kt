package app.external

import route.ad.overtop.OverTopBannerViewState
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import app.panel.MainPanelFragment

/**
 * Each mapperType casts its input to the type that mode expects. A wrong input type throws
 * ClassCastException. Mode 0 pushes the main panel onto a back stack; modes 1-3, 5, 8-20 and the
 * route fall-through, which nothing in the program makes (FunctionRefDispatcher's mappers 17-21
 * are another merged class), stand in StateMapperUncreated.kt, out of the build.
 */
class StateMapper(val mapperType: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (mapperType) {
        0 -> {
            val currentHistory = input as BackStackState
            val animations = EntryAnimations.newDefault()
            val key = MainPanelFragment::class.java.name
            currentHistory.push(ScreenHistoryEntry(key, 2131427779, animations, 3))
        }

        // Modes 4, 6 and 7 are identical: each hides the over-top banner by copying the state with
        // shown false.
        4 -> (input as OverTopBannerViewState).copy(shown = false)
        6 -> (input as OverTopBannerViewState).copy(shown = false)
        7 -> (input as OverTopBannerViewState).copy(shown = false)
        else -> throw IllegalArgumentException("No state mapper of type $mapperType")
    }
}

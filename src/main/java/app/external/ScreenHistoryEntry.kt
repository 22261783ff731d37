package app.external

import androidx.fragment.app.Fragment
import app.about.AboutScreen
import app.card.CardFragment
import app.debug.DebugPanelScreen
import app.dispatch5.SchemeInitFragment
import app.experiments.ExperimentsFragment
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import app.intents.PromoFragment
import app.scheme5.SchemeAdScreen
import app.settings.PreferencesRootViewDelegate
import promo.feed.PromoFeedFragment
import scheme.language.SchemeLanguageFragment
import scheme.picker.SchemeFragment
import ui.darkmode.chooser.DarkModeChooserFragment

/**
 * Back stack entry for a screen that takes no arguments; screenType picks the screen. The name is
 * the screen's class name, so the stack can be popped to it by that tag.
 */
class ScreenHistoryEntry(
    name: String,
    containerId: Int,
    animations: FragmentAnimations?,
    val screenType: Int,
) : StackEntry(name, containerId, animations) {

    /** Builds a new fragment on every call. */
    override fun createFragment(): Fragment = when (screenType) {
        0 -> AboutScreen()
        1 -> DarkModeChooserFragment()
        2 -> DebugPanelScreen()
        3 -> ExperimentsFragment()
        4 -> PreferencesRootViewDelegate()
        5 -> PromoFeedFragment()
        6 -> CardFragment()
        7 -> SchemeFragment()
        8 -> SchemeInitFragment()
        9 -> SchemeLanguageFragment()
        10 -> SchemeAdScreen()
        11 -> PromoFragment()
        12 -> SchemeInitFragment()
        else -> throw IllegalArgumentException("No screen of type $screenType")
    }
}

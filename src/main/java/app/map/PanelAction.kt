/*
 * A single function object whose `id` picks one of many navigation, stream, predicate or analytics
 * behaviors. Most ids take an immutable BackStackState and return a new one built by push, popTo
 * or a filtered copy, which the caller has to keep. Ids 2 to 6 send a map to Analytics and return
 * Unit, and id 7 returns a Boolean. Id 0 returns an Observable, and id 8 passes a Flowable through
 * unchanged. A wrong argument type for the chosen id fails with a ClassCastException at the cast.
 */
package app.map

import app.about.AboutScreen
import analytics.Analytics
import app.fragment.backstack.BackStackState
import app.external.HistoryKeys
import app.metro.scheme2.SchemeInfo
import app.fragment.backstack.hasTag
import app.fragment.backstack.popTo
import app.fragment.backstack.push
import app.card.CardFragment
import ui.darkmode.chooser.DarkModeChooserFragment
import app.debug.DebugPanelScreen
import app.external.ScreenHistoryEntry
import app.external.EntryAnimations
import app.settings.PreferencesRootViewDelegate
import app.intents.PromoFragment
import promo.feed.PromoFeedFragment
import rateapp.RateAppDialog
import app.bindings.RouteDetailsScreen
import io.reactivex.Flowable
import app.scheme5.SchemeAdScreen
import scheme.language.SchemeLanguageFragment
import scheme.picker.SchemeFragment
import search.SearchScreen
import app.scheme.special.SpecialSchemeScreen
import app.scheme2.SearchPromptStore
import scheme.search.SchemeSearchActions
import searchprompt.SearchPromptFunction
import app.parcel.states.Selection2 as StationSelection
import app.station.card.StationCardFragment
import app.dispatch5.SchemeInitFragment as SchemeScreen

// Navigation and analytics functions, selected by [id]. Nothing in the program makes ids 1 and 17.
@Suppress("UNCHECKED_CAST")
class PanelAction(val id: Int) : (Any?) -> Any? { override fun invoke(arg: Any?): Any? = when (id) {
  // The prompt's first list of stations (R8's U7.b_2 2 is Maybe.flatMapObservable, bb.W_2 2 take(1)).
  0 -> { arg as SearchPromptStore; val actions = SchemeSearchActions(arg, 2)
    // `take(1)` makes the resulting observable complete after its first emission.
    val function = SearchPromptFunction(2, actions)
    arg.updates.flatMapObservable(function).take(1) }
  1 -> { arg as SchemeInfo; arg.toScheme() }
  // Drops every entry whose name matches any HistoryKeys tag. `stack` is reassigned on each pass
  // because `copy` returns a new state.
  17 -> { var stack = arg as BackStackState
    for (tag in HistoryKeys.tags) {
      stack = stack.copy(entries = stack.entries.filter { it.entryName != tag })
    }
    stack }
  // Ids 2 to 6 pass the map through unchanged as event parameters and differ only in the event
  // name.
  2 -> { arg as Map<String, Any>; Analytics.reportEvent("geoadv.bb.pin.close", arg); Unit }
  3 -> { arg as Map<String, Any>; Analytics.reportEvent("geoadv.bb.pin.show", arg); Unit }
  4 -> { arg as Map<String, Any>; Analytics.reportEvent("geoadv.bb.pin.tap", arg); Unit }
  5 -> { arg as Map<String, Any>; Analytics.reportEvent("geoadv.bb.action.openSite", arg); Unit }
  6 -> { arg as Map<String, Any>; Analytics.reportEvent("geoadv.bb.action.call", arg); Unit }
  // True only when both ends of the selection are set (From is first, To second).
  7 -> { arg as StationSelection; listOfNotNull(arg.first, arg.second).size == 2 }
  // A plain cast, so the result is the same instance and any argument that is not a Flowable
  // throws.
  8 -> { arg as Flowable<*>; arg }
  // Ids 9, 18, 20, 21, 23, 24 and 25 all push with fresh default animations and the group id
  // 2131427779, which id 15 removes as a group.
  9 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(AboutScreen::class.java.name, 2131427779, animations, 0)) }
  10 -> { arg as BackStackState
    // The ad entry, with null animations, is pushed first, and the promo overlay is then pushed
    // onto the returned state.
    val withAd = arg.push(ScreenHistoryEntry(SchemeAdScreen::class.java.name, 2131427949, null, 10))
    withAd.push(ScreenHistoryEntry(PromoFragment::class.java.name, 2131427545, EntryAnimations.overlay, 11)) }
  // Ids 11, 12, 14, 22, 26, 27 and the `else` branch call popTo with `true`. Only id 16 passes
  // `false`.
  11 -> { arg as BackStackState; arg.popTo(StationCardFragment::class.java.name, true) }
  12 -> { arg as BackStackState; arg.popTo(SearchScreen::class.java.name, true) }
  13 -> { var stack = arg as BackStackState
    // The card is pushed only when hasTag finds no entry with that tag, so running this twice
    // leaves one card entry.
    if (!stack.hasTag(CardFragment::class.java.name)) {
      stack = stack.push(ScreenHistoryEntry(CardFragment::class.java.name, 2131427545, EntryAnimations.overlay, 6))
    }
    stack }
  14 -> { arg as BackStackState; arg.popTo(RouteDetailsScreen::class.java.name, true) }
  // Removes every entry with that group id at once, wherever it sits in the stack, including all
  // entries pushed by ids 9, 18, 20, 21, 23, 24 and 25.
  15 -> { arg as BackStackState; arg.copy(entries = arg.entries.filter { it.groupId != 2131427779 }) }
  16 -> { arg as BackStackState; arg.popTo(CardFragment::class.java.name, false) }
  18 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(DarkModeChooserFragment::class.java.name, 2131427779, animations, 1)) }
  19 -> { arg as BackStackState
    // This entry uses a different group id and `EntryAnimations.regular`, so id 15 does not remove
    // it.
    arg.push(ScreenHistoryEntry(PromoFeedFragment::class.java.name, 2131427545, EntryAnimations.regular, 5)) }
  20 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(PreferencesRootViewDelegate::class.java.name, 2131427779, animations, 4)) }
  21 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(SchemeLanguageFragment::class.java.name, 2131427779, animations, 9)) }
  22 -> { arg as BackStackState; arg.popTo(SpecialSchemeScreen::class.java.name, true) }
  23 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(SchemeScreen::class.java.name, 2131427779, animations, 8)) }
  // The current entry dropped (R8's sb.o_2.c1: minus).
  28 -> { arg as BackStackState; val stack = arg; stack.copy(entries = stack.current?.let { stack.entries.minus(it) } ?: stack.entries) }
  24 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(SchemeFragment::class.java.name, 2131427779, animations, 7)) }
  25 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(DebugPanelScreen::class.java.name, 2131427779, animations, 2)) }
  26 -> { arg as BackStackState; arg.popTo(RateAppDialog::class.java.name, true) }
  27 -> { arg as BackStackState; arg.popTo(PreferencesRootViewDelegate::class.java.name, true) }
  else -> { arg as BackStackState; arg.popTo(SchemeScreen::class.java.name, true) }
} }

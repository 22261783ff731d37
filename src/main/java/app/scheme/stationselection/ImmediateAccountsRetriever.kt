package app.scheme.stationselection

import ads.feed.AdsInfoHolder
import ads.feed.AdsItemsHolder
import ads.feed.AdsManagerProvider
import ads.feed.AdsProviderHolder
import ads.intents.NfcIntentHandler
import androidx.fragment.app.FragmentManager
import app.external.ExternalLinks
import app.external.ExternalNavigator
import app.fragment.backstack.FragmentManagerHolder
import app.navigation.AdOpenerImpl
import app.navigation.RouteListOpenerImpl
import app.navigation.RouteNavigatorHolder
import app.navigation.SchemeInitOpenerImpl
import app.navigation.SchemeNavigatorHolder
import app.navigation.SchemeOpenerImpl
import app.navigation.SchemeResetterImpl
import app.navigation.ScreenNavigatorHolder
import app.navigation.StationCardOpenerImpl
import app.scheme2.SchemeFeature
import javax.inject.Provider

/**
 * One of the dependency graphs' switching providers: get() builds the binding chosen by [kind]
 * from [source]'s object. Kind 0 is the scheme state's station pick resolver (the app graph's
 * retrieverProvider); kind 1 wraps the activity's fragment manager for the back stack controller;
 * kinds 2, 3 and 4 hold the ads manager provider (the promo feed's session, the ads
 * items, the route session's ads); kind 5 is the launcher's NFC intent handler over the
 * navigator; kind 6 the app graph's status holder over the application's context; kinds 7-15 are the openers and holders over the launcher's navigator (ExternalLinks)
 * that the scheme screen, its view model, the station pick handler and the deep links take. Each
 * call builds a new object; the graph's DoubleCheck keeps one.
 */
class ImmediateAccountsRetriever(private val source: Provider<*>, private val kind: Int) :
    dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> PickedStationResolver(source.get() as SchemeFeature)
        1 -> FragmentManagerHolder(source.get() as FragmentManager)
        2 -> AdsInfoHolder(source.get() as AdsManagerProvider)
        3 -> AdsItemsHolder(source.get() as AdsManagerProvider)
        4 -> AdsProviderHolder(source.get() as AdsManagerProvider)
        5 -> NfcIntentHandler(source.get() as ExternalNavigator)
        6 -> StatusHolder(source.get() as K2.v_2)
        7 -> RouteListOpenerImpl(source.get() as ExternalLinks)
        8 -> SchemeInitOpenerImpl(source.get() as ExternalLinks)
        9 -> StationCardOpenerImpl(source.get() as ExternalLinks)
        10 -> RouteNavigatorHolder(source.get() as ExternalLinks)
        11 -> SchemeNavigatorHolder(source.get() as ExternalLinks)
        12 -> AdOpenerImpl(source.get() as ExternalLinks)
        13 -> SchemeResetterImpl(source.get() as ExternalLinks)
        14 -> SchemeOpenerImpl(source.get() as ExternalLinks)
        15 -> ScreenNavigatorHolder(source.get() as ExternalLinks)
        else -> throw AssertionError(kind)
    }
}

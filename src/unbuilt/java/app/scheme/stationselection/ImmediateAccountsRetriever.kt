package app.scheme.stationselection

import ads.feed.AdsInfoHolder
import ads.feed.AdsItemsHolder
import ads.feed.AdsManagerProvider
import ads.feed.AdsProviderHolder
import ads.intents.NfcIntentHandler
import androidx.fragment.app.FragmentManager
import app.external.ExternalNavigator
import app.fragment.backstack.FragmentManagerHolder
import javax.inject.Provider

/**
 * One of the dependency graphs' switching providers: get() builds the binding chosen by [kind]
 * from [source]'s object. Kind 1 wraps the activity's fragment manager for the back stack
 * controller; kinds 2, 3 and 4 hold the ads manager provider (the promo feed's
 * session, the ads items, the route session's ads); kind 5 is the launcher's NFC intent handler over the navigator. Each call builds a new object; the graph's DoubleCheck keeps one.
 */
class ImmediateAccountsRetriever(private val source: Provider<*>, private val kind: Int) :
    dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> FragmentManagerHolder(source.get() as FragmentManager)
        2 -> AdsInfoHolder(source.get() as AdsManagerProvider)
        3 -> AdsItemsHolder(source.get() as AdsManagerProvider)
        4 -> AdsProviderHolder(source.get() as AdsManagerProvider)
        5 -> NfcIntentHandler(source.get() as ExternalNavigator)
        else -> throw AssertionError(kind)
    }
}

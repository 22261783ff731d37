package app.scheme.stationselection

import ads.intents.NfcIntentHandler
import androidx.fragment.app.FragmentManager
import app.external.ExternalNavigator
import app.fragment.backstack.FragmentManagerHolder
import javax.inject.Provider

/**
 * One of the dependency graphs' switching providers: get() builds the binding chosen by [kind]
 * from [source]'s object. Kind 1 wraps the activity's fragment manager for the back stack
 * controller; kind 5 is the launcher's NFC intent handler over the navigator. Each call builds a new object; the graph's DoubleCheck keeps one.
 */
class ImmediateAccountsRetriever(private val source: Provider<*>, private val kind: Int) :
    dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> FragmentManagerHolder(source.get() as FragmentManager)
        5 -> NfcIntentHandler(source.get() as ExternalNavigator)
        else -> throw AssertionError(kind)
    }
}

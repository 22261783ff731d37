/*
 * Groups the deep-link, NFC and push intent handlers with a CompositeDisposable that can hold
 * pending subscriptions; the push handler is the app dependencies type under an import alias.
 */
package ads.intents

import deeplink.DeepLinkIntentHandler
import app.core2.AppDependencies as PushIntentHandler
import io.reactivex.disposables.CompositeDisposable

public class IntentRouter public constructor(
    public val deepLinkIntentHandler: DeepLinkIntentHandler,
    public val nfcIntentHandler: NfcIntentHandler,
    public val pushIntentHandler: PushIntentHandler,
) {
    public val pending: CompositeDisposable = CompositeDisposable()
}

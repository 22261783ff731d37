package ads.feed

import io.reactivex.Observable
import io.reactivex.Scheduler
import Za.f_2
import adapters.LambdaAdapter
import app.scheme.LanguageProvider
import app.scheme.ProviderLambda
import app.scheme2.PreferredSchemeComponentProvider
import app.startup.UserIdentifierProvider
import app.startup.UserIdentifiers
import callables.BoundCallable
import lambdas.BoundLambda
import lambdas.UnboundLambda
import reactive.shareReplay
import io.reactivex.schedulers.Schedulers

class AdsManagerProvider(
    userIdentifierProvider: UserIdentifierProvider,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    public val languageProvider: LanguageProvider,
    public val mainThreadScheduler: Scheduler,
) {
    /**
     * The scheme and identifier providers are constructor parameters, not properties, so they are
     * used only here while building this stream.
     */
    public val items = Observable.combineLatest(
            preferredSchemeComponentProvider.schemeState.map(LambdaAdapter(UnboundLambda(14), 1)).filter(BoundLambda(20, UnboundLambda(15))),
            f_2(0, BoundCallable(20, userIdentifierProvider)).j(Schedulers.computation()).k().u(UserIdentifiers.EMPTY),
            BoundLambda(21, this),
        ).q(mainThreadScheduler).map(BoundLambda(22, ProviderLambda(this, 1))).shareReplay()
}

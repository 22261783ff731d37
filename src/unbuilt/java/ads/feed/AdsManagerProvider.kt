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
import bb.G_2
import bb.u_2
import callables.BoundCallable
import lambdas.BoundLambda
import lambdas.UnboundLambda
import nb.e_2
import reactive.shareReplay

internal class AdsManagerProvider(
    userIdentifierProvider: UserIdentifierProvider,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    public val languageProvider: LanguageProvider,
    public val mainThreadScheduler: Scheduler,
) {
    /**
     * The scheme and identifier providers are constructor parameters, not properties, so they are
     * used only here while building this stream.
     */
    public val items = u_2(
        Observable.combineLatest(
            G_2(
                u_2(preferredSchemeComponentProvider.schemeState, LambdaAdapter(UnboundLambda(14), 1), 4),
                BoundLambda(20, UnboundLambda(15)),
                0,
            ),
            f_2(0, BoundCallable(20, userIdentifierProvider)).j(e_2.b).k().u(UserIdentifiers.EMPTY),
            BoundLambda(21, this),
        ).q(mainThreadScheduler),
        BoundLambda(22, ProviderLambda(this, 1)),
        4,
    ).shareReplay()
}

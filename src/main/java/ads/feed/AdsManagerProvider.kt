package ads.feed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import app.di3.SchemeHolder
import app.metro.scheme2.SchemeEntry
import app.scheme.StringResourceProvider
import app.scheme.stationselection.ActionMapper
import app.scheme2.PreferredSchemeComponentProvider
import app.startup.UserIdentifiers
import com.yandex.metrokit.ClientState
import com.yandex.metrokit.Language
import com.yandex.metrokit.ads.AdsManagerFactory
import identity.IdentifierCallable
import identity.UserIdentifierProvider
import reactive.shareReplay
import io.reactivex.schedulers.Schedulers

class AdsManagerProvider(
    userIdentifierProvider: UserIdentifierProvider,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    public val languageProvider: StringResourceProvider,
    public val mainThreadScheduler: Scheduler,
) {
    /**
     * The scheme and identifier providers are constructor parameters, not properties, so they are
     * used only here while building this stream: one ads context (its ads manager) per loaded
     * scheme and the user's identifiers (none until the analytics service gives them).
     */
    public val items = Observable.combineLatest(
            preferredSchemeComponentProvider.schemeState.map { (it as SchemeHolder).scheme }.filter { ActionMapper(15)(it) as Boolean },
            Maybe.fromCallable(IdentifierCallable(20, userIdentifierProvider)).subscribeOn(Schedulers.computation()).toObservable().onErrorReturnItem(UserIdentifiers.EMPTY),
            BiFunction<SchemeEntry, Any, Pair<ClientState, SchemeEntry>> { scheme, ids ->
                // The language code, uuid and device id form the client state, which is paired
                // with the scheme.
                val userIdentifiers = ids as UserIdentifiers
                val language = languageProvider.currentLanguage()
                Pair(ClientState(Language(language.code), userIdentifiers.uuid, userIdentifiers.deviceId), scheme)
            },
        ).observeOn(mainThreadScheduler)
        .map { (state, scheme) -> AdsContext(AdsManagerFactory.makeAdsManager(state, scheme.scheme), scheme, mainThreadScheduler) }
        .shareReplay()
}

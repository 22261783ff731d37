/*
 * Drives the scheme language chooser by binding two view intents and one state stream to the scope
 * it is given. Clicking a language writes it to the current scheme and then dispatches away from
 * the screen. The back button dispatches through SchemeLanguageActions kind 0. The item list is
 * built from the scheme state combined with schemeLanguage, and each result is reduced into a view
 * state that starts as an empty list.
 */
package scheme.language

import app.ad.screen.AdStateReducer as StateReducer
import app.binding.BindScope
import app.di3.SchemeHolder
import app.dispatch.FunctionReferenceAdapter as MethodReference
import app.intents.ActionMapper
import app.intents.FunctionAdapter
import app.main.PreferencesProvider
import app.parcel.LanguageCode
import app.presenter.LifecyclePresenter
import app.scheme.StringResourceProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.statusbar.StatusBarController
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import ru.yandex.metro.common.domain.model.Language

class SchemeLanguagePresenter(
    val preferencesProvider: PreferencesProvider,
    val schemeComponentProvider: PreferredSchemeComponentProvider,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    @JvmField val navigator: ActionSink,
    val languageProvider: StringResourceProvider,
    val statusBarController: StatusBarController
) : LifecyclePresenter<SchemeLanguageChooserViewState>(SchemeLanguageChooserViewState(emptyList<SchemeLanguageItem>())) {

    /**
     * Read once at construction. SchemeLanguageActions kind 1 maps over it for each new set of
     * scheme languages.
     */
    val schemeLanguage = preferredSchemeLanguageUseCase.schemeLanguage

    override fun createViewState() = statusBarController

    override fun handleLifecycleEvent(event: BindScope) {
        val chooseIntent = intent(ChooseSchemeLanguageIntentProperty)
        val chooseSchemeLanguage = MethodReference(
                1, this, SchemeLanguagePresenter::class.java, "chooseSchemeLanguage",
                "chooseSchemeLanguage(Lru/yandex/metro/common/domain/model/Language;)Lio/reactivex/Completable;", 0, 19
        )
        // switchMapCompletable disposes a pending choice when another item is clicked first, so
        // only the latest click completes its write and dispatch.
        event.bindIntent(chooseIntent.switchMapCompletable(FunctionAdapter(10, chooseSchemeLanguage) as Function<Any, CompletableSource>))

        val backIntent = intent(BackIntentProperty)
        // Back clicks likewise switch to a fresh Completable, so a repeated press restarts the
        // dispatch instead of queueing it.
        event.bindIntent(backIntent.switchMapCompletable(FunctionAdapter(14, SchemeLanguageActions(this, 0)) as Function<Any, CompletableSource>))

        // Rebuild the language list whenever the scheme changes.
        val schemeComponent = schemeComponentProvider.schemeState
        // switchMapMaybe drops the lookup for an older scheme state when a newer one arrives, and
        // a Maybe that completes empty emits nothing.
        val schemeLanguages = schemeComponent.switchMapMaybe(FunctionAdapter(15, ActionMapper(19)) as Function<Any?, MaybeSource<Any>>)
        // switchMap keeps only the list for the latest scheme. Each emitted value goes to
        // StateReducer(1) together with the current state, as a side effect of the bound stream.
        event.bindState(
                nextState(
                        schemeLanguages.switchMap(FunctionAdapter(16, SchemeLanguageActions(this, 1)) as Function<Any, ObservableSource<Any>>),
                        StateReducer(1)
                )
        )
    }

    /** Each value of [source] reduced into the state by [reducer]. */
    private fun nextState(source: Observable<*>, reducer: (Any?, Any?) -> Any?): Observable<*> =
        source.doOnNext { value -> updateState { reducer(it, value) as SchemeLanguageChooserViewState } }

    /**
     * Makes [language] the current scheme's language, then leaves the chooser and the settings
     * under it for the scheme (DispatchRunnable 0, PanelAction 27).
     */
    fun chooseSchemeLanguage(language: Language): Completable =
        schemeComponentProvider.schemeState.take(1)
            .switchMapCompletable { (it as SchemeHolder).languageUseCase.get().setSchemeLanguage(LanguageCode(language.code)) }
            .andThen(Completable.fromAction(DispatchRunnable(this, 0)))
}

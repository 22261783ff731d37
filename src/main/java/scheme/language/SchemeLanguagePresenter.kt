package scheme.language

import app.binding.BindScope
import app.di3.SchemeHolder
import app.dispatch.FunctionReferenceAdapter as MethodReference
import app.main.PreferencesProvider
import app.metro.scheme2.SchemeLanguages
import app.parcel.LanguageCode
import app.presenter.LifecyclePresenter
import app.scheme.StringResourceProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.statusbar.StatusBarController
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.yandex.metro.common.domain.model.Language

/**
 * The view state starts with an empty language list and stays empty until the scheme component
 * emits.
 */
class SchemeLanguagePresenter(
    val preferencesProvider: PreferencesProvider,
    val schemeComponentProvider: PreferredSchemeComponentProvider,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    @JvmField val navigator: ActionSink,
    val languageProvider: StringResourceProvider,
    val statusBarController: StatusBarController
) : LifecyclePresenter<SchemeLanguageChooserViewState>(SchemeLanguageChooserViewState(emptyList<SchemeLanguageItem>())) {

    val schemeLanguage = preferredSchemeLanguageUseCase.schemeLanguage

    override fun createViewState() = statusBarController

    /**
     * Each event binds two intents (choose and back) and one state stream.
     */
    override fun handleLifecycleEvent(scope: BindScope) {
        val chooseIntent = intent(ChooseSchemeLanguageIntentProperty)
        // This refers to this presenter's chooseSchemeLanguage. Every chosen item from the choose
        // intent is mapped through it.
        val chooseSchemeLanguage = MethodReference(
                1, this, SchemeLanguagePresenter::class.java, "chooseSchemeLanguage",
                "chooseSchemeLanguage(Lru/yandex/metro/common/domain/model/Language;)Lio/reactivex/Completable;", 0, 19
        )
        scope.add(chooseIntent.switchMapCompletable { chooseSchemeLanguage(it) as Completable })

        val backIntent = intent(BackIntentProperty)
        // Uses kind 0 of SchemeLanguageActions, the same class that kind 1 uses for state below.
        val back = SchemeLanguageActions(this, 0)
        scope.add(backIntent.switchMapCompletable { back(it) as Completable })

        // Rebuild the language list whenever the scheme changes: the current scheme's languages,
        // its default first.
        val schemeComponent = schemeComponentProvider.schemeState
        val schemeLanguages = schemeComponent.switchMapMaybe { component ->
            Maybe.fromCallable {
                val scheme = (component as SchemeHolder).scheme.scheme
                SchemeLanguages(LanguageCode(scheme.defaultLanguage.value), ArrayList(scheme.languages.map { LanguageCode(it.value) }))
            }
        }
        // Each rebuilt list is combined with the current schemeLanguage (kind 1) and becomes the
        // view state.
        val actions = SchemeLanguageActions(this, 1)
        @Suppress("UNCHECKED_CAST")
        scope.add(schemeLanguages.switchMap { actions(it) as Observable<SchemeLanguageChooserViewState> }.doOnNext(state::accept))
    }

    /**
     * Makes [language] the current scheme's language, then leaves the chooser and the settings
     * under it for the scheme (DispatchRunnable 0, PanelAction 27).
     */
    fun chooseSchemeLanguage(language: Language): Completable =
        schemeComponentProvider.schemeState.take(1)
            .switchMapCompletable { (it as SchemeHolder).languageUseCase.get().setSchemeLanguage(LanguageCode(language.code)) }
            .andThen(Completable.fromAction(DispatchRunnable(this, 0)))
}

package scheme.language

import app.functional.MapperFunction
import app.intents.FunctionAdapter
import app.lifecycle.ActivityEvent
import app.main.PreferencesProvider
import app.presenter.LifecyclePresenter
import app.reducer.StateReducer
import app.dispatch.FunctionReferenceAdapter as MethodReference
import app.scheme.StringResourceProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.statusbar.StatusBarController

/**
 * The view state starts with an empty language list and stays empty until the scheme component
 * emits.
 */
class SchemeLanguagePresenter(
    val preferencesProvider: PreferencesProvider,
    val schemeComponentProvider: PreferredSchemeComponentProvider,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    val navigator: ChooserNavigator,
    val languageProvider: StringResourceProvider,
    val statusBarController: StatusBarController
) : LifecyclePresenter<SchemeLanguageChooserViewState>(SchemeLanguageChooserViewState(emptyList())) {

    val schemeLanguage = preferredSchemeLanguageUseCase.schemeLanguage

    override fun createViewState() = statusBarController

    /**
     * Each event binds two intents (choose and back) and one state stream.
     */
    override fun handleLifecycleEvent(event: ActivityEvent) {
        val chooseIntent = intent(ChooseSchemeLanguageIntentProperty)
        // This refers to this presenter's chooseSchemeLanguage. Every chosen item from the choose
        // intent is mapped through it.
        val chooseSchemeLanguage = MethodReference(
                1, this, SchemeLanguagePresenter::class.java, "chooseSchemeLanguage",
                "chooseSchemeLanguage(Lru/yandex/metro/common/domain/model/Language;)Lio/reactivex/Completable;", 0, 19
        )
        event.bindIntent(chooseIntent.switchMapCompletable(FunctionAdapter(10, chooseSchemeLanguage)))

        val backIntent = intent(BackIntentProperty)
        // Uses kind 0 of SchemeLanguageActions, the same class that kind 1 uses for state below.
        event.bindIntent(backIntent.switchMapCompletable(FunctionAdapter(14, SchemeLanguageActions(this, 0))))

        // Rebuild the language list whenever the scheme changes.
        val schemeComponent = schemeComponentProvider.schemeState
        val schemeLanguages = schemeComponent.switchMapMaybe(FunctionAdapter(15, MapperFunction(19)))
        // Each rebuilt list is combined with the current schemeLanguage (kind 1) and folded into
        // the view state by StateReducer(1).
        event.bindState(
                nextState(
                        schemeLanguages.w(FunctionAdapter(16, SchemeLanguageActions(this, 1))),
                        StateReducer(1)
                )
        )
    }
}

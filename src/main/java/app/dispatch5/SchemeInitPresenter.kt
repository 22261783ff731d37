package app.dispatch5

import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.scheme3.SchemeUpdateManager
import app.scheme2.SchemeSelector
import chooser.scheme.SchemeItem
import io.reactivex.Completable
import localization.LocalizationResolver
import scheme.SchemeRepository

/**
 * Presenter for the scheme chooser. Without restored state it starts from an empty list.
 */
class SchemeInitPresenter(
    val schemeSelectionUseCase: SchemeSelector,
    val schemeRepository: SchemeRepository,
    val navigator: CompletableMapper,
    val localizationResolver: LocalizationResolver,
    val updateSessionsManager: SchemeUpdateManager,
    state: SchemeInitViewState?
) : BasePresenter<SchemeInitViewState>(state ?: SchemeInitViewState(emptyList())) {

    /**
     * Written while list items are built (case 0) and read by the back action. It stays null until
     * a matching scheme has been listed.
     */
    var selectedScheme: SchemeItem? = null

    /**
     * Binds the refresh, scheme click and back intents in that order; the refresh loads the scheme
     * list into the view state.
     */
    override fun bind(scope: BindScope) {
        scope.add(intent(UpdateSchemeListIntentFunction).switchMapCompletable { SchemeInitActionFunction(this, 1)(it) as Completable })
        scope.add(intent(ChooseSchemeIntentFunction).switchMapCompletable { chooseScheme(it as SchemeItem) })
        scope.add(intent(BackIntentFunction).flatMapCompletable { SchemeInitActionFunction(this, 2)(it) as Completable })
    }

    /**
     * Downloads the scheme, selects it (loading it and storing the choice), asks for its update
     * session, then opens it in place of the chooser.
     */
    fun chooseScheme(schemeItem: SchemeItem): Completable =
        schemeRepository.loadScheme(schemeItem.id)
            .andThen(schemeSelectionUseCase.setScheme(schemeItem.id))
            .toSingleDefault(true)
            .map { ActionDispatcher(this, 0, schemeItem)(it) }
            .ignoreElement()
            .andThen(Completable.fromAction { navigator.openScheme() })
}

/*
 * Drives the scheme chooser. It maps the repository's scheme list into view-state rows and binds
 * the view's update, choose and back intents to Completable work. Choosing a scheme first sets it
 * as selected, then loads it. Back either chooses the remembered scheme or runs
 * AddBottomSheetState.
 */
package app.dispatch5

import app.ad.screen.AdStateReducer
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.dispatch8.CaseFunctionWrapper
import localization.LocalizationResolver
import app.metro.scheme2.SchemeListWrapper
import app.scheme3.SchemeUpdateManager
import scheme.SchemeRepository
import app.scheme2.SchemeSelector
import chooser.scheme.SchemeItem
import io.reactivex.Completable

class SchemeInitPresenter(
    val schemeSelectionUseCase: SchemeSelector,
    val schemeRepository: SchemeRepository,
    val navigator: CompletableMapper,
    val localizationResolver: LocalizationResolver,
    val updateSessionsManager: SchemeUpdateManager,
    state: SchemeInitViewState?
) : BasePresenter<SchemeInitViewState>(state ?: SchemeInitViewState(emptyList())) {

    /**
     * Written while the list is mapped (SchemeInitActionFunction case 0) and read by the back
     * handler.
     */
    var selectedScheme: SchemeItem? = null

    val schemeListStream = withState(
        schemeRepository.schemeList
            .cast(SchemeListWrapper::class.java)
            .map(CaseFunctionWrapper(SchemeInitActionFunction(this, 0), 24)),
        AdStateReducer(5)
    )

    override fun bind(render: BindScope) {
        render.add(
            intent(UpdateSchemeListIntentFunction)
                .switchMapCompletable(CaseFunctionWrapper(SchemeInitActionFunction(this, 1), 25))
        )

        // switchMapCompletable drops an unfinished choice when another row is clicked. Back below
        // uses flatMapCompletable, so overlapping presses each run to the end.
        render.add(
            intent(ChooseSchemeIntentFunction)
                .switchMapCompletable(CaseFunctionWrapper(this::chooseScheme, 26))
        )
        render.add(
            intent(BackIntentFunction)
                .flatMapCompletable(CaseFunctionWrapper(SchemeInitActionFunction(this, 2), 27))
        )
        render.add(schemeListStream)
    }

    fun chooseScheme(schemeItem: SchemeItem): Completable {
        val selection = schemeSelectionUseCase.setScheme(schemeItem.id)
        val schemeLoading = schemeRepository.loadScheme(schemeItem.id)
        // andThen starts loading only after setScheme completes, and a failure in either step ends
        // the chain with that error.
        val updateAndLogoProgress = selection.andThen(schemeLoading)
        val onChosen = CaseFunctionWrapper<Unit>(ActionDispatcher(this, 0, schemeItem), 23)

        // The mapped value is discarded, and AddBottomSheetState with case 0 runs only after the
        // load succeeds.
        return updateAndLogoProgress.map(onChosen).ignoreElement()
            .doOnComplete(AddBottomSheetState(this, 0))
    }
}

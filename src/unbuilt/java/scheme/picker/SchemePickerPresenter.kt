package scheme.picker

import app.factory.SpecialSchemeCoordinator
import app.metro.scheme2.SchemeId
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeListWrapper
import app.parcel.HighlightedRangeData
import app.parcel.HighlightedTextData
import app.presenter.LifecyclePresenter
import app.scheme2.SchemeRepository
import app.scheme2.SelectorUseCase
import app.scheme3.SchemeUpdateManager
import binding.Bindings
import chooser.scheme.SchemeItem
import chooser.scheme.SchemeItemState
import completables.ObservableSwitchCompletable
import io.reactivex.internal.functions.Functions
import localization.LocalizationResolver
import mappers.IndexedMapper
import operators.CompletableFromObservable
import operators.ObservableCompletableOperator
import operators.ObservableOperator
import operators.ObservableSideEffects
import reactive.Observable
import io.reactivex.Scheduler
import app.dispatch.FunctionReferenceAdapter as BoundFunctionReference
import subjects.EventSubject
import typed.TypeFunction
import app.statusbar.StatusBarController
import updates.UpdateSessionLambda
import util.lambda.ChooserRenderLambda

/**
 * @param schemeSelectionUseCase provides updates of the currently selected scheme
 * @param schemeRepository provides the list of schemes
 * @param updateSessionsManager provides scheme update sessions
 * @param localizationResolver used to localize scheme's title
 */
class SchemePickerPresenter(
    val schemeSelectionUseCase: SelectorUseCase,
    val schemeRepository: SchemeRepository,
    val navigator: CompletableMapper,
    val updateSessionsManager: SchemeUpdateManager,
    val localizationResolver: LocalizationResolver,
    val statusBarController: StatusBarController,
    val specialSchemeManager: SpecialSchemeCoordinator,
    val computation: Scheduler,
    state: AccountItemLayoutUtils?
) : LifecyclePresenter(state ?: QueryHost("", emptyList())) {

    val querySubject = EventSubject()
    val currentSchemeId: ObservableOperator
    val schemeList: ObservableOperator
    val schemeItems: io.reactivex.Observable<Any?>
    val schemeLoadingUpdates: CompletableFromObservable

    init {
        val idProperty = SchemeIdProperty
        val idMapper = IndexedMapper(18)
        val selectedScheme = schemeSelectionUseCase.schemeComponents
        val selectedIds = ObservableOperator(selectedScheme, idMapper, 4)
        val identity = Functions.identity<Any?>()
        currentSchemeId = ObservableOperator(selectedIds, identity, 0)

        val schemes = schemeRepository.schemes
        val listCast = TypeFunction(15, SchemeListWrapper::class.java)
        schemeList = ObservableOperator(schemes, listCast, 4)

        // Emits a new item list whenever either the scheme list or the selected id changes.
        // Nothing is emitted until both have emitted at least once.
        schemeItems = io.reactivex.Observable<Any?>.combineLatest(schemeList, currentSchemeId, ChooserRenderLambda(22, this))

        // The cast throws if the session source is not an EventSubject.
        val updates: io.reactivex.Observable<Any?> = updateSessionsManager.sessions.updates as EventSubject
        val sessionLambda = UpdateSessionLambda(22)
        val mappedUpdates = updates.map(ChooserRenderLambda(23, sessionLambda))
        val distinctUpdates = ObservableOperator(mappedUpdates, identity, 0)
        val onUpdate = PresenterLambda(this, 1)
        val updateConsumer = ChooserRenderLambda(24, onUpdate)
        val noOpConsumer = Functions.emptyConsumer<Any?>()
        val noOpAction = Functions.EMPTY_ACTION
        val updateSideEffects = ObservableSideEffects(distinctUpdates, updateConsumer, noOpConsumer, noOpAction)
        // Wraps the update stream as a completable so bind() can register it. Each update reaches
        // the presenter through updateConsumer, and the two no-op handlers give the other events
        // no action.
        schemeLoadingUpdates = CompletableFromObservable(updateSideEffects)
    }

    override fun statusBarController(): StatusBarController = statusBarController

    /**
     * Each intent stream is mapped to a completable and registered with bindings.
     */
    override fun bind(bindings: Bindings) {
        val schemeItemIntents = intent(SchemeItemIntentFunction)
        val schemeItemAction = PresenterLambda(this, 0)
        val schemeItemMapper = ChooserRenderLambda(27, schemeItemAction)
        bindings.add(ObservableSwitchCompletable(schemeItemIntents, schemeItemMapper, 1))

        val chooseSchemeIntents = intent(ChooseSchemeIntentFunction)
        val chooseSchemeReference = BoundFunctionReference(1, this, SchemePickerPresenter::class.java, "chooseScheme",
                "chooseScheme(Lru/yandex/metro/preferences/ui/chooser/scheme/delegates/SchemeItem;)Lio/reactivex/Completable;",
                0, 21)
        val chooseSchemeMapper = FunctionAdapter(2, chooseSchemeReference)
        bindings.add(ObservableSwitchCompletable(chooseSchemeIntents, chooseSchemeMapper, 1))

        val cancelUpdateIntents = intent(CancelUpdateIntentFunction)
        val cancelUpdateReference = BoundFunctionReference(1, this, SchemePickerPresenter::class.java, "cancelUpdate",
                "cancelUpdate(Lru/yandex/metro/preferences/ui/chooser/scheme/delegates/SchemeItem;)Lio/reactivex/Completable;",
                0, 22)
        val cancelUpdateMapper = FunctionAdapter(5, cancelUpdateReference)
        bindings.add(ObservableSwitchCompletable(cancelUpdateIntents, cancelUpdateMapper, 1))

        val navigationIntents = intent(NavigationIntentFunction)
        val navigationAction = PresenterLambda(this, 6)
        val navigationMapper = FunctionAdapter(7, navigationAction)
        bindings.add(ObservableCompletableOperator(navigationIntents, navigationMapper))

        val searchIntents = intent(SearchIntentFunction)
        val searchReference = BoundFunctionReference(1, this, SchemePickerPresenter::class.java, "search",
                "search(Ljava/lang/String;)Lio/reactivex/Completable;", 0, 20)
        val searchMapper = FunctionAdapter(8, searchReference)
        bindings.add(ObservableCompletableOperator(searchIntents, searchMapper))

        val dismissIntents = intent(DismissIntentFunction)
        val dismissAction = PresenterLambda(this, 7)
        val dismissMapper = FunctionAdapter(9, dismissAction)
        bindings.add(ObservableCompletableOperator(dismissIntents, dismissMapper))

        // The same completable, built once in init, is added again on every bind() call.
        bindings.add(schemeLoadingUpdates)
    }

    /**
     * Maps the scheme list to scheme item UI models, leaving out special schemes
     * and highlighting every occurrence of the search query in the titles.
     *
     * @param schemeList list of available schemes
     * @param currentSchemeId currently selected scheme id
     * @param searchQuery text to highlight in scheme titles
     * @return list of scheme UI models
     */
    fun mapSchemeItems(
            schemeList: List<SchemeInfo>,
            currentSchemeId: SchemeId?,
            searchQuery: String): ArrayList<SchemeItem> {
        // Special schemes are filtered out first, so the list capacity below matches the number of
        // items produced.
        val schemesWithoutSpecial = schemeList
                .filterNot(specialSchemeManager::hasSpecialScheme)

        return schemesWithoutSpecial
                .mapTo(ArrayList(schemesWithoutSpecial.size)) { scheme ->
                    val schemeId = scheme.id()
                    val schemeTitle = scheme.name()
                            .run(localizationResolver::resolve)

                    val indexes = ArrayList<HighlightedRangeData>()

                    // A blank query highlights nothing. This also keeps an empty query out of the
                    // loop: indexOf("") would return the start position every time, so the index
                    // would never advance.
                    if (!searchQuery.isBlank()) {
                        // Matching ignores case.
                        var index = schemeTitle.indexOf(searchQuery, 0, true)

                        while (index >= 0) {
                            indexes.add(HighlightedRangeData(index, searchQuery.length))
                            // The next search starts at the end of this match, so matches never
                            // overlap. For query "aa" in "aaaa" this gives ranges (0, 2) and (2,
                            // 2).
                            index = schemeTitle.indexOf(searchQuery, searchQuery.length + index, true)
                        }
                    }

                    SchemeItem(
                            schemeId = schemeId,
                            title = HighlightedTextData(schemeTitle, indexes),
                            thumbnailImageUrl = scheme.metadata.logoUrl,
                            state = SchemeItemState.DEFAULT,
                            isCurrent = scheme.id() == currentSchemeId
                    )
                }
    }
}

package scheme.picker

import app.binding.BindScope
import app.factory.SpecialSchemeCoordinator
import app.metro.scheme2.SchemeId
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeListWrapper
import app.presenter.LifecyclePresenter
import app.scheme2.SchemeSelector
import app.scheme3.SchemeUpdateManager
import app.statusbar.StatusBarController
import chooser.scheme.ActivityEvent
import chooser.scheme.SchemeItem
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import localization.LocalizationResolver
import ru.yandex.metro.common.domain.model.HighlightedTextByData
import ru.yandex.metro.common.domain.model.HighlightedTextRangeByData
import scheme.SchemeRepository
import ui.darkmode.chooser.LambdaAdapter as ChooserRenderLambda
import app.dispatch.FunctionReferenceAdapter as BoundFunctionReference
import scheme.picker.FunctionWrapper as FunctionAdapter
import scheme.picker.SchemeActionFunction as PresenterLambda
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions

/**
 * The city (scheme) picker: lists the schemes by country, or those whose name matches the typed
 * text, each with its download state; choosing one makes it the scheme in use, and a city that
 * no scheme matches can be asked for.
 *
 * @param schemeSelectionUseCase provides updates of the currently selected scheme
 * @param schemeRepository provides the list of schemes
 * @param updateSessionsManager provides scheme update sessions
 * @param localizationResolver used to localize scheme's title
 */
class SchemePickerPresenter(
    val schemeSelectionUseCase: SchemeSelector,
    val schemeRepository: SchemeRepository,
    val navigator: CompletableMapper,
    val updateSessionsManager: SchemeUpdateManager,
    val localizationResolver: LocalizationResolver,
    val statusBarController: StatusBarController,
    val specialSchemeManager: SpecialSchemeCoordinator,
    val computation: Scheduler,
    state: SearchState?
) : LifecyclePresenter<SearchState>(state ?: ResultState("", emptyList())) {

    /** The scheme update session that runs, or None; SchemeActionFunction 1 keeps it. */
    val subscriptions: BehaviorRelay<Optional<*>> = BehaviorRelay.createDefault(None)

    val currentSchemeId: Observable<SchemeId>
    val schemeList: Observable<SchemeListWrapper>
    val schemeItems: Observable<Any>
    val schemeLoadingUpdates: Completable

    init {
        val idProperty = SchemeIdProperty
        val selectedScheme = schemeSelectionUseCase.schemeComponents
        val selectedIds = selectedScheme.map { idProperty.get(it) as SchemeId }
        val identity = Functions.identity<SchemeId>()
        currentSchemeId = selectedIds.distinctUntilChanged(identity)

        val schemes = schemeRepository.schemeList
        val listCast = Functions.castFunction<Any, SchemeListWrapper>(SchemeListWrapper::class.java)
        schemeList = schemes.map(listCast)

        // Emits a new item list whenever either the scheme list or the selected id changes.
        // Nothing is emitted until both have emitted at least once.
        schemeItems = Observable.combineLatest(schemeList, currentSchemeId, ChooserRenderLambda(22, this))

        val updates = updateSessionsManager.stateStore.changes
        val distinctUpdates = updates.distinctUntilChanged()
        val onUpdate = PresenterLambda(this, 1)
        val updateConsumer = ChooserRenderLambda(24, onUpdate)
        val updateSideEffects = distinctUpdates.doOnNext(updateConsumer)
        // Wraps the update stream as a completable so bind() can register it. Each update reaches
        // the presenter through updateConsumer.
        schemeLoadingUpdates = updateSideEffects.ignoreElements()
    }

    override fun createViewState(): StatusBarController = statusBarController

    /**
     * Each intent stream is mapped to a completable and registered with bindings.
     */
    override fun handleLifecycleEvent(bindings: BindScope) {
        val schemeItemIntents = viewIntent<Unit>(UpdateSchemeListRef.INSTANCE)
        val schemeItemAction = PresenterLambda(this, 0)
        val schemeItemMapper = ChooserRenderLambda(27, schemeItemAction)
        bindings.add(schemeItemIntents.switchMapCompletable(schemeItemMapper as Function<Any, CompletableSource>))

        val chooseSchemeIntents = viewIntent<SchemeItem>(ChooseSchemeRef.INSTANCE)
        val chooseSchemeReference = BoundFunctionReference(1, this, SchemePickerPresenter::class.java, "chooseScheme",
                "chooseScheme(Lru/yandex/metro/preferences/ui/chooser/scheme/delegates/SchemeItem;)Lio/reactivex/Completable;",
                0, 21)
        val chooseSchemeMapper = FunctionAdapter(2, chooseSchemeReference)
        bindings.add(chooseSchemeIntents.switchMapCompletable(chooseSchemeMapper as Function<Any, CompletableSource>))

        val cancelUpdateIntents = viewIntent<SchemeItem>(CancelUpdateRef.INSTANCE)
        val cancelUpdateReference = BoundFunctionReference(1, this, SchemePickerPresenter::class.java, "cancelUpdate",
                "cancelUpdate(Lru/yandex/metro/preferences/ui/chooser/scheme/delegates/SchemeItem;)Lio/reactivex/Completable;",
                0, 22)
        val cancelUpdateMapper = FunctionAdapter(5, cancelUpdateReference)
        bindings.add(cancelUpdateIntents.switchMapCompletable(cancelUpdateMapper as Function<Any, CompletableSource>))

        val navigationIntents = viewIntent<Unit>(BackRef.INSTANCE)
        val navigationAction = PresenterLambda(this, 6)
        val navigationMapper = FunctionAdapter(7, navigationAction)
        bindings.add(navigationIntents.switchMapCompletable(navigationMapper as Function<Any, CompletableSource>))

        // Each new text ends the search of the one before.
        val searchIntents = viewIntent<String>(SearchIntentFunction)
        val searchReference = BoundFunctionReference(1, this, SchemePickerPresenter::class.java, "search",
                "search(Ljava/lang/String;)Lio/reactivex/Completable;", 0, 20)
        val searchMapper = FunctionAdapter(8, searchReference)
        bindings.add(searchIntents.switchMapCompletable(searchMapper as Function<Any, CompletableSource>))

        val dismissIntents = viewIntent<Unit>(SendRequestIntentRef.INSTANCE)
        val dismissAction = PresenterLambda(this, 7)
        val dismissMapper = FunctionAdapter(9, dismissAction)
        bindings.add(dismissIntents.switchMapCompletable(dismissMapper as Function<Any, CompletableSource>))

        // The same completable, built once in init, is added again on every bind() call.
        bindings.add(schemeLoadingUpdates)
    }

    /** The stream that [reference] (one of the picker's intent references) takes from the view. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> viewIntent(reference: (ScreenContract) -> Any?): Observable<T> =
        intent { view: ScreenContract -> reference(view) as Observable<T> }

    /**
     * Shows the schemes for [query]: all of them by country when it is blank, else those whose
     * title or alias holds it (no scheme: the "no such city" form), each with the state of the
     * update session that runs.
     */
    fun search(query: String): Completable =
        (if (query.isBlank()) schemeItems else Observable.combineLatest(schemeList, currentSchemeId, BiFunction<SchemeListWrapper, SchemeId, Any> { list, current ->
            mapSchemeItems(list.getSchemes().filter { matches(it, query) }, current, query)
        }))
            .distinctUntilChanged()
            .switchMap { PresenterLambda(this, 2)(it) as Observable<*> }
            .map { StateReducer(query, 0)(currentState, it) as SearchState }
            .doOnNext(state::accept)
            .ignoreElements()

    private fun matches(scheme: SchemeInfo, query: String): Boolean =
        (scheme.aliases2 + localizationResolver.format(scheme.getName())).any { it.contains(query, true) }

    /** Makes the chosen scheme the one in use and leaves the picker; a scheme that fails to load is left as it was. */
    fun chooseScheme(item: SchemeItem): Completable =
        schemeSelectionUseCase.setScheme(item.id).onErrorComplete().andThen(Completable.fromAction { navigator.goBack() })

    /** Ends the update session of [item]'s scheme, if one runs. */
    fun cancelUpdate(item: SchemeItem): Completable =
        subscriptions.take(1)
            .map { it.toNullable() ?: Unit }
            .filter { it != Unit && EventMapper(item, 0)(it) as Boolean }
            .doOnNext { PresenterLambda(this, 5)(it) }
            .ignoreElements()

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
                .filterNot { SpecialSchemeCoordinator.hasSpecialScheme(it) }

        return schemesWithoutSpecial
                .mapTo(ArrayList(schemesWithoutSpecial.size)) { scheme ->
                    val schemeId = scheme.getSchemeId()
                    val schemeTitle = scheme.getName()
                            .run(localizationResolver::format)

                    val indexes = ArrayList<HighlightedTextRangeByData>()

                    // A blank query highlights nothing. This also keeps an empty query out of the
                    // loop: indexOf("") would return the start position every time, so the index
                    // would never advance.
                    if (!searchQuery.isBlank()) {
                        // Matching ignores case.
                        var index = schemeTitle.indexOf(searchQuery, 0, true)

                        while (index >= 0) {
                            indexes.add(HighlightedTextRangeByData(index, searchQuery.length))
                            // The next search starts at the end of this match, so matches never
                            // overlap. For query "aa" in "aaaa" this gives ranges (0, 2) and (2,
                            // 2).
                            index = schemeTitle.indexOf(searchQuery, searchQuery.length + index, true)
                        }
                    }

                    SchemeItem(
                            id = schemeId,
                            title = HighlightedTextByData(schemeTitle, indexes),
                            iconUrl = scheme.summary.logoUrl,
                            state = ActivityEvent.IDLE,
                            isPreferred = schemeId == currentSchemeId
                    )
                }
    }
}

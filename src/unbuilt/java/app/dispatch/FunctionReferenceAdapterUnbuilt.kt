// Cases 19 to 22 of FunctionReferenceAdapter: the methods that R8 inlined into the merged class
// from the scheme language chooser (19, chooseSchemeLanguage, created by
// scheme.language.SchemeLanguagePresenter) and the scheme picker (20 search, 21 chooseScheme,
// 22 cancelUpdate, created by scheme.picker.SchemePickerPresenter). These presenters are out of
// the build, and so are the merged lambdas these bodies make (SwitchFunction, SearchLambda,
// CapturingFunction, LanguageLambda, SchemeFunction, SchemeMapper, SchemeAction, QueryLambda,
// QueryTag), so this stays out of the build (README, "Files out of the build") until they join it;
// then FunctionReferenceAdapter's `when` hands these cases to unbuiltCreatorReference. Still read under names
// their presenter lacks: 20's allSchemes, schemeSource, region, fallback, bindState and 21's
// loader (the picker holds schemeItems, schemeList, currentSchemeId, schemeSelectionUseCase).
package app.dispatch

import com.jakewharton.rxrelay2.BehaviorRelay
import app.parcel.LanguageCode
import chooser.scheme.SchemeItem
import common.QueryLambda
import darkmode.SwitchFunction
import language.LanguageLambda
import scheme.language.SchemeLanguagePresenter as LanguagePresenter
import schemes.QueryTag
import schemes.SchemeAction
import schemes.SchemeFunction
import scheme.picker.SchemePickerPresenter as SchemeListPresenter
import schemes.SchemeMapper
import screen.CapturingFunction
import search.SearchLambda
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.Completable

internal fun unbuiltCreatorReference(caseIndex: Int, receiver: Any?, p1: Any?): Any? = when (caseIndex) {
        19 -> {
            val language = p1 as LanguageCode
            val presenter = receiver as LanguagePresenter
            val changes: Observable<Any?> = presenter.schemeComponentProvider.schemeState
            val mapped = changes.map(SwitchFunction(17, SearchLambda(20)))
            val filtered = mapped.filter(SwitchFunction(11, SearchLambda(21)))
            val observed = filtered.take(1)
            val apply = SwitchFunction(12, CapturingFunction(presenter, 5, language))
            val completable: Completable = observed.switchMapCompletable(apply)
            completable.andThen(Completable.fromAction(LanguageLambda(presenter, 0)))
        }
        20 -> {
            val query = p1 as String
            val presenter = receiver as SchemeListPresenter
            val source: Observable<Any?> = if (query.isBlank()) {
                presenter.allSchemes
            } else {
                val found = presenter.schemeSource.search(presenter.region)
                val matcher = SchemeFunction(4, CapturingFunction(presenter, 9, query))
                val mapped = found.map(matcher)
                val onEmpty = QueryLambda(presenter, query, 6)
                val fallback = presenter.fallback
                ObjectHelper.requireNonNull(fallback, "other is null")
                bb.z_2(mapped, onEmpty, fallback, 1)
            }
            val mapper = SchemeMapper(presenter, 2)
            val bound = presenter.bindState(source.w(SwitchFunction(25, mapper)), QueryTag(query, 0))
            bound.ignoreElements()
        }
        21 -> {
            val item = p1 as SchemeItem
            val presenter = receiver as SchemeListPresenter
            val loading = presenter.loader.load(item.id)
            val onError = SwitchFunction(29, SearchLambda(23))
            val peek = loading.doOnError(onError)
            peek.onErrorComplete().e(SchemeAction(presenter, 1))
        }
        22 -> {
            val item = p1 as SchemeItem
            val presenter = receiver as SchemeListPresenter
            val subject = presenter.updateSessionsManager.sessions.updates as BehaviorRelay<Any>
            val hidden = bb.E_2(subject)
            val matcher = SchemeFunction(0, CapturingFunction(item, 8, presenter))
            val first = cb.i_2(hidden, matcher, 1)
            val completable = Xa.f_2(5, first)
            val onError = SchemeFunction(1, SearchLambda(24))
            val peek = completable.doOnError(onError)
            peek.onErrorComplete()
        }
        else -> throw IllegalArgumentException("No function reference case $caseIndex")
}

package app.scheme.special

import app.ad.screen.LambdaDispatcher
import app.metro.MultiStepCallback
import app.di3.SchemeHolder
import app.external.ExternalNavigator
import app.map.PanelAction
import app.parcel.states.EmptyInfoRoute
import app.dispatch4.ObjectWrapper
import app.scheme.ForwardingFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/**
 * Функции преобразования для [SpecialSchemePresenter], ветку выбирает [kind]:
 * 0 — состояние выбора по идентификатору станции, 1 — подписка на язык схемы,
 * иначе — действие по закрытию специальной схемы.
 */
internal class SchemeInteractionMapper(
    private val presenter: SpecialSchemePresenter,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 ->
        {
            // Unchecked cast; any other input type throws ClassCastException.
            val stationId = p1 as Optional<*>
            return when (stationId) {
                is Some<*> -> presenter.schemeState.flatMap {
                    @Suppress("UNCHECKED_CAST")
                    ForwardingFunction(12, LambdaDispatcher(24, stationId)).apply(it) as MaybeSource<Any>
                }
                // This case resets the pick to an empty EmptyInfoRoute, clearing the selected
                // station.
                None -> Maybe.just(EmptyInfoRoute())
                else -> throw NoWhenBranchMatchedException()
            }
        }
            1 ->
        {
            // The language use case is read again for every emitted holder, not cached.
            val schemeComponent = p1 as SchemeHolder
            val summary = schemeComponent.languageUseCase.get().schemeLanguage
            return summary.doOnNext(ObjectWrapper(
                    0, MultiStepCallback(
                        presenter, 2,
                        schemeComponent
                    )
                ))
        }

            else -> {
                // Any kind other than 0 or 1 lands here, and the input is ignored.
                // PanelAction 22 pops the back stack to below the special scheme screen.
                return Completable.fromAction { (presenter.navigator as ExternalNavigator).post(PanelAction(22)) }
            }
        }
    }
}

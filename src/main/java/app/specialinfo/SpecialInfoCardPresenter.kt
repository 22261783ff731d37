/*
 * Owns the card's view state and connects four view intents to it. Position changes update the
 * state, while share, link and search clicks run navigator actions through IntentToActionMapper.
 * Without a restored state, the card starts EXPANDED with search shown when touch exploration is
 * on, and OPENED with search hidden otherwise.
 */
package app.specialinfo

import app.accessibility.AccessibilityStateProvider
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.factory.SpecialSchemeInfo
import io.reactivex.Completable
import ru.yandex.metro.special.ui.info.CardPosition

public class SpecialInfoCardPresenter(
    val info: SpecialSchemeInfo,
    val navigator: SpecialInfoNavigator,
    accessibilityManager: AccessibilityStateProvider,
    restoredState: SpecialInfoCardViewState?
) : BasePresenter<SpecialInfoCardViewState>(
    restoredState ?: SpecialInfoCardViewState(
        if (accessibilityManager.isTouchExplorationEnabled()) CardPosition.EXPANDED else CardPosition.OPENED,
        accessibilityManager.isTouchExplorationEnabled(),
        info.textDescription
    )
) {

    override fun bind(configurator: BindScope) {
        configurator + intent(CardPositionChangeIntentReference)
            .flatMapCompletable(::changeCardPosition)
        configurator + intent(ShareIntentReference)
            .flatMapCompletable(IntentToActionMapper(this, 0))
        configurator + intent(GoToWebsiteIntentReference)
            .flatMapCompletable(IntentToActionMapper(this, 1))
        configurator + intent(GoToSearchIntentReference)
            .flatMapCompletable(IntentToActionMapper(this, 2))
    }

    /**
     * fromAction defers the state update until flatMapCompletable subscribes, so it runs once per
     * emitted position.
     */
    private fun changeCardPosition(cardPosition: CardPosition): Completable =
        Completable.fromAction { updateState { it.copy(cardPosition = cardPosition) } }
}

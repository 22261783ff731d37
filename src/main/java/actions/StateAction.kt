package actions

import app.intents.ShowcaseViewState
import route.ad.overtop.OverTopBannerSavedState

/**
 * R8's merged state action of the start card presenter (`StateAction(kind, value)`), a reducer of
 * its state. Kind 9: the over-top ad banner's saved state [value] put in the card's state
 * (`FeedActionFunction` 0).
 */
internal class StateAction(private val kind: Int, private val value: Any?) : (ShowcaseViewState) -> ShowcaseViewState {
    override fun invoke(state: ShowcaseViewState): ShowcaseViewState = when (kind) {
        9 -> state.copy(adBannerState = value as OverTopBannerSavedState)
        else -> throw IllegalArgumentException("No state action of kind $kind")
    }
}

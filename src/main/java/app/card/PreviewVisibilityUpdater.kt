/*
 * Rewrites route items for a chosen content state in two steps. A kind 1 instance, when invoked
 * with a value, builds a kind 0 instance around that value and hands it to the view model's
 * updateState. The kind 0 instance then rewrites whatever state it is given.
 */
package app.card

import app.android.util.AndroidUtils
import routedetails.RouteContentState

/**
 * Kind 0 applies a preview visibility to every route item of a result state.
 * Kind 1 posts a kind 0 updater to the view model's state stream.
 */
class PreviewVisibilityUpdater : (Any) -> Any {
    val kind: Int
    val viewModel: RoutesListViewModel
    val state: Any
    val visibility: RouteContentState
    val expanded: Boolean

    /**
     * Chosen when both first arguments are typed RoutesListViewModel, as in updateItemsVisibility,
     * which passes this twice.
     */
    constructor (viewModel: RoutesListViewModel, state: RoutesListViewModel, visibility: RouteContentState, expanded: Boolean) {
        this.kind = 1
        this.viewModel = viewModel
        this.state = state
        this.visibility = visibility
        this.expanded = expanded
    }

    constructor (state: Any, viewModel: RoutesListViewModel, visibility: RouteContentState, expanded: Boolean) {
        this.kind = 0
        this.state = state
        this.viewModel = viewModel
        this.visibility = visibility
        this.expanded = expanded
    }

    override fun invoke(receiver: Any): Any {
        when (kind) {
            0 -> {
                if (receiver is RoutesListResult) {
                    // When the resource flag is true, the requested visibility is ignored and
                    // PREVIEW_VISIBLE is forced. For example, a DETAILS_VISIBLE request still
                    // yields preview items and a visible stations bar.
                    val visibility =
                        if (AndroidUtils.getBooleanFromResources(viewModel.configurationManager.resources)) {
                            RouteContentState.PREVIEW_VISIBLE
                        } else {
                            this.visibility
                        }
                    val isPreviewVisible = visibility == RouteContentState.PREVIEW_VISIBLE
                    val items = receiver.items
                    return receiver.copy(items = items.map {
                        it.copy(
                            contentState = visibility,
                            animationChange = expanded
                        )
                    }, isStationsBarVisible = isPreviewVisible)
                }
                // Any state that is not a RoutesListResult passes through unchanged.
                return receiver
            }
            else -> {
                // The receiver has static type Any, so the second constructor is picked and the
                // result is kind 0; the cast state becomes that updater's viewModel.
                val updater = PreviewVisibilityUpdater(receiver, state as RoutesListViewModel, visibility, expanded)
                // The updater rewrites the card's current state, which may have changed since.
                viewModel.updateState { updater(it as Any) }
                return Unit
            }
        }
    }
}

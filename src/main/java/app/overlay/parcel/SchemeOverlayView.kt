package app.overlay.parcel

import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import app.utils.CommonUtils
import kotlin.Pair

class SchemeOverlayView(view: View): ChooserRenderLambda<SchemeOverlayViewState> {

    private val rootView: ViewGroup = view as ViewGroup

    val preferencesButton: View by a_2.F(view, 2131428129)

    private val updateBarView: View by a_2.F(view, 2131428434)

    private val emergencyView: View by a_2.F(view, 2131427719)

    private val shadowOverlay: View by a_2.F(view, 2131428206)

    private val toastView: View by a_2.F(view, 2131428343)

    private val toastViewHolder: TitleDescriptionHolder = TitleDescriptionHolder(toastView)

    private val resources = rootView.context.resources

    /**
     * Computed once per view and used to shift the preferences button down under a collapsed top.
     */
    private val offsetPx = CommonUtils.dpToPx(44)

    override fun onStart() {

    }

    override fun render(state: SchemeOverlayViewState) {
        TransitionManager.beginDelayedTransition(rootView)

        // first: emergency view visibility, second: update bar visibility
        val emergencyViewV = when(state.topViewState) {
            // This when is an expression over TopViewState, so a new TopViewState value will not
            // compile until it is handled here.
            TopViewState.EMERGENCY_COLLAPSED,
            TopViewState.EMERGENCY_EXPANDED -> Pair(View.VISIBLE, View.GONE)
            TopViewState.UPDATE_BAR_COLLAPSED,
            TopViewState.UPDATE_BAR_EXPANDED -> Pair(View.GONE, View.VISIBLE)
            TopViewState.ABSENT -> Pair(View.GONE, View.GONE)
        }
        emergencyView.visibility = emergencyViewV.first
        updateBarView.visibility = emergencyViewV.second

        // Reset on every render because the when below only hides the button. Without this reset,
        // the button would stay hidden after the top content changes.
        preferencesButton.visibility = View.VISIBLE

        // Branches that hide the button leave translationY at its last value. An expanded top
        // covers the button; under a collapsed one (a line high) it moves down.
        when(state.topViewState) {
            TopViewState.ABSENT -> preferencesButton.translationY = 0f
            TopViewState.EMERGENCY_EXPANDED,
            TopViewState.UPDATE_BAR_EXPANDED -> preferencesButton.visibility = View.GONE
            TopViewState.EMERGENCY_COLLAPSED,
            TopViewState.UPDATE_BAR_COLLAPSED -> preferencesButton.translationY = offsetPx
        }

        shadowOverlay.alpha = state.shadeOverlayAlpha

        val toastV = state.toastState
        val toastViewView = toastViewHolder.view
        when(toastV) {
            is ToastHidden -> toastViewView.visibility = View.GONE
            is ToastInfo -> {
                toastViewView.visibility = View.VISIBLE
                // The formatted time and the price text fill the string's format arguments, in
                // that order.
                toastViewHolder.description.text = toastViewHolder.resources.getString(2131952653,
                        a_2.q0(toastViewHolder.resources, toastV.time), toastV.price.text)
            }
        }
    }

    override fun onStop() {

    }
}

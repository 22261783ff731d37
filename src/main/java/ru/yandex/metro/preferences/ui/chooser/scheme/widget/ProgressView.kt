/*
 * Shows a progress indicator in one of four states: hidden, loading, complete or failed. Each
 * state has its own background, and each click is reported together with the state the view is in.
 * The show and hide methods change visibility, background, foreground and the rotate animation
 * together, then record the new state. applyState replays the method that matches the stored
 * state, which is how both construction and restoration bring the visuals in line.
 */
package ru.yandex.metro.preferences.ui.chooser.scheme.widget

import io.reactivex.Observable
import Pf.State
import app.mappers.UnitMapper
import com.jakewharton.rxbinding2.view.RxView
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import ru.yandex.metro.R

class ProgressView : FrameLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Written by each show or hide method as its last step. Assigning it directly changes nothing on
   * screen until applyState runs.
   */
  var state: State = State.HIDDEN

  private val loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_rotate)

  val root: View = View.inflate(context, R.layout.view_button_progress, this)

  private val backgroundView: ImageView
    by a_2.F(root, R.id.background)

  private val foregroundView: ImageView
    by a_2.F(root, R.id.foreground)

  /**
   * Built on first access to clicks, so every caller gets the same Observable<Any?>.
   */
  private val clicksLazy = lazy {
    createClicks()
  }

  /**
   * Property initializers and init blocks run in declaration order, so the views above already
   * exist here. With the default HIDDEN state this calls hide.
   */
  init {
    applyState()
  }

  fun hide() {
    visibility = View.GONE
    updateBackground(State.HIDDEN)
    foregroundView.visibility = View.GONE
    loadingAnimation.cancel()
    state = State.HIDDEN
  }

  fun showComplete() {
    visibility = View.VISIBLE
    updateBackground(State.COMPLETE)
    foregroundView.visibility = View.GONE
    loadingAnimation.cancel()
    state = State.COMPLETE
  }

  fun showFailed() {
    visibility = View.VISIBLE
    updateBackground(State.FAILED)
    foregroundView.visibility = View.GONE
    loadingAnimation.cancel()
    state = State.FAILED
  }

  /**
   * Only this state starts the rotation on the background. The other three cancel it.
   */
  fun showLoading() {
    visibility = View.VISIBLE
    updateBackground(State.LOADING)
    backgroundView.startAnimation(loadingAnimation)
    foregroundView.visibility = View.VISIBLE
    state = State.LOADING
  }

  /**
   * HIDDEN maps to no drawable, so the previous background is kept. For example, hide after
   * showFailed leaves the failed background on the now gone view.
   */
  private fun updateBackground(newState: State) {
    when (newState) {
      State.LOADING ->
        R.drawable.background_button_loading

      State.COMPLETE ->
        R.drawable.background_button_complete

      State.FAILED ->
        R.drawable.background_button_failed

      State.HIDDEN ->
        null
    }?.let(backgroundView::setBackgroundResource)
  }

  val clicks: Observable<State>
    get() = clicksLazy.value

  /**
   * Packs the superclass state and the current State into one Bundle under "superState" and
   * "state".
   */
  override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState().let {
    Bundle()
      .apply { putSerializable("state", state) }
      .apply { putParcelable("superState", it) }
  }

  /**
   * A Bundle is unpacked: the stored State is reapplied, then the inner superclass state is passed
   * to super. Any other Parcelable goes to super unchanged.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    when (state) {
      is Bundle -> {
        this.state = state.getSerializable("state") as State
        applyState()
        super.onRestoreInstanceState(state.getParcelable("superState"))
      }
      else ->
        super.onRestoreInstanceState(state)
    }
  }

  companion object {
    // Each click on the root view is mapped to the state the view is in at that moment.
    @JvmStatic
    fun ProgressView.createClicks(): Observable<State> =
      RxView.clicks(root).map(UnitMapper).map { state }

    @JvmStatic
    fun ProgressView.applyState() {
      return when (state) {
        State.LOADING ->
          showLoading()

        State.COMPLETE ->
          showComplete()

        State.FAILED ->
          showFailed()

        State.HIDDEN ->
          hide()
      }
    }
  }
}

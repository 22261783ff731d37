package app.dispatch4

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * A presenter screen whose presenter state survives the fragment: the state is saved with the
 * fragment and handed back to [createPresenter] when the fragment is made again (null the first
 * time).
 */
abstract class StatefulScreen<S : Any, V, P : BasePresenter<*>> : PresenterFragment<V, P>() {
    abstract fun createPresenter(state: S?): P

    final override fun createPresenter(savedInstanceState: Bundle?): P {
        @Suppress("UNCHECKED_CAST")
        val state = savedInstanceState?.let { BundleCompat.getParcelable(it, STATE_KEY, Parcelable::class.java) } as S?
        return createPresenter(state)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_KEY, presenter.currentState as Parcelable)
    }

    companion object {
        const val STATE_KEY = "screen-state"
    }
}

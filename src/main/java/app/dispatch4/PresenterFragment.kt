/*
 * Ties a presenter's lifetime to the fragment and its view binding to the fragment's view.
 * onCreate builds the presenter through createPresenter. onViewCreated converts the view with
 * extractState and attaches the result. onDestroyView detaches it and clears the view and state
 * disposables, and onDestroy ends the remaining subscriptions. onCreate, onCreateAnimation and
 * onViewCreated are final, so subclasses customize the fragment only through the abstract and open
 * hooks.
 */
package app.dispatch4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.animation.AnimationCallback
import app.backservice.BackService
import app.di3.ActivityComponent
import ru.yandex.metro.global.di.ActivityComponentProvider
import ru.yandex.metro.utils.android.backservice.BackServiceProvider

/**
 * Creates the presenter in onCreate, binds the view in onViewCreated, unbinds in onDestroyView and
 * disposes presenter subscriptions in onDestroy.
 */
abstract class PresenterFragment<V, P : BasePresenter<*>> : Fragment() {
    /**
     * Set in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var presenter: P

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val animation: Animation?
        if (nextAnim != 2130771997 && nextAnim != 2130771998) {
            animation = null
        } else {
            animation = AnimationUtils.loadAnimation(context, nextAnim)
            animation.setAnimationListener(AnimationCallback(this))
        }
        return animation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = layoutResId
        // With no layout the fragment has no view, so the framework never calls onViewCreated and
        // the presenter is never bound.
        return if (layoutResId != null) inflater.inflate(layoutResId, container, false) else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every presenter subscription, unlike onDestroyView, which only unbinds the view.
        presenter.disposeSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onUnbindPresenter()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
        view.sendAccessibilityEvent(8)
        onBindPresenter(extractState(view))
    }

    val backServiceProvider: BackService
        get() {
            val activity = getActivity()
            // Throws ClassCastException unless the activity is a BackServiceProvider.
            return (activity as BackServiceProvider).backService
        }

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    abstract fun extractState(view: View): V

    val dependencyInjector: ActivityComponent
        get() {
            val activity = getActivity()
            // The cast throws if the activity is detached or is not an ActivityComponentProvider;
            // a provider that currently has no component gives IllegalStateException.
            return (activity as ActivityComponentProvider).activityComponent
                ?: throw IllegalStateException("Dependency injector is unavailable. You should request it from activity onCreate to onDestroy")
        }

    open val layoutResId: Int?
        get() = null

    open fun onBindPresenter(view: V) {
        @Suppress("UNCHECKED_CAST")
        (presenter as BasePresenter<Any>).attachView(view as Binder2<Any>)
    }

    open fun onUnbindPresenter() {
        val presenter = presenter
        presenter.viewDisposables.clear()
        presenter.stateDisposables.clear()
        // The presenter lives until onDestroy, so clearing this keeps it from holding on to the
        // destroyed view.
        presenter.view = null
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter(savedInstanceState)
    }
}

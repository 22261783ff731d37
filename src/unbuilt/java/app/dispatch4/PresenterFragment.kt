package app.dispatch4

import Z1.u_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.animation.AnimationCallback
import app.backservice.BackService
import ru.yandex.metro.global.di.ActivityComponent
import ru.yandex.metro.global.di.ActivityComponentProvider
import ru.yandex.metro.launcher.LauncherActivity
import ru.yandex.metro.utils.android.backservice.BackServiceProvider

/**
 * Creates the presenter in z, binds the view in L, unbinds in D and disposes presenter
 * subscriptions in C.
 */
abstract class PresenterFragment<V, P : BasePresenter> : u_2() {
    lateinit var presenter: P

    final override fun A(nextAnim: Int): Animation? {
        val animation: Animation?
        if (nextAnim != 2130771997 && nextAnim != 2130771998) {
            animation = null
        } else {
            animation = AnimationUtils.loadAnimation(i(), nextAnim)
            animation.setAnimationListener(AnimationCallback(this))
        }
        return animation
    }

    override fun B(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = getLayoutResId()
        // A null layout id inflates nothing; attachment is left to the caller.
        return if (layoutResId != null) inflater.inflate(layoutResId, container, false) else null
    }

    override fun C() {
        F = true
        // Ends every presenter subscription, unlike D, which only unbinds the view.
        presenter.disposeSubscriptions()
    }

    override fun D() {
        F = true
        onUnbindPresenter()
    }

    final override fun L(view: View, savedInstanceState: Bundle?) {
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
        view.sendAccessibilityEvent(8)
        // The default onBindPresenter casts the state to Binder2, so V must be one unless it is
        // overridden.
        onBindPresenter(extractState(view))
    }

    fun getBackServiceProvider(): BackService {
        val activity = g()
        // Throws ClassCastException unless the activity is a LauncherActivity.
        return ((activity as BackServiceProvider) as LauncherActivity).backService
    }

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    abstract fun extractState(view: View): V

    fun getDependencyInjector(): ActivityComponent {
        val activity = g()
        return ((activity as ActivityComponentProvider) as LauncherActivity).activityComponent
            ?: throw IllegalStateException("Dependency injector is unavailable. You should request it from activity onCreate to onDestroy")
    }

    open fun getLayoutResId(): Int? {
        return null
    }

    open fun onBindPresenter(view: V) {
        presenter.attachView(view as Binder2)
    }

    open fun onUnbindPresenter() {
        val presenter = presenter
        // Clears view and state subscriptions and drops the view; the presenter itself stays for a
        // later bind.
        presenter.viewDisposables.c()
        presenter.stateDisposables.c()
        presenter.view = null
    }

    final override fun z(savedInstanceState: Bundle?) {
        super.z(savedInstanceState)
        // presenter is lateinit, so reading it before z runs throws.
        presenter = createPresenter(savedInstanceState)
    }
}

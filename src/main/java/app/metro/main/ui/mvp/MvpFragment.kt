package app.metro.main.ui.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

/**
 * A screen of a presenter and a renderer: [J] runs on create, before the presenter is made; the
 * renderer is made on the view of [layoutId], and what it subscribes in [renderScope] ends with it.
 */
abstract class MvpFragment<R : Any> : Fragment() {
    open val layoutId: Int? = null

    private lateinit var presenter: Presenter
    private var renderScope = CompositeDisposable()

    open fun J(savedInstanceState: Bundle?) {}

    abstract fun createPresenter(savedInstanceState: Bundle?): Presenter

    abstract fun createRenderer(view: View): R

    open fun onRendererCreated(renderer: R) {}

    open fun onRendererDestroyed() {
        renderScope.dispose()
    }

    fun presenter(): Presenter = presenter

    fun renderScope(): CompositeDisposable = renderScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        J(savedInstanceState)
        presenter = createPresenter(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutId?.let { inflater.inflate(it, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderScope = CompositeDisposable()
        onRendererCreated(createRenderer(view))
    }

    override fun onDestroyView() {
        onRendererDestroyed()
        super.onDestroyView()
    }
}

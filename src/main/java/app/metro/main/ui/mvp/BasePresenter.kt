package app.metro.main.ui.mvp

/** A presenter that renders on the view its screen attaches once the view is made. */
abstract class BasePresenter<R : Any> : Presenter {
    var view: R? = null
        private set

    fun attachView(view: R) {
        this.view = view
    }
}

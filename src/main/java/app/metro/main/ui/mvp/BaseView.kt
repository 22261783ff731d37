package app.metro.main.ui.mvp

import io.reactivex.disposables.CompositeDisposable

/** An older-version view: what it subscribes on attach is held in [disposables]. */
abstract class BaseView {
    protected val disposables = CompositeDisposable()

    open fun onAttach() {}
}

package app.about

import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

/** The toolbar's navigation (back) clicks while subscribed; disposing removes the listener. */
fun Toolbar.navigationClickObservable(): Observable<Any> = Observable.create { emitter ->
    setNavigationOnClickListener { emitter.onNext(Unit) }
    emitter.setCancellable { setNavigationOnClickListener(null) }
}

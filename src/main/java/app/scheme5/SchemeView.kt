package app.scheme5

import io.reactivex.Observable

/** The scheme screen's view as its presenter's steps see it. */
interface SchemeView {
    /** Emits once, when the screen's root view is first laid out. */
    fun firstGlobalLayout(): Observable<Any>
}

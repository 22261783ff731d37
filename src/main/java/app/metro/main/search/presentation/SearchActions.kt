/*
 * Turns the older search view's input into one stream of SearchAction values: each edit of the
 * query field becomes a Query with its text, and clicks on clear and cancel become Clear and
 * Cancel.
 */
package app.metro.main.search.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.metro.main.common.action.ViewAction
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import ru.yandex.metro.R

/** The older search view's actions: the typed query, the clear and cancel buttons. */
class SearchActions(private val view: ViewGroup) {
    /**
     * skipInitialValue drops the text the field holds at subscription, so subscribing alone emits
     * no Query; the three views are looked up on each call, and requireViewById throws when any id
     * is missing.
     */
    fun observeActions(): Observable<ViewAction> = Observable.merge(
        RxTextView.textChanges(view.requireViewById<EditText>(R.id.search_input)).skipInitialValue().map { SearchAction.Query(it.toString()) },
        RxView.clicks(view.requireViewById<View>(R.id.clear)).map { SearchAction.Clear },
        RxView.clicks(view.requireViewById<View>(R.id.cancel)).map { SearchAction.Cancel },
    )
}

/*
 * Turns a showcase holder into its settings button's clicks; requireViewById throws if the
 * container lacks that view.
 */
package app.intents

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import ru.yandex.metro.R

/** The start card's settings button: its taps. */
internal object SettingsIntent : (ShowcaseViewHolder) -> Observable<*> {
    override fun invoke(p1: ShowcaseViewHolder): Observable<*> = RxView.clicks(p1.container.requireViewById<View>(R.id.settings_button))
}

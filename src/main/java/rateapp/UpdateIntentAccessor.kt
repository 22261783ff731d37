/*
 * Exposes clicks on the card's action button as the update-intent stream; a binder other than
 * CardSheetHolder makes the cast throw.
 */
package rateapp

import android.widget.Button
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable

internal object UpdateIntentAccessor : (StateBinder) -> Observable<*> {
    override fun invoke(binder: StateBinder): Observable<*> {
        val holder = binder as CardSheetHolder
        return (holder.actionButton as Button).clicks()
    }
}

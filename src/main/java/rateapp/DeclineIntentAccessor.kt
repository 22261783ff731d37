/*
 * Exposes clicks on the card's decline button as the decline-intent stream; a binder other than
 * CardSheetHolder makes the cast throw.
 */
package rateapp

import android.widget.Button
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable

internal object DeclineIntentAccessor : (StateBinder) -> Observable<*> {
    override fun invoke(binder: StateBinder): Observable<*> {
        val holder = binder as CardSheetHolder
        return (holder.declineButton as Button).clicks()
    }
}

/*
 * Merges the toolbar's navigation clicks and the back service's back events, each mapped to Unit,
 * into one stream for the presenter's back handling.
 */
package app.dispatch5

import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable
import io.reactivex.functions.Function

// Stands for the scheme init view's backIntent.
object BackIntentFunction : (SchemeInitHolder) -> Observable<*> {

  override fun invoke(view: SchemeInitHolder): Observable<*> {
    return Observable.merge(
      view.toolbar.navigationClicks(),
      view.backService.observeBack(Function { Unit })
    )
  }
}

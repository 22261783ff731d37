package app.dispatch5

import io.reactivex.Observable

// Stands for the scheme init view's updateSchemeListIntent.
object UpdateSchemeListIntentFunction : (SchemeInitHolder) -> Observable<Unit> {

  /**
   * Emits once per subscription, so binding triggers a single list refresh.
   */
  override fun invoke(view: SchemeInitHolder): Observable<Unit> = Observable.just(Unit)
}

package app.dispatch5

import io.reactivex.Observable

// Stands for ChooserRenderLambda::updateSchemeListIntent.
object UpdateSchemeListIntentFunction : (ChooserRenderLambda) -> Observable<Unit> {

  /**
   * Emits once per subscription, so binding triggers a single list refresh.
   */
  override fun invoke(view: ChooserRenderLambda): Observable<Unit> = Observable.just(Unit)
}

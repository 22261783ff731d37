package app.dispatch5

import io.reactivex.Observable
import app.mappers.UnitMapper

// Stands for ChooserRenderLambda::backIntent.
object BackIntentFunction : (ChooserRenderLambda) -> Observable<*> {

  override fun invoke(view: ChooserRenderLambda): Observable<*> {
    val holder = view as SchemeInitHolder
    // Toolbar navigation and system back presses are merged, so both lead to the same back action.
    return Observable.merge(
      s4.f_2.n0(holder.toolbar).map(UnitMapper),
      holder.backService.observeBack(BlocksHashBandsLayout2(0))
    )
  }
}

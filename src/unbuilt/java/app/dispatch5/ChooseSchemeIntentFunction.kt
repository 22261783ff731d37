package app.dispatch5

import chooser.scheme.SchemeItemDelegate
import io.reactivex.Observable

// Stands for ChooserRenderLambda::chooseSchemeIntent.
object ChooseSchemeIntentFunction : (ChooserRenderLambda) -> Observable<*> {

  /**
   * The view must be a SchemeInitHolder whose delegate is a SchemeItemDelegate, or the casts
   * throw.
   */
  override fun invoke(view: ChooserRenderLambda): Observable<*> =
    ((view as SchemeInitHolder).adapter.schemeDelegate as SchemeItemDelegate).schemeClicks()
}

package app.dispatch5

import io.reactivex.Observable

// Stands for the scheme init view's chooseSchemeIntent.
object ChooseSchemeIntentFunction : (SchemeInitHolder) -> Observable<*> {

  /** The scheme rows' clicks, each the clicked row's SchemeItem. */
  override fun invoke(view: SchemeInitHolder): Observable<*> = view.adapter.chooseSchemeClicks
}

/*
 * Gives the clicks on the answers item, unmapped. The view must be an AboutViewHolder.
 */
package app.about

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

object AnswersIntentProperty : (AboutView) -> Observable<*> {
    override fun invoke(view: AboutView): Observable<*> = RxView.clicks((view as AboutViewHolder).answersOnQuestions)
}

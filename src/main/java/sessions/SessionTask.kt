package sessions

import advert.SchemeStepFunction
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import sessionsync.SessionUploader

/**
 * The session's lambdas R8 merged into one class; [kind] picks the body. Kind 13: after a session's
 * upload (advert.SchemeStepFunction 20) with the answers collected, the values still unanswered are
 * sent again; once none is left the session goes to [subject]. A guess from the captures (subject,
 * uploader, session): no line shows the body.
 */
class SessionTask(
    private val subject: Subject<Any>,
    private val uploader: SessionUploader,
    private val session: Map<*, *>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        13 -> {
            val answers = p1 as Map<*, *>
            val rest = session.filterKeys { it !in answers.keys }
            if (rest.isEmpty()) {
                subject.onNext(session)
                Observable.just(session)
            } else {
                SchemeStepFunction(uploader, 20, subject)(rest)
            }
        }
        else -> throw IllegalArgumentException("No session task of kind $kind")
    }
}

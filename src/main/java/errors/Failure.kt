package errors

import java.util.concurrent.CancellationException

/**
 * R8-merged failure chosen by [kind]; 0: a legacy task chain of the sign-in library was cancelled
 * (legacy/lx/AsyncTask.checkCanceled), which aborts the rest of the chain.
 */
class Failure(val kind: Int) : CancellationException()

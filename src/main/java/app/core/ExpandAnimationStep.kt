/*
 * Runs a single suspending call as a two-state coroutine; each invoke makes a new instance through
 * create and runs invokeSuspend on it. State 0 hands owner.w, 0.0f, the result of x.d_2.i(400.0f,
 * 0.5f, 1) and this instance as continuation to x.d_2.d. A later resume then reaches state 1,
 * which gives the result to G4.B_2.a0 and ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Springs [owner]'s animated value to zero.
 */
class ExpandAnimationStep(
    val owner: C.z_2,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ExpandAnimationStep(owner, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as ExpandAnimationStep).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        val aState = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        return when (state) {
            0 -> {
                G4.B_2.a0(result)
                val animatable = owner.w
                val initialValue = 0.0f
                val animationFinishedCallback = x.d_2.i(400.0f, 0.5f, 1)
                // Must precede the call: if it suspends, the resume has to find state 1 rather
                // than start the call again.
                state = 1

                if ((x.d_2.d(animatable, initialValue, animationFinishedCallback, this) == aState)) {
                    aState
                } else Unit
            }

            1 -> {
                G4.B_2.a0(result)
                Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

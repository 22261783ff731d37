/*
 * Suspension state for the router's loadState coroutine.
 */
package com.yandex.passport.internal.ui.router;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final Router router;

	public StateContinuation(Router router, ContinuationImpl continuation) {
		super(continuation);
		this.router = router;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks a resumption by setting the top bit of label before loadState is called again with
		// this continuation.
		this.label = this.label | 0x80000000;
		return this.router.loadState(null, null, this);
	}
}

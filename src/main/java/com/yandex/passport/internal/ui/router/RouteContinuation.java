/*
 * Suspension state for the IntentHandler's handle coroutine.
 */
package com.yandex.passport.internal.ui.router;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {

	/**
	 * Keeps the boolean from the call so it survives a suspension.
	 */
	public boolean flag;
	public Object result;
	public int label;
	public final IntentHandler router;

	public RouteContinuation(IntentHandler router, ContinuationImpl continuation) {
		super(continuation);
		this.router = router;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the top bit marks a resumption, so handle takes this continuation and the state
		// it holds.
		this.label = this.label | 0x80000000;
		return this.router.handle(null, false, this);
	}
}

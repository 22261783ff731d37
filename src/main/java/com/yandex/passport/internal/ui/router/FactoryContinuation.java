/*
 * Suspension state for the router's loadFactory coroutine.
 */
package com.yandex.passport.internal.ui.router;

import com.yandex.passport.internal.properties.LoginProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FactoryContinuation extends ContinuationImpl {

	/**
	 * params and factory keep the call's values across a suspension, so the call can go on when it
	 * resumes.
	 */
	public LoginProperties params;
	public Router factory;
	public Object result;
	public int label;
	public final Router	router;

	public FactoryContinuation(Router router, ContinuationImpl continuation) {
		super(continuation);
		this.router = router;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the top bit of label follows the Kotlin convention that marks a resumed call, so
		// loadFactory goes on from this saved state.
		this.label = this.label | 0x80000000;
		return this.router.loadFactory(null, null, this);
	}
}

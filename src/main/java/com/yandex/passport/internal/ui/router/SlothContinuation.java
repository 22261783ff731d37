/*
 * Suspension state for Router.routeToSloth, which is called through a static entry that takes the
 * router.
 */
package com.yandex.passport.internal.ui.router;

import com.yandex.passport.internal.properties.LoginProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothContinuation extends ContinuationImpl {

	/**
	 * These fields hold the properties and the Job across suspensions so the routing call can go
	 * on when resumed.
	 */
	public LoginProperties currentParams;
	public kotlinx.coroutines.Job state;
	public LoginProperties params;
	public Object result;
	public int label;
	public final Router	router;

	public SlothContinuation(Router router, ContinuationImpl continuation) {
		super(continuation);
		this.router = router;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the top bit of label marks this call as a resumption, so routeToSloth uses the
		// saved fields.
		this.label = this.label | 0x80000000;
		return Router.routeToSloth(this.router, null, null, this);
	}
}

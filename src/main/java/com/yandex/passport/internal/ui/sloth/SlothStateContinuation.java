/*
 * Suspension state for SlothViewModel.startSession.
 */
package com.yandex.passport.internal.ui.sloth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothStateContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final SlothViewModel owner;

	public SlothStateContinuation(SlothViewModel viewModel, ContinuationImpl continuation) {
		super(continuation);
		this.owner = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label = this.label | 0x80000000;
		// Setting the top bit of label marks a resumed call, so startSession uses this
		// continuation's saved state rather than starting anew.
		return this.owner.startSession(null, this);
	}
}

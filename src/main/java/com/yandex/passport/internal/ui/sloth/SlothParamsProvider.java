/*
 * Dagger provider over SlothArguments: kind 0 gives the activity, any other kind gives the
 * SlothParams.
 */
package com.yandex.passport.internal.ui.sloth;

import dagger.internal.Provider;

import com.yandex.passport.sloth.data.SlothParams;

public final class SlothParamsProvider implements Provider {

	public final int kind;
	public final SlothArguments owner;

	public SlothParamsProvider(SlothArguments owner, int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get()
	{
		switch (this.kind)
		{
			case 0:
				// The activity is returned as it is, with no null check.
				return this.owner.component;
			default:
				SlothParams params = this.owner.params;
				// Kept as a check; params are non-null, since SlothArguments throws on
				// construction when they are missing.
				dagger.internal.Preconditions.checkNotNullFromProvides(params);
				return params;
		}
	}
}

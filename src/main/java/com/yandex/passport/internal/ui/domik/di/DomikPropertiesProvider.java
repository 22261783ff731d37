/*
 * Dagger provider that hands out one of two values held by a DomikDependencies module, picked by a
 * kind code.
 */
package com.yandex.passport.internal.ui.domik.di;

import dagger.internal.Provider;

import com.yandex.passport.internal.properties.LoginProperties;

public final class DomikPropertiesProvider implements Provider {

	public final int kind;
	public final DomikDependencies module;

	public DomikPropertiesProvider(DomikDependencies module, int kind)
	{
		this.kind = kind;
		this.module = module;
	}

	@Override
	public final Object get()
	{
		switch (this.kind)
		{
			case 0:
				// Kind 0 returns the router as it stands; a null is passed on unchecked.
				return this.module.fragmentRouter;
			default:
				LoginProperties props = this.module.loginProperties;
				// Any other kind insists on non-null LoginProperties and throws if the module
				// holds none.
				dagger.internal.Preconditions.checkNotNullFromProvides(props);
				return props;
		}
	}
}

/*
 * Dagger provider that builds one of two Sloth dependency objects from the same eight injected
 * providers, picked by a kind code. Each get call pulls a fresh value from every provider and
 * builds a new object, so nothing is cached here. Going by the casts, progressProvider supplies
 * the string repository, reporterProvider the debug-information delegate, webReporterProvider the
 * activity handler, dependencyProvider the app info, storageProvider the SSL error handler and
 * paramsProvider the URL use-case dependencies.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import dagger.internal.Provider;

import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.common.PassportAppInfo;
import com.yandex.passport.internal.sloth.SlothActivityHandler;
import com.yandex.passport.internal.sloth.UrlUseCaseDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies;

public final class SlothComponentProvider implements Provider {

	public final int kind;
	public final Provider activityProvider;
	public final Provider progressProvider;
	public final Provider coroutineProvider;
	public final Provider reporterProvider;
	public final Provider webReporterProvider;
	public final Provider dependencyProvider;
	public final Provider storageProvider;
	public final Provider paramsProvider;

	public SlothComponentProvider(Provider activityProvider, Provider progressProvider, Provider coroutineProvider, Provider reporterProvider, Provider webReporterProvider, Provider dependencyProvider, Provider storageProvider, Provider paramsProvider, int kind) {
		this.kind = kind;
		this.activityProvider = activityProvider;
		this.progressProvider = progressProvider;
		this.coroutineProvider = coroutineProvider;
		this.reporterProvider = reporterProvider;
		this.webReporterProvider = webReporterProvider;
		this.dependencyProvider = dependencyProvider;
		this.storageProvider = storageProvider;
		this.paramsProvider = paramsProvider;
	}

	@Override
	public final Object get() {
		// Kind 0 builds a StandaloneSlothComponent; any other kind builds UserMenuDependencies
		// from the same values.
		switch (this.kind) {
			case 0:
				// Each provider's value is cast to the type the constructor expects; a provider
				// wired to a different type throws ClassCastException here.
				Activity activity = (Activity) this.activityProvider.get();
				SlothStringRepository stringRepository = (SlothStringRepository) this.progressProvider.get();
				CoroutineScopes coroutineScopes = (CoroutineScopes) this.coroutineProvider.get();
				DebugInformationDelegate debugInformationDelegate = (DebugInformationDelegate) this.reporterProvider.get();
				SlothActivityHandler activityHandler = (SlothActivityHandler) this.webReporterProvider.get();
				PassportAppInfo appInfo = (PassportAppInfo) this.dependencyProvider.get();
				SlothSslErrorHandler sslErrorHandler = (SlothSslErrorHandler) this.storageProvider.get();
				UrlUseCaseDependencies urlUseCaseDependencies = (UrlUseCaseDependencies) this.paramsProvider.get();
				// The values go into the constructor in the order they were read.
				return new StandaloneSlothComponent(activity, stringRepository, coroutineScopes, debugInformationDelegate, activityHandler, appInfo, sslErrorHandler, urlUseCaseDependencies);

			default:
				// Every provider is asked again, so a provider that is not scoped can hand this
				// branch new instances.
				activity = (Activity) this.activityProvider.get();
				stringRepository = (SlothStringRepository) this.progressProvider.get();
				coroutineScopes = (CoroutineScopes) this.coroutineProvider.get();
				debugInformationDelegate = (DebugInformationDelegate) this.reporterProvider.get();
				activityHandler = (SlothActivityHandler) this.webReporterProvider.get();
				appInfo = (PassportAppInfo) this.dependencyProvider.get();
				sslErrorHandler = (SlothSslErrorHandler) this.storageProvider.get();
				urlUseCaseDependencies = (UrlUseCaseDependencies) this.paramsProvider.get();
				return new UserMenuDependencies(activity, stringRepository, coroutineScopes, debugInformationDelegate, activityHandler, appInfo, sslErrorHandler, urlUseCaseDependencies);
		}
	}
}

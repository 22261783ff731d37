// Kind 2 of com.yandex.passport.internal.push.ProviderFactory: the view-based web sign-in screen's
// view model of fourteen parts (the built sloth/ui/SlothViewModel is the Compose screen's, of four)
// over sloth/ui/{SlothUiState,SlothPageView}, dependencies/SlothInitialParams, webview/WebViewProvider,
// ui/bouncer/sloth/BouncerSlothProviderFactory and R8's le.e_2, in no file (the sloth and bouncer
// parts' folders); nothing makes it. R8 merged it into the class; this stays out of the build
// (README, "Files out of the build").
package com.yandex.passport.internal.push;

import android.app.Activity;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothProviderFactory;
import com.yandex.passport.sloth.dependencies.JsDependencies;
import com.yandex.passport.sloth.ui.PageStateReducer;
import com.yandex.passport.sloth.ui.SlothNetworkStatus;
import com.yandex.passport.sloth.ui.SlothPageView;
import com.yandex.passport.sloth.ui.SlothUiEventSender;
import com.yandex.passport.sloth.ui.SlothUiState;
import com.yandex.passport.sloth.ui.SlothViewModel;
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencyProvider;
import com.yandex.passport.sloth.ui.dependencies.SlothInitialParams;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;
import com.yandex.passport.sloth.ui.webview.WebViewProvider;
import dagger.internal.Provider;

public final class ProviderFactoryUncreated implements Provider {
   public final Provider databaseProvider;
   public final Provider sessionProvider;
   public final Provider contextProvider;
   public final Provider accountsProvider;
   public final Provider dbProvider;
   public final int mode;
   public final Provider utilProvider;
   public final Provider pushProvider;
   public final Provider reporterProvider;
   public final Provider flagsProvider;
   public final Provider communicationProvider;
   public final Provider slothProvider;
   public final Provider experimentsProvider;

   /**
    * Mode 2. Parameters come in a different order from the fields and are stored by name. get()
    * later casts most of them back to SlothDependencyProvider or BouncerSlothProviderFactory, so
    * their runtime types must match those casts.
    */
   public ProviderFactoryUncreated(SlothDependencyProvider databaseProvider, Provider sessionProvider, SlothDependencyProvider utilProvider, Provider contextProvider, SlothDependencyProvider pushProvider, BouncerSlothProviderFactory reporterProvider, Provider accountsProvider, SlothDependencyProvider dbProvider, SlothDependencyProvider flagsProvider, SlothDependencyProvider communicationProvider, SlothDependencyProvider slothProvider, SlothDependencyProvider experimentsProvider) {
      this.mode = 2;
      this.databaseProvider = databaseProvider;
      this.sessionProvider = sessionProvider;
      this.utilProvider = utilProvider;
      this.contextProvider = contextProvider;
      this.pushProvider = pushProvider;
      this.reporterProvider = reporterProvider;
      this.accountsProvider = accountsProvider;
      this.dbProvider = dbProvider;
      this.flagsProvider = flagsProvider;
      this.communicationProvider = communicationProvider;
      this.slothProvider = slothProvider;
      this.experimentsProvider = experimentsProvider;
   }

   @Override
   public final Object get() {
            Activity activity = (Activity) ((SlothDependencyProvider) this.databaseProvider).get();
            SlothUiState uiState = (SlothUiState) this.sessionProvider.get();
            // Created fresh for each view model instead of coming from a provider, so no two view
            // models share a reducer.
            PageStateReducer pageStateReducer = new PageStateReducer();
            SlothStringRepository stringRepository = (SlothStringRepository) ((SlothDependencyProvider) this.utilProvider).get();
            SlothPageView pageView = (SlothPageView) this.contextProvider.get();
            SlothDebugInformationDelegate debugInformationDelegate = (SlothDebugInformationDelegate) ((SlothDependencyProvider) this.pushProvider).get();
            WebViewProvider webViewProvider = (WebViewProvider) ((BouncerSlothProviderFactory) this.reporterProvider).get();
            // Also created on every call rather than taken from a provider.
            com.bumptech.glide.a_2 glideInstance = new com.bumptech.glide.a_2(15);
            SlothUiEventSender eventSender = (SlothUiEventSender) this.accountsProvider.get();
            SlothNetworkStatus networkStatus = (SlothNetworkStatus) ((SlothDependencyProvider) this.dbProvider).get();
            ApplicationDetailsProvider applicationDetails = (ApplicationDetailsProvider) ((SlothDependencyProvider) this.flagsProvider).get();
            SlothInitialParams initialParams = (SlothInitialParams) ((SlothDependencyProvider) this.communicationProvider).get();
            le.e_2 screenValue = (le.e_2) ((SlothDependencyProvider) this.slothProvider).get();
            JsDependencies jsDependencies = (JsDependencies) ((SlothDependencyProvider) this.experimentsProvider).get();
            return new SlothViewModel(activity, uiState, pageStateReducer, stringRepository, pageView, debugInformationDelegate, webViewProvider, glideInstance, eventSender, networkStatus, applicationDetails, initialParams, screenValue, jsDependencies);
   }
}

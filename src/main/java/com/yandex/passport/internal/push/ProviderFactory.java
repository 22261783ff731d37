/*
 * Holds twelve providers and a mode fixed by which constructor ran, and builds one new object per
 * get() call. Mode 0 reads every field once and passes the values straight through, the k-th read
 * becoming the k-th PushSubscriptionManager argument. Mode 1 also reads all twelve, but reorders
 * them for SlothDependencies and converts the flag repository first. Mode 2 reads all twelve and
 * adds two values made inside get(), which gives the view model its fourteen arguments. Each
 * constructor's parameter types decide which casts on the providers themselves will hold.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.DatabaseWrapper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsFlags;
import com.yandex.passport.internal.properties.ClientProperties;
import com.yandex.passport.internal.provider.communication.CommunicationImpl;
import com.yandex.passport.internal.provider.communication.MessageBatch;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.sloth.AuthCookieProvider;
import com.yandex.passport.internal.sloth.BaseUrlProvider;
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider;
import com.yandex.passport.internal.sloth.CookieAuthorizer;
import com.yandex.passport.internal.sloth.SlothAnalyticsParams;
import com.yandex.passport.internal.sloth.SlothHandler;
import com.yandex.passport.internal.sloth.SlothSettings;
import com.yandex.passport.internal.sloth.UrlUseCaseDependencies;
import com.yandex.passport.internal.util.HashUtils;
import com.yandex.passport.sloth.dependencies.SlothDependencies;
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
import sslhandling.SslErrorHandler;
import dagger.internal.Provider;

/**
 * Builds one of three object graphs, chosen by the constructor that was called: mode 0 a
 * PushSubscriptionManager, mode 1 the web sign-in's SlothDependencies, mode 2 a SlothViewModel
 * (the view-based web screen's, of fourteen parts). Field names
 * follow the mode 0 graph only. What a field holds in a given mode is fixed by the cast applied to
 * it in get().
 */
public final class ProviderFactory implements Provider {
   /**
    * The declaration order matches none of the constructors; get() follows each constructor's
    * parameter order instead.
    */
   public final Provider databaseProvider;
   public final Provider sessionProvider;
   public final Provider contextProvider;
   public final Provider accountsProvider;
   public final Provider dbProvider;
   // Selects which object graph get() builds.
   public final int mode;
   public final Provider utilProvider;
   public final Provider pushProvider;
   public final Provider reporterProvider;
   public final Provider flagsProvider;
   public final Provider communicationProvider;
   public final Provider slothProvider;
   public final Provider experimentsProvider;

   /**
    * Mode 1. This differs from the mode 0 constructor only in the eleventh parameter's type and in
    * the order of the last two. Here the ExperimentsFlags comes eleventh and goes to
    * experimentsProvider, and the twelfth goes to slothProvider. An argument whose static type is
    * ExperimentsFlags selects this overload; the same object typed as Provider selects mode 0.
    */
   public ProviderFactory(Provider sessionProvider, Provider contextProvider, Provider accountsProvider, Provider databaseProvider, Provider utilProvider, Provider pushProvider, Provider reporterProvider, Provider dbProvider, Provider flagsProvider, Provider communicationProvider, ExperimentsFlags experimentsProvider, Provider slothProvider) {
      // mode is final and is set only here and in the other two constructors, to 1, 0 or 2, so no
      // instance can hold another value.
      this.mode = 1;
      this.sessionProvider = sessionProvider;
      this.contextProvider = contextProvider;
      this.accountsProvider = accountsProvider;
      this.databaseProvider = databaseProvider;
      this.utilProvider = utilProvider;
      this.pushProvider = pushProvider;
      this.reporterProvider = reporterProvider;
      this.dbProvider = dbProvider;
      this.flagsProvider = flagsProvider;
      this.communicationProvider = communicationProvider;
      this.experimentsProvider = experimentsProvider;
      this.slothProvider = slothProvider;
   }

   /**
    * Mode 0: every parameter is a plain Provider; its eleventh argument later supplies the
    * NotificationManagerHolder and its twelfth the MessageBatch.
    */
   public ProviderFactory(Provider sessionProvider, Provider contextProvider, Provider accountsProvider, Provider databaseProvider, Provider utilProvider, Provider pushProvider, Provider reporterProvider, Provider dbProvider, Provider flagsProvider, Provider communicationProvider, Provider slothProvider, Provider experimentsProvider) {
      this.mode = 0;
      this.sessionProvider = sessionProvider;
      this.contextProvider = contextProvider;
      this.accountsProvider = accountsProvider;
      this.databaseProvider = databaseProvider;
      this.utilProvider = utilProvider;
      this.pushProvider = pushProvider;
      this.reporterProvider = reporterProvider;
      this.dbProvider = dbProvider;
      this.flagsProvider = flagsProvider;
      this.communicationProvider = communicationProvider;
      this.slothProvider = slothProvider;
      this.experimentsProvider = experimentsProvider;
   }

   /**
    * Mode 2: the order differs from the other overloads, for example the first argument goes to
    * databaseProvider and supplies the Activity; the eight SlothDependencyProvider parameters and
    * the one BouncerSlothProviderFactory parameter are what let the default branch cast those
    * fields, while three parameters stay plain Providers.
    */
   public ProviderFactory(SlothDependencyProvider databaseProvider, Provider sessionProvider, SlothDependencyProvider utilProvider, Provider contextProvider, SlothDependencyProvider pushProvider, BouncerSlothProviderFactory reporterProvider, Provider accountsProvider, SlothDependencyProvider dbProvider, SlothDependencyProvider flagsProvider, SlothDependencyProvider communicationProvider, SlothDependencyProvider slothProvider, SlothDependencyProvider experimentsProvider) {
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

   /**
    * Keeps no cache: each call reads the providers again and returns a freshly built object.
    */
   @Override
   public final Object get() {
      // The default branch is reached only with mode 2, the one value the third constructor sets.
      switch(this.mode) {
      case 0:
         {
            // Straight pass-through: for example, sessionProvider, the first argument, yields the
            // ClientProperties that becomes PushSubscriptionManager's first argument.
            ClientProperties properties = (ClientProperties) this.sessionProvider.get();
            PushSubscriber pushSubscriber = (PushSubscriber) this.contextProvider.get();
            SynchronizedAccountProvider accountProvider = (SynchronizedAccountProvider) this.accountsProvider.get();
            DatabaseWrapper databaseWrapper = (DatabaseWrapper) this.databaseProvider.get();
            HashUtils hashUtils = (HashUtils) this.utilProvider.get();
            ActiveNotificationsReader notificationsReader = (ActiveNotificationsReader) this.pushProvider.get();
            AuthEventReporter eventReporter = (AuthEventReporter) this.reporterProvider.get();
            DatabaseHelper databaseHelper = (DatabaseHelper) this.dbProvider.get();
            FlagRepository flagRepository = (FlagRepository) this.flagsProvider.get();
            CommunicationImpl communication = (CommunicationImpl) this.communicationProvider.get();
            NotificationManagerHolder notificationManagerHolder = (NotificationManagerHolder) this.slothProvider.get();
            MessageBatch messageBatch = (MessageBatch) this.experimentsProvider.get();
            // Each call constructs a new manager; whether its parts are shared between calls is
            // left to the providers.
            return new PushSubscriptionManager(properties, pushSubscriber, accountProvider, databaseWrapper, hashUtils, notificationsReader, eventReporter, databaseHelper, flagRepository, communication, notificationManagerHolder, messageBatch);
         }
      case 1:
         {
            // Not a pass-through: reads follow constructor order, but communicationProvider's
            // SlothSettings, read tenth, becomes the sixth SlothDependencies argument, so the four
            // values read just before it each move one place later.
            Context context = (Context) this.sessionProvider.get();
            CoroutineDispatchers dispatchers = (CoroutineDispatchers) this.contextProvider.get();
            CookieAuthorizer cookieAuthorizer = (CookieAuthorizer) this.accountsProvider.get();
            UrlUseCaseDependencies urlUseCaseDependencies = (UrlUseCaseDependencies) this.databaseProvider.get();
            BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.utilProvider.get();
            // In this mode pushProvider yields the FlagRepository, not flagsProvider, which yields
            // the SlothAnalyticsParams.
            FlagRepository flagRepository = (FlagRepository) this.pushProvider.get();
            SlothHandler slothHandler = (SlothHandler) this.reporterProvider.get();
            LanguageProvider languageProvider = (LanguageProvider) this.dbProvider.get();
            SlothAnalyticsParams analyticsParams = (SlothAnalyticsParams) this.flagsProvider.get();
            SlothSettings slothSettings = (SlothSettings) this.communicationProvider.get();
            // The field itself is cast; it holds an ExperimentsFlags whenever mode is 1, because
            // only the mode 1 overload sets that mode and it types this parameter that way.
            AuthCookieProvider authCookieProvider = (AuthCookieProvider) ((ExperimentsFlags) this.experimentsProvider).get();
            ConnectionSnapshotProvider connectionSnapshotProvider = (ConnectionSnapshotProvider) this.slothProvider.get();
            // The web sign-in's host holder (sloth/dependencies/SlothDependencies) in its own order:
            // the settings are its URL checker, the flags its per-flow switches (SlothFlagsMaker), the
            // handler its report delegate, the language its UI language.
            return new SlothDependencies(context, dispatchers, cookieAuthorizer, urlUseCaseDependencies, baseUrlProvider, slothSettings, SlothFlagsMaker.toSlothFlags(flagRepository), slothHandler, languageProvider, analyticsParams, authCookieProvider, connectionSnapshotProvider);
         }
      default:
         {
            // These casts on the providers always hold here: only the mode 2 constructor leads to
            // this branch, and it gave each cast field the matching static type.
            Activity activity = (Activity) ((SlothDependencyProvider) this.databaseProvider).get();
            // sessionProvider, contextProvider and accountsProvider are plain Providers in mode 2,
            // so only their results are cast.
            SlothUiState uiState = (SlothUiState) this.sessionProvider.get();
            // Taken directly rather than from a provider: the reducer is one stateless object,
            // shared by every view model.
            PageStateReducer pageStateReducer = PageStateReducer.INSTANCE;
            SlothStringRepository stringRepository = (SlothStringRepository) ((SlothDependencyProvider) this.utilProvider).get();
            SlothPageView pageView = (SlothPageView) this.contextProvider.get();
            SlothDebugInformationDelegate debugInformationDelegate = (SlothDebugInformationDelegate) ((SlothDependencyProvider) this.pushProvider).get();
            WebViewProvider webViewProvider = (WebViewProvider) ((BouncerSlothProviderFactory) this.reporterProvider).get();
            // Built anew on each call instead of coming from a field, so no two view models from
            // this factory share this argument.
            com.bumptech.glide.a_2 glideInstance = new com.bumptech.glide.a_2(15);
            SlothUiEventSender eventSender = (SlothUiEventSender) this.accountsProvider.get();
            SlothNetworkStatus networkStatus = (SlothNetworkStatus) ((SlothDependencyProvider) this.dbProvider).get();
            ApplicationDetailsProvider applicationDetails = (ApplicationDetailsProvider) ((SlothDependencyProvider) this.flagsProvider).get();
            SlothInitialParams initialParams = (SlothInitialParams) ((SlothDependencyProvider) this.communicationProvider).get();
            SslErrorHandler screenValue = (SslErrorHandler) ((SlothDependencyProvider) this.slothProvider).get();
            JsDependencies jsDependencies = (JsDependencies) ((SlothDependencyProvider) this.experimentsProvider).get();
            // Fourteen arguments from twelve fields: the third and eighth are produced in this
            // branch, and every other position takes the next field in mode 2 constructor order.
            return new SlothViewModel(activity, uiState, pageStateReducer, stringRepository, pageView, debugInformationDelegate, webViewProvider, glideInstance, eventSender, networkStatus, applicationDetails, initialParams, screenValue, jsDependencies);
         }
      }
   }
}

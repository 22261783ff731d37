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
import dagger.internal.Provider;

/**
 * Builds one of three object graphs, chosen by the constructor that was called: mode 0 a
 * PushSubscriptionManager, mode 1 the web sign-in's SlothDependencies, mode 2 a SlothViewModel
 * (out of the build: ProviderFactoryUncreated.java). Field names
 * follow the mode 0 graph only. What a field holds in a given mode is fixed by the cast applied to
 * it in get().
 */
public final class ProviderFactory implements Provider {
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
    * Mode 0. The eleventh argument is stored in slothProvider and the twelfth in
    * experimentsProvider, the reverse of the mode 1 constructor.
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

   @Override
   public final Object get() {
      switch(this.mode) {
      case 0:
         {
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
            return new PushSubscriptionManager(properties, pushSubscriber, accountProvider, databaseWrapper, hashUtils, notificationsReader, eventReporter, databaseHelper, flagRepository, communication, notificationManagerHolder, messageBatch);
         }
      case 1:
         {
            Context context = (Context) this.sessionProvider.get();
            CoroutineDispatchers dispatchers = (CoroutineDispatchers) this.contextProvider.get();
            CookieAuthorizer cookieAuthorizer = (CookieAuthorizer) this.accountsProvider.get();
            UrlUseCaseDependencies urlUseCaseDependencies = (UrlUseCaseDependencies) this.databaseProvider.get();
            BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.utilProvider.get();
            FlagRepository flagRepository = (FlagRepository) this.pushProvider.get();
            SlothHandler slothHandler = (SlothHandler) this.reporterProvider.get();
            LanguageProvider languageProvider = (LanguageProvider) this.dbProvider.get();
            SlothAnalyticsParams analyticsParams = (SlothAnalyticsParams) this.flagsProvider.get();
            SlothSettings slothSettings = (SlothSettings) this.communicationProvider.get();
            // Only the mode 1 constructor guarantees this field is an ExperimentsFlags, which is
            // why the cast is made in this branch.
            AuthCookieProvider authCookieProvider = (AuthCookieProvider) ((ExperimentsFlags) this.experimentsProvider).get();
            ConnectionSnapshotProvider connectionSnapshotProvider = (ConnectionSnapshotProvider) this.slothProvider.get();
            // The web sign-in's host holder (sloth/dependencies/SlothDependencies) in its own order:
            // the settings are its URL checker, the flags its per-flow switches (SlothFlagsMaker), the
            // handler its report delegate, the language its UI language.
            return new SlothDependencies(context, dispatchers, cookieAuthorizer, urlUseCaseDependencies, baseUrlProvider, slothSettings, SlothFlagsMaker.toSlothFlags(flagRepository), slothHandler, languageProvider, analyticsParams, authCookieProvider, connectionSnapshotProvider);
         }
      // Kind 2 (the view-based web screen's view model of fourteen parts) stands in
      // ProviderFactoryUncreated.java: its classes are in no built file.
      default:
         throw new IllegalArgumentException("kind " + this.mode);
      }
   }
}

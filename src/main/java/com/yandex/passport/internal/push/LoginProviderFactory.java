/*
 * Turns eighteen stored providers into one newly built object per get() call, either a PushService
 * or a BouncerRenderer. The constructor only records the providers and the mode; nothing is
 * resolved until get(). In both branches the fields are consumed positionally: the k-th
 * constructor argument feeds the k-th parameter of the object being built, so the flag repository
 * is the 11th argument of PushService but the 15th of BouncerRenderer. Every provider is read once
 * per call, except that the renderer branch wraps dispatchersProvider in a Lazy instead of reading
 * it. A provider of the wrong type fails with ClassCastException inside get().
 */
package com.yandex.passport.internal.push;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsTracker;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.Push2faCodeRequestExecutor;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.mappers.ResponseMapper;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.PushEventReporter;
import com.yandex.passport.internal.report.reporters.SubscriptionReporter;
import com.yandex.passport.internal.usecase.AccountUseCase;
import com.yandex.passport.internal.properties.BouncerProperties;
import com.yandex.passport.internal.report.TimeTracker;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.BouncerRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerUi;
import com.yandex.passport.internal.ui.bouncer.chooser.AccountChooserSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter;
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.BasicLoadingBinder;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingBackgroundSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothController;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothProviderFactory;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothSlab;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Builds a PushService when mode is 0 and a BouncerRenderer for any other mode. The caller picks
 * the mode directly. Field names match the mode 0 graph only. In the
 * other mode each field holds whatever its cast in get() expects; for example, contextProvider
 * supplies an Activity.
 */
public final class LoginProviderFactory implements Provider {
   // Selects which object graph get() builds.
   public final int mode;
   /**
    * In mode 0 it yields a Context, passed first to PushService; a provider that yields a Context
    * that is not an Activity would still work there but would fail the Activity cast in the other
    * mode.
    */
   public final Provider contextProvider;
   public final Provider accountsProvider;
   public final Provider eventReporterProvider;
   public final Provider pushReporterProvider;
   public final Provider analyticsProvider;
   public final Provider applicationDetailsProvider;
   public final Provider pushSubscriberProvider;
   public final Provider codeRequestProvider;
   public final Provider notificationsReaderProvider;
   /**
    * Mode 0 calls get() on it directly; the other mode hands it to DoubleCheck.lazy, whose Lazy
    * calls get() at most once and returns that cached value afterwards.
    */
   public final Provider dispatchersProvider;
   public final Provider flagsProvider;
   public final Provider mapperProvider;
   public final Provider notificationFactoryProvider;
   public final Provider notificationPresenterProvider;
   public final Provider messageHandlerProvider;
   public final Provider pushSenderProvider;
   public final Provider useCaseProvider;
   public final Provider subscriptionReporterProvider;

   /**
    * Calls no provider and checks nothing, so a null provider only surfaces as a
    * NullPointerException when get() reads it.
    */
   public LoginProviderFactory(Provider contextProvider, Provider accountsProvider, Provider eventReporterProvider, Provider pushReporterProvider, Provider analyticsProvider, Provider applicationDetailsProvider, Provider pushSubscriberProvider, Provider codeRequestProvider, Provider notificationsReaderProvider, Provider dispatchersProvider, Provider flagsProvider, Provider mapperProvider, Provider notificationFactoryProvider, Provider notificationPresenterProvider, Provider messageHandlerProvider, Provider pushSenderProvider, Provider useCaseProvider, Provider subscriptionReporterProvider, int mode) {
      this.mode = mode;
      this.contextProvider = contextProvider;
      this.accountsProvider = accountsProvider;
      this.eventReporterProvider = eventReporterProvider;
      this.pushReporterProvider = pushReporterProvider;
      this.analyticsProvider = analyticsProvider;
      this.applicationDetailsProvider = applicationDetailsProvider;
      this.pushSubscriberProvider = pushSubscriberProvider;
      this.codeRequestProvider = codeRequestProvider;
      this.notificationsReaderProvider = notificationsReaderProvider;
      this.dispatchersProvider = dispatchersProvider;
      this.flagsProvider = flagsProvider;
      this.mapperProvider = mapperProvider;
      this.notificationFactoryProvider = notificationFactoryProvider;
      this.notificationPresenterProvider = notificationPresenterProvider;
      this.messageHandlerProvider = messageHandlerProvider;
      this.pushSenderProvider = pushSenderProvider;
      this.useCaseProvider = useCaseProvider;
      this.subscriptionReporterProvider = subscriptionReporterProvider;
   }

   /**
    * Keeps no cache: each call reads the providers again, so two calls return two distinct
    * objects.
    */
   @Override
   public final Object get() {
      // Only 0 is matched; every other int, negative values included, takes the renderer branch.
      switch(this.mode) {
      case 0:
         {
            // Each value is cast to the exact PushService parameter type before construction, so
            // one provider of the wrong type aborts the whole build before any PushService exists.
            Context context = (Context) this.contextProvider.get();
            SynchronizedAccountProvider accountProvider = (SynchronizedAccountProvider) this.accountsProvider.get();
            AuthEventReporter eventReporter = (AuthEventReporter) this.eventReporterProvider.get();
            PushEventReporter pushReporter = (PushEventReporter) this.pushReporterProvider.get();
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsProvider.get();
            ApplicationDetailsProvider applicationDetails = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
            PushSubscriber pushSubscriber = (PushSubscriber) this.pushSubscriberProvider.get();
            Push2faCodeRequestExecutor codeRequestExecutor = (Push2faCodeRequestExecutor) this.codeRequestProvider.get();
            ActiveNotificationsReader notificationsReader = (ActiveNotificationsReader) this.notificationsReaderProvider.get();
            CoroutineDispatchers dispatchers = (CoroutineDispatchers) this.dispatchersProvider.get();
            FlagRepository flagRepository = (FlagRepository) this.flagsProvider.get();
            ResponseMapper responseMapper = (ResponseMapper) this.mapperProvider.get();
            PushNotificationFactory notificationFactory = (PushNotificationFactory) this.notificationFactoryProvider.get();
            PushNotificationPresenter notificationPresenter = (PushNotificationPresenter) this.notificationPresenterProvider.get();
            PushMessageHandler messageHandler = (PushMessageHandler) this.messageHandlerProvider.get();
            PushSender pushSender = (PushSender) this.pushSenderProvider.get();
            AccountUseCase useCase = (AccountUseCase) this.useCaseProvider.get();
            SubscriptionReporter subscriptionReporter = (SubscriptionReporter) this.subscriptionReporterProvider.get();
            // A new PushService on every call; whether its dependencies are shared between calls
            // is decided by the providers, not by this factory.
            return new PushService(context, accountProvider, eventReporter, pushReporter, analyticsTracker, applicationDetails, pushSubscriber, codeRequestExecutor, notificationsReader, dispatchers, flagRepository, responseMapper, notificationFactory, notificationPresenter, messageHandler, pushSender, useCase, subscriptionReporter);
         }
      default:
         {
            // The same fields are reused with other meanings: accountsProvider now yields the
            // BouncerSlothController and eventReporterProvider the BouncerModel, still in argument
            // order.
            Activity activity = (Activity) this.contextProvider.get();
            BouncerSlothController slothController = (BouncerSlothController) this.accountsProvider.get();
            BouncerModel bouncerModel = (BouncerModel) this.eventReporterProvider.get();
            BouncerUi bouncerUi = (BouncerUi) this.pushReporterProvider.get();
            RoundaboutSlab roundaboutSlab = (RoundaboutSlab) this.analyticsProvider.get();
            BasicLoadingBinder loadingSlab = (BasicLoadingBinder) this.applicationDetailsProvider.get();
            LoadingView loadingUi = (LoadingView) this.pushSubscriberProvider.get();
            ErrorPresenter errorSlab = (ErrorPresenter) this.codeRequestProvider.get();
            FallbackSlab fallbackSlab = (FallbackSlab) this.notificationsReaderProvider.get();
            // Unlike the other providers, dispatchersProvider is not read here. It is passed on
            // through DoubleCheck.lazy, so this branch does not call its get() during the build.
            dagger.Lazy lazyDependency = DoubleCheck.lazy(this.dispatchersProvider);
            ErrorScreenView errorUi = (ErrorScreenView) this.flagsProvider.get();
            LoadingBackgroundSlab backgroundSlab = (LoadingBackgroundSlab) this.mapperProvider.get();
            BouncerReporter bouncerReporter = (BouncerReporter) this.notificationFactoryProvider.get();
            TimeTracker timeTracker = (TimeTracker) this.notificationPresenterProvider.get();
            // The renderer's FlagRepository comes from messageHandlerProvider, not flagsProvider,
            // which here yields the ErrorScreenView; when rewiring, follow positions, not names.
            FlagRepository flagRepository = (FlagRepository) this.messageHandlerProvider.get();
            BouncerProperties properties = (BouncerProperties) this.pushSenderProvider.get();
            AccountChooserSlab chooserSlab = (AccountChooserSlab) this.useCaseProvider.get();
            // Here the provider itself is cast, so subscriptionReporterProvider must be a
            // BouncerSlothProviderFactory; any other Provider throws ClassCastException before its
            // get() is reached.
            SlothSlab slothSlab = (SlothSlab) ((BouncerSlothProviderFactory) this.subscriptionReporterProvider).get();
            // Each call makes a fresh Lazy for dispatchersProvider unless that provider already is
            // a Lazy, which DoubleCheck.lazy returns as is; otherwise the cached value belongs to
            // one renderer only.
            return new BouncerRenderer(activity, slothController, bouncerModel, bouncerUi, roundaboutSlab, loadingSlab, loadingUi, errorSlab, fallbackSlab, lazyDependency, errorUi, backgroundSlab, bouncerReporter, timeTracker, flagRepository, properties, chooserSlab, slothSlab);
         }
      }
   }
}

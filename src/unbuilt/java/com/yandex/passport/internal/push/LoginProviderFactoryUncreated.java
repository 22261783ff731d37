// The bouncer's renderer kind (any mode but 0) of com.yandex.passport.internal.push.LoginProviderFactory:
// the first commit's BouncerRenderer of eighteen parts (the activity, the bouncer's sloth controller,
// model and UI, the roundabout, loading, error, fallback, background, chooser and sloth slabs, the
// loading and error UIs, its reporter, time tracker, flags and properties); ten of those slabs and
// views are in no file (ui/bouncer: the bouncer part's folder), and the built BouncerRenderer takes
// the activity, model, wish source, properties and component and makes its slabs itself. Nothing
// makes it. R8 merged it into the class; this stays out of the build (README, "Files out of the build").
package com.yandex.passport.internal.push;

import android.app.Activity;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.BouncerProperties;
import com.yandex.passport.internal.report.TimeTracker;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.BouncerRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerUi;
import com.yandex.passport.internal.ui.bouncer.chooser.AccountChooserSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorUi;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingBackgroundSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothController;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothProviderFactory;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothSlab;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class LoginProviderFactoryUncreated implements Provider {
   public final Provider contextProvider;
   public final Provider accountsProvider;
   public final Provider eventReporterProvider;
   public final Provider pushReporterProvider;
   public final Provider analyticsProvider;
   public final Provider applicationDetailsProvider;
   public final Provider pushSubscriberProvider;
   public final Provider codeRequestProvider;
   public final Provider notificationsReaderProvider;
   public final Provider dispatchersProvider;
   public final Provider flagsProvider;
   public final Provider mapperProvider;
   public final Provider notificationFactoryProvider;
   public final Provider notificationPresenterProvider;
   public final Provider messageHandlerProvider;
   public final Provider pushSenderProvider;
   public final Provider useCaseProvider;
   public final Provider subscriptionReporterProvider;

   public LoginProviderFactoryUncreated(Provider contextProvider, Provider accountsProvider, Provider eventReporterProvider, Provider pushReporterProvider, Provider analyticsProvider, Provider applicationDetailsProvider, Provider pushSubscriberProvider, Provider codeRequestProvider, Provider notificationsReaderProvider, Provider dispatchersProvider, Provider flagsProvider, Provider mapperProvider, Provider notificationFactoryProvider, Provider notificationPresenterProvider, Provider messageHandlerProvider, Provider pushSenderProvider, Provider useCaseProvider, Provider subscriptionReporterProvider) {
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

   @Override
   public final Object get() {
            // Here contextProvider must supply an Activity, whereas mode 0 only needs a Context.
            Activity activity = (Activity) this.contextProvider.get();
            BouncerSlothController slothController = (BouncerSlothController) this.accountsProvider.get();
            BouncerModel bouncerModel = (BouncerModel) this.eventReporterProvider.get();
            BouncerUi bouncerUi = (BouncerUi) this.pushReporterProvider.get();
            RoundaboutSlab roundaboutSlab = (RoundaboutSlab) this.analyticsProvider.get();
            LoadingSlab loadingSlab = (LoadingSlab) this.applicationDetailsProvider.get();
            LoadingUi loadingUi = (LoadingUi) this.pushSubscriberProvider.get();
            ErrorSlab errorSlab = (ErrorSlab) this.codeRequestProvider.get();
            FallbackSlab fallbackSlab = (FallbackSlab) this.notificationsReaderProvider.get();
            // Unlike the other providers, dispatchersProvider is not read here. It is passed on
            // through DoubleCheck.lazy, so this branch does not call its get() during the build.
            Fa.a_2 lazyDependency = DoubleCheck.lazy(this.dispatchersProvider);
            ErrorUi errorUi = (ErrorUi) this.flagsProvider.get();
            LoadingBackgroundSlab backgroundSlab = (LoadingBackgroundSlab) this.mapperProvider.get();
            BouncerReporter bouncerReporter = (BouncerReporter) this.notificationFactoryProvider.get();
            TimeTracker timeTracker = (TimeTracker) this.notificationPresenterProvider.get();
            // In this branch messageHandlerProvider supplies the FlagRepository, while in mode 0
            // flagsProvider does.
            FlagRepository flagRepository = (FlagRepository) this.messageHandlerProvider.get();
            BouncerProperties properties = (BouncerProperties) this.pushSenderProvider.get();
            AccountChooserSlab chooserSlab = (AccountChooserSlab) this.useCaseProvider.get();
            // This field must itself be a BouncerSlothProviderFactory, not merely return one, or
            // the cast throws ClassCastException.
            SlothSlab slothSlab = (SlothSlab) ((BouncerSlothProviderFactory) this.subscriptionReporterProvider).get();
            return new BouncerRenderer(activity, slothController, bouncerModel, bouncerUi, roundaboutSlab, loadingSlab, loadingUi, errorSlab, fallbackSlab, lazyDependency, errorUi, backgroundSlab, bouncerReporter, timeTracker, flagRepository, properties, chooserSlab, slothSlab);
   }
}

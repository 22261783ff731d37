package app.presenter;

import A0.v_2;

import app.dispatch4.BasePresenter;

import app.di.factory.MultiFunctionAdapter;

import io.reactivex.functions.Action;

import app.rx.CombinedSource;

import app.statusbar.StatusBarController;

import scope.SubscriptionScope;
import io.reactivex.internal.functions.Functions;

public abstract class LifecyclePresenter extends BasePresenter {
  public abstract StatusBarController createViewState();
  public abstract void handleLifecycleEvent(SubscriptionScope scope);


  public LifecyclePresenter(Object target) {
    super(target);
  }

  /**
   * Final, so every subclass gets this status bar wiring before its own handleLifecycleEvent runs
   * on the same scope.
   */
  @Override
  public final void render(SubscriptionScope scope) {
    v_2 innerAdapter = new v_2(1, this, LifecyclePresenter.class, "adjustStatusBar", "adjustStatusBar(Lru/yandex/metro/utils/architecture/BasePresenter$Lifecycle$Event;)V", 0, 15);
    MultiFunctionAdapter adapter = new MultiFunctionAdapter(28, innerAdapter);
    q7.d_2 handler = io.reactivex.internal.functions.Functions.emptyConsumer();
    Action action = Functions.EMPTY_ACTION;
    // Added to the scope before handleLifecycleEvent, so this source is registered ahead of
    // anything the subclass adds.
    scope.add(new CombinedSource(this.intents, adapter, handler, action));
    handleLifecycleEvent(scope);
  }

}

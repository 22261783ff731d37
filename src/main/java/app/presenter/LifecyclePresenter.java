/*
 * Abstract presenter that ties a status-bar controller to the lifecycle. themeModes returns
 * whatever the subclass builds in createViewState. bind subscribes a function reference named
 * adjustStatusBar to the intents stream, hands that subscription to the scope, and then lets the
 * subclass add its own bindings through handleLifecycleEvent.
 */
package app.presenter;

import app.binding.BindScope;
import app.dispatch.FunctionReferenceAdapter;
import app.dispatch4.BasePresenter;
import app.statusbar.StatusBarController;
import themed.ThemedPresenter;

public abstract class LifecyclePresenter<S> extends BasePresenter<S> implements ThemedPresenter {
  public abstract StatusBarController createViewState();
  public abstract void handleLifecycleEvent(BindScope scope);


  public LifecyclePresenter(S target) {
    super(target);
  }

  @Override
  public StatusBarController themeModes() {
    return createViewState();
  }

  @Override
  public final void bind(BindScope scope) {
    FunctionReferenceAdapter adjustStatusBar = new FunctionReferenceAdapter(1, this, LifecyclePresenter.class, "adjustStatusBar", "adjustStatusBar(Lru/yandex/metro/utils/architecture/BasePresenter$Lifecycle$Event;)V", 0, 15);
    // The subscription is handed to the scope rather than kept here, so this presenter holds no
    // reference to it.
    scope.add(getIntents().subscribe(adjustStatusBar::invoke));
    // Subclass bindings run only after the status-bar subscription is registered.
    handleLifecycleEvent(scope);
  }

}

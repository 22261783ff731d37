package scheme.view

import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Scheduler
import ui.lifecycle2.ActivityScope as LifecycleProvider

class SchemeComponentHolder(preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
                            lifecycleProvider: LifecycleProvider,
                            mainThreadScheduler: Scheduler) {
  val mainThreadScheduler = mainThreadScheduler
  /**
   * Only the activity's lifecycle events are kept, and the provider itself is not stored.
   */
  val lifecycle = lifecycleProvider.activityFlow
  /**
   * Each scheme state goes through SelectorFunction kind 0, which reads schemeInfoService from a
   * SchemeHolder.
   */
  val schemeComponentSource = preferredSchemeComponentProvider.schemeState.map { SelectorFunction(0).apply(it!!) }
}

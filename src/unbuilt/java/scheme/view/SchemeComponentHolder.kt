package scheme.view

import app.scheme2.PreferredSchemeComponentProvider
import flow.MappedFlow
import io.reactivex.Scheduler
import ui.lifecycle2.LifecycleProvider

class SchemeComponentHolder(preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
                            lifecycleProvider: LifecycleProvider,
                            mainThreadScheduler: Scheduler) {
  val mainThreadScheduler = mainThreadScheduler
  /**
   * Only the binder is kept, and the provider itself is not stored.
   */
  val lifecycle = lifecycleProvider.binder
  /**
   * Each scheme state goes through SelectorFunction kind 0, which reads schemeInfoService from a
   * SchemeHolder.
   */
  val schemeComponentSource = MappedFlow(preferredSchemeComponentProvider.schemeState,
                                         SelectorFunction(0), 4)
}

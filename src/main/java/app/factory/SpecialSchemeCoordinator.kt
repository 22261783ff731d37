package app.factory

import androidx.lifecycle.Lifecycle
import app.di3.SchemeHolder
import app.fragment.backstack.BackStackController
import app.rx.replayLatest
import app.metro.scheme2.SchemeId
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.StationId
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeComponentProvider
import scheme.SchemeRepository
import app.scheme3.SchemeUpdateManager
import startup.StartupConfigParser
import ui.lifecycle2.ActivityScope
import app.ui.lifecycle2.between
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SpecialSchemeCoordinator internal constructor(
  preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
  schemeComponentProvider: SchemeComponentProvider,
  internal val schemeRepository: SchemeRepository,
  lifecycleProvider: ActivityScope,
  private val startupController: StartupConfigParser,
  private val fragmentBackStack: BackStackController,
  internal val updateSessionsManager: SchemeUpdateManager,
) {

  /**
   * Each matching change ends the current scheme update session (obtainScheme).
   * switchMapCompletable cancels an unfinished one when another change arrives.
   */
  init {
    // Reacts when the special scheme screen is in the back stack while the scheme screen is not.
    fragmentBackStack.historyChanges
      .filter { specialScheme(it) }
      .filter { scheme(it) }
      .switchMapCompletable { obtainScheme(it) }
      .subscribe()
  }

  /**
   * Created without an initial value, so subscribers receive nothing until the first id is pushed.
   */
  internal val selectedSchemeSubject = BehaviorSubject.create<SchemeId>()

  private val specialSchemeEvents = PublishSubject.create<Unit>()

  /** The station shown picked on the special scheme (SpecialSchemePresenter); none at first. */
  internal val backStackSubject: BehaviorSubject<Optional<StationId>> = BehaviorSubject.createDefault(None)

  /**
   * The selected special scheme's component (SchemeHolder). distinctUntilChanged stops a repeated
   * id from re-observing the same component.
   */
  internal val schemeComponents: Observable<SchemeHolder> =
    schemeComponentProvider.observeScheme(selectedSchemeSubject.distinctUntilChanged()).replayLatest()

  /**
   * The selected special scheme's components (SpecialSchemePresenter keeps the [active] ones),
   * scoped by between() to the ON_START and ON_STOP events.
   */
  internal val sessionsObservable: Observable<*> =
    lifecycleProvider.activityFlow.between(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP) {
      schemeComponents
    }

  companion object {
    /**
     * True when any SchemeCode's code is among the aliases. An empty alias list always gives
     * false.
     */
    fun hasSpecialScheme(schemeSummary: SchemeInfo): Boolean =
      SchemeCode.values().map { it.code }.any { schemeSummary.aliases2.contains(it) }
  }
}

package app.factory

import app.fragment.backstack.BackStackState
import app.fragment.backstack.hasTag
import app.di3.SchemeHolder
import app.scheme5.SchemeAdScreen
import app.scheme.special.SpecialSchemeScreen
import app.metro.scheme2.SchemeListWrapper
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Compares against the latest selected id, which is null until one is set, so this is false before
 * any selection.
 */
val SpecialSchemeCoordinator.active
  get() = { specialScheme: SchemeHolder ->
    specialScheme.scheme.id == selectedSchemeSubject.value
  }
/**
 * True when the back stack holds a SpecialSchemeScreen entry, matched by JVM class name.
 */
val SpecialSchemeCoordinator.specialScheme
  get() = { backStack: BackStackState ->
    backStack.hasTag(SpecialSchemeScreen::class.java.name)
  }
val SpecialSchemeCoordinator.selectedScheme
  get() = { specialScheme: SchemeCode ->
    // The scheme whose aliases hold the special scheme's code, from the scheme list.
    schemeRepository.observeSchemeList().firstElement()
      .flatMap { list ->
        SchemeListWrapper(list).getSchemes().firstOrNull { specialScheme.code in it.aliases2 }
          ?.let { Maybe.just(it) } ?: Maybe.empty()
      }
      .toObservable()
      .map { scheme -> specialScheme to scheme }
  }
/**
 * True when no scheme screen (SchemeAdScreen) entry is in the back stack.
 */
val SpecialSchemeCoordinator.scheme
  get() = { backStack: BackStackState ->
    !backStack.hasTag(SchemeAdScreen::class.java.name)
  }
/**
 * The back-stack state is ignored; each call only ends the current update session (the scheme
 * screen's), so that the special scheme's own one starts afresh.
 */
val SpecialSchemeCoordinator.obtainScheme
  get() = { _: BackStackState ->
    Completable.fromAction { updateSessionsManager.reset() }
  }

/**
 * The coordinator's lambdas above as one function (R8-merged); [kind] 0 is [active].
 */
class SpecialSchemeMapper(private val coordinator: SpecialSchemeCoordinator, private val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> coordinator.active(p1 as SchemeHolder)
    else -> throw IllegalArgumentException("SpecialSchemeMapper kind $kind")
  }
}

package app.factory

import app.fragment.backstack.BackStackState
import app.fragment.backstack.hasTag
import app.di3.SchemeHolder
import app.scheme5.SchemeAdScreen
import app.scheme.special.SpecialSchemeScreen
import app.scheme2.findScheme
import app.startup.StartupState
import io.reactivex.Completable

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
val SpecialSchemeCoordinator.preferredComponentsOnStartup
  get() = { _: StartupState ->
    preferredComponents
  }
val SpecialSchemeCoordinator.selectedScheme
  get() = { specialScheme: SchemeCode ->
    schemeRepository.findScheme(specialScheme.code)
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
 * The back-stack state is ignored; each call only resumes update sessions.
 */
val SpecialSchemeCoordinator.obtainScheme
  get() = { _: BackStackState ->
    Completable.fromAction { updateSessionsManager.resume() }
  }

package screens

import app.fragment.backstack.StackEntry
import screens.ArgumentsFragment.ScreenArgs
import selection.SelectionState
import session.SessionConfig

/**
 * The back stack entry of the screen named [name] (SwitchLambda 12's TargetScreen) with its
 * selection, arguments and session settings; its screen is not in the project. No createFragment:
 * StackEntry's must return a fragment and the project holds no TargetScreen's, so showing this entry ends
 * in StackEntry's own NotImplementedError.
 */
class ScreenEntry(
    name: String,
    val state: SelectionState,
    val args: ScreenArgs,
    val config: SessionConfig,
) : StackEntry(name, null, null)

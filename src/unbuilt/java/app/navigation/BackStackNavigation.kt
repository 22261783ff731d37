package app.navigation

import app.fragment.backstack.BackStackState
import app.map.PanelAction

/** The routes list card over the scheme, once From and To are set (PanelAction 13). */
internal fun BackStackState.openRouteList(): BackStackState = PanelAction(13).invoke(this) as BackStackState

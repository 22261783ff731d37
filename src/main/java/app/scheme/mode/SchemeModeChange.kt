package app.scheme.mode

import app.schememode.SchemeMode

/** A change of the scheme screen's mode, as its list store keeps them (SchemeFunctionDispatcher 0, 2). */
data class SchemeModeChange(val type: SchemeModeType)

typealias SchemeModeType = SchemeMode

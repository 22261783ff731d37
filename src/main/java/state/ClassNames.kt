package state

/**
 * A state that a row shows beside its data, such as a station's working state (opening or closing
 * soon); each kind of state is a subclass.
 */
abstract class ClassNames

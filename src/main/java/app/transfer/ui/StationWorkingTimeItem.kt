/*
 * List item holding a station's opening and closing time strings.
 */
package app.transfer.ui

data class StationWorkingTimeItem(val opening: String, val closing: String) : ListItem

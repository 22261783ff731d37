/*
 * List item for a station alert, with its title, description and alerts.
 */
package app.transfer.ui

data class StationAlertItem(
    val title: String,
    val description: String,
    val alerts: List<*>
) : ListItem

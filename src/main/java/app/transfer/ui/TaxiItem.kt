package app.transfer.ui

import org.joda.time.Duration

/**
 * Элемент с временем ожидания такси
 */
data class TaxiItem(val waitingTime: Duration?) : ListItem

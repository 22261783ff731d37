package rateapp

import androidx.annotation.StringRes

/** What the rate-app dialog shows: the text of its action button. */
data class CardSheetState(@StringRes val textRes: Int)

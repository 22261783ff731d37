// The cases of app.dispatch5.SchemeDiffCallback's areContentsTheSame that nothing in the program
// creates (no SchemeDiffCallback(old, new, caseIndex) names them): the older scheme chooser rows
// (app.chooser.scheme), classes found nowhere. This stays out of the build (README, "Files out of
// the build").
package app.dispatch5

import app.chooser.scheme.ChooserItem

internal fun uncreatedContentsTheSame(oldList: List<*>, newList: List<*>, caseIndex: Int, oldPosition: Int, newPosition: Int): Boolean =
        when (caseIndex) {
            2 -> {
                val oldValue = oldList[oldPosition] as ChooserItem
                val newValue = newList[newPosition] as ChooserItem
                // Same rule as case 0 for the ChooserItem types: schemes compare by schemeId,
                // headers by countryCode, anything else by equals.
                if (oldValue::class.java == newValue::class.java) {
                    when(oldValue) {
                        is app.chooser.scheme.SchemeItem -> (oldValue).schemeId == (newValue as app.chooser.scheme.SchemeItem).schemeId
                        is app.chooser.scheme.HeaderItem ->  oldValue.countryCode == (newValue as app.chooser.scheme.HeaderItem).countryCode
                        else -> oldValue == newValue
                    }
                } else {
                    false
                }
            }
            else -> throw IllegalArgumentException("No case $caseIndex")
        }

package app.util3

import android.content.res.Resources
import java.util.concurrent.TimeUnit

fun getTimeLeftText(resources: Resources, timeLeftInMillis: Long): String {
    val unit = TimeUnit.MILLISECONDS
    val days = unit.toDays(timeLeftInMillis)
    // Minutes are counted from what is left after whole days, so hours fold into minutes. Example:
    // 90 minutes shows as 90 minutes, not 1 hour 30.
    val minutes = unit.toMinutes(timeLeftInMillis - TimeUnit.DAYS.toMillis(days))

    return if (days > 0)
        resources.getQuantityString(2131820544, days.toInt(), days.toInt())
    else
        if (minutes > 0)
            // Days take precedence over minutes; under one minute, and for negative input, the
            // fallback string is used.
            resources.getQuantityString(2131820565, minutes.toInt(), minutes.toInt())
        else
            resources.getString(2131952644)
}

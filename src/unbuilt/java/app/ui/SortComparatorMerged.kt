// The kinds of app.ui.SortComparator that read libraries' internals and classes not here (Play
// services' activities, recycler views' items, badges, sessions, ...): the libraries' own orderings
// that R8 merged into the class. Nothing in the program makes them, so this stays out of the build
// (README, "Files out of the build"). The sign-in library's account orderings (17-21 and the class's
// companion) are in the class.
package app.ui

import android.view.View
import androidx.recyclerview.widget.E_2
import androidx.recyclerview.widget.s_2
import alpha.AlphaEntry
import app.error.wrap.PropertyValue
import app.parcel.creators2.Checks
import com.google.android.gms.location.DetectedActivity
import flags.FlagEntry
import header.HeaderEntry
import java.util.WeakHashMap
import metrics.CountEntry
import metrics.WeightEntry
import priority.PriorityItem
import ranking.RankedItem
import service.ServiceSession
import session.NamedSession
import session.SessionOrder
import strings.StringBuilderHelper
import kotlin.Pair
import viewcompat.AccessibilityHelper
import viewcompat.ViewCompatHelper

/**
 * Selects an ordering by the same kind as compare. Any kind without its own branch here, including
 * those that compare handles, reaches the Pair branch and fails unless both arguments are pairs.
 */
internal fun SortComparator.libraryCompare(o: Any?, o1: Any?): Int {
        return when (kind) {
            0 -> {
                // Ascending by position.
                o as BadgeLayoutSetup
                o1 as BadgeLayoutSetup
                o.position - o1.position
            }

            1 -> {

                o as View
                o1 as View

                // Both views' layout params must be RemoteCommandService. Unpinned views come
                // before pinned ones, and ties sort by ascending position. For example, unpinned
                // against pinned gives -1.
                val layoutParams = o.layoutParams as RemoteCommandService
                val layoutParams2 = o1.layoutParams as RemoteCommandService

                val allMenuItems1 = layoutParams.pinned
                val allMenuItems2 = layoutParams2.pinned

                when {

                    allMenuItems1 != allMenuItems2 -> if (!allMenuItems1) -1 else 1
                    else -> layoutParams.position - layoutParams2.position

                }
            }

            2 -> {

                val entry1 = o as AlphaEntry
                val entry2 = o1 as AlphaEntry

                // Ascending by alpha.
                var alpha1 = entry1.alpha
                var alpha2 = entry2.alpha

                alpha1 compareTo alpha2

            }

            3 -> {

                o as FlagEntry
                o1 as FlagEntry

                // false sorts before true.
                var z1: Boolean = o.flag
                var z2: Boolean = o1.flag

                z1 compareTo z2

            }

            6 -> {

                o as HeaderEntry
                o1 as HeaderEntry

                // Ascending by content header height.
                var actualContentHeaderHeight1 = o.contentHeaderHeight
                var actualContentHeaderHeight2 = o1.contentHeaderHeight

                actualContentHeaderHeight1 - actualContentHeaderHeight2

            }

            8 -> {

                // Each session must be both a ServiceSession and a NamedSession. Names are
                // compared case-sensitively.
                val session1 = o as ServiceSession as NamedSession
                val session2 = o1 as ServiceSession as NamedSession

                var name1 = session1.name
                var name2 = session2.name

                name1.compareTo(name2)

            }

            // Delegates to SessionOrder.comparison, whose result must be a Number.
            9 -> {

                (SessionOrder.comparison.invoke(o, o1) as Number).toInt()

            }

            10 -> {

                o as DetectedActivity
                o1 as DetectedActivity

                Checks.checkNotNull(o)
                Checks.checkNotNull(o1)

                // Descending on c because the operands are swapped. Ties fall to b, where any
                // value outside 0..22 counts as 4. For example, c 80 against 60 gives -1, which
                // keeps the first item ahead, and b values 30 and 4 compare equal.
                val con = o1.c.compareTo(o.c)

                if (con == 0) {

                    // Types outside 0..22 are ranked as type 4
                    val verticalSize = o.b
                    val verticalSize1 = if (verticalSize >= 0 && verticalSize <= 22) verticalSize else 4


                    val verticalSize2 = o1.b
                    // This is the mirrored form of the range test above and yields the same
                    // mapping for the second item.
                    val verticalSize3 = if (verticalSize2 < 0 || verticalSize2 > 22) 4 else verticalSize2

                    verticalSize1.compareTo(verticalSize3)

                } else {
                    con
                }
            }

            13 -> {

                o as RankedItem
                o1 as RankedItem

                // Ascending by rank.
                var b1 = o.rank
                var b2 = o1.rank

                b1 - b2

            }

            14 -> {

                o as PriorityItem
                o1 as PriorityItem

                // Ascending by priority.
                o.priority.compareTo(o1.priority)

            }

            15 -> {

                o as s_2
                o1 as s_2

                // Ascending on a.
                o.a - o1.a

            }

            16 -> {

                o as E_2
                o1 as E_2

                // Items with a non-null d come first. Ties then put a true first, then sort by b
                // descending and c ascending. For example, b 5 against 2 gives 2 - 5 = -3, which
                // keeps the first item ahead.
                var desc1: Boolean = o.d == null

                var desc2: Boolean = o1.d == null

                when {

                    desc1 != desc2 -> if (o.d != null) -1 else 1
                    else -> {

                        val b1 = o.a
                        val b2 = o1.a

                        if (b1 != b2) {

                            if (b1) -1 else 1

                        } else {

                            val int1 = o1.b - o.b

                            if (int1 != 0) {

                                int1

                            } else {

                                o.c - o1.c

                            }
                        }
                    }
                }
            }

            22 -> {

                var view1 = o as View
                var view2 = o1 as View

                val viewMap: WeakHashMap<*, *> = AccessibilityHelper.viewMap

                // A higher zOf value sorts first, and equal values give 0.
                var paneTitle1 = ViewCompatHelper.zOf(view1)
                var paneTitle2 = ViewCompatHelper.zOf(view2)

                when {

                    paneTitle1 > paneTitle2 -> -1

                    paneTitle1 < paneTitle2 -> 1
                    else -> 0
                }
            }

            26 -> {

                o as CountEntry
                o1 as CountEntry

                // Ascending by count.
                var count1 = o.count
                var count2 = o1.count


                count1 compareTo count2

            }

            27 -> {

                o as WeightEntry
                o1 as WeightEntry

                // Ascending by weight.
                var w1 = o.weight
                var w2 = o1.weight

                w1 compareTo w2

            }

            else -> {

                // Each pair must hold a String and a PropertyValue. The string is joined with the
                // value's text() and the joined strings are compared, so ("ab", text "c") and
                // ("a", text "bc") both become "abc" and compare equal.
                o as Pair<*, *>
                o1 as Pair<*, *>

                var key1 = o.first as String
                var key2 = o.second as PropertyValue
                var str1 = StringBuilderHelper.builderOf(key1).append(key2.text()).toString()

                var key3 = o1.first as String
                var key4 = o1.second as PropertyValue
                var str2 = StringBuilderHelper.builderOf(key3).append(key4.text()).toString()

                str1.compareTo(str2)
            }
        }
}

package app.ui

import android.view.View
import ru.yandex.metro.special.ui.search.SpecialSearchItem as SearchItem
import app.special.search.StationItem
import java.lang.reflect.Method
import scheme.distance.DistanceFormat

/**
 * The kind picks which element type is compared, and each branch casts both arguments to that
 * type. Elements of any other type throw ClassCastException, and so does null.
 */
class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o: Any?, o1: Any?): Int {

        return when (kind) {

            // The other kinds (libraries' own orderings that R8 merged here: the sign-in library's
            // accounts, Play services' activities, recycler views' items, view ids, badges, sessions and
            // more) read those libraries' internals and classes not here; nothing in the program makes
            // them, and they stand in SortComparatorMerged.kt, out of the build.
            4 -> {

                o as DistanceFormat
                o1 as DistanceFormat

                var attachedOffset1 = o.appliesFrom
                var attachedOffset2 = o1.appliesFrom

                attachedOffset1 compareTo attachedOffset2

            }

            5 -> {

                o as IntArray
                o1 as IntArray

                var size1 = o[0]
                var size2 = o1[0]

                size1 - size2

            }

            7 -> {

                o as Method
                o1 as Method

                var name1 = o.name
                var name2 = o1.name

                // Overloads share a name, so they compare as equal here and keep no defined order
                // among themselves.
                name1.compareTo(name2)
            }

            11 -> {

                val station1 = o as SearchItem as StationItem
                val station2 = o1 as SearchItem as StationItem

                var title1 = station1.title
                var title2 = station2.title

                title1.compareTo(title2)
            }

            12 -> {

                // toInt truncates, so 2.9 and 2 compare equal. The swapped compare below gives
                // descending order.
                var i1 = (o as Number).toInt()
                var i2 = (o1 as Number).toInt()

                i2 compareTo i1
            }

            23 -> {

                var view1 = o as View
                var view2 = o1 as View

                var top1 = view1.top
                var top2 = view2.top

                top1 - top2

            }

            24 -> {

                o as MutableMap.MutableEntry<*, *>
                o1 as MutableMap.MutableEntry<*, *>

                // A key that is not an Int throws ClassCastException.
                var key1 = o.key as Int
                var key2 = o1.key as Int

                key1 compareTo key2
            }

            25 -> {

                o as MutableMap.MutableEntry<*, *>
                o1 as MutableMap.MutableEntry<*, *>

                var key1 = o.key as Int
                var key2 = o1.key as Int

                key1 compareTo key2
            }

            else -> throw IllegalArgumentException("No comparator kind $kind")
        }

    }

}

// Kinds 0, 1, 5 and 7 of app.dispatch.SortComparator: Compose's semantics order (by the layout
// nodes' z order, then by id), the sign-in library's accounts ordered by their number of entries,
// and the layout SDK's values by key: the libraries' own comparators that R8 merged into the
// class. Nothing in the program makes them and their libraries keep them; they read those
// libraries' internals, so this stays out of the build (README, "Files out of the build").
package app.dispatch

import sa.ec_2

internal fun SortComparator.libraryCompare(o: Any?, o1: Any?): Int =
        when (kind) {
            0 -> {
                // Ties are broken by comparing the c fields with z0.D_2.L.
                var compare = (delegate as Comparator<Any?>).compare(o, o1)
                if (compare == 0) {
                    val node = (o as F0.o_2).c
                    val node1 = (o1 as F0.o_2).c
                    compare = z0.D_2.L.compare(node, node1)
                }
                compare
            }
            1 -> {
                val compare = (delegate as SortComparator).compare(o, o1)
                // Ties are broken by g in ascending order.
                if (compare == 0) compareValues((o as F0.o_2).g, (o1 as F0.o_2).g) else compare
            }
            5 -> {
                // Orders by the size of each uid's list, largest first; a uid missing from the map
                // counts as 0. If o has 3 items and o1 has 1, compareValues(1, 3) is negative, so
                // o sorts first.
                val uid = (o1 as com.yandex.passport.internal.l_2).c
                val sizes = delegate as Map<*, *>
                val list = sizes[uid] as List<*>?
                val size = list?.size ?: 0
                val list1 = sizes[(o as com.yandex.passport.internal.l_2).c] as List<*>?
                compareValues(size, list1?.size ?: 0)
            }
            else -> {
                val first = (o as ec_2).b
                val key = delegate as ga.h_2
                // compareValues puts a null value before any number.
                compareValues(first.a(key) as Double?, (o1 as ec_2).b.a(key) as Double?)
            }
        }

// Kinds 0, 1 and 7 of app.dispatch.SortComparator: Compose's semantics order (by the layout
// nodes' z order, then by id: a served library in the build) and the layout SDK's values by key
// (the maker's SDK, which the build replaces by stubs/): the libraries' own comparators that R8
// merged into the class. Nothing in the program makes them and their libraries keep them; they read
// those libraries' internals, so this stays out of the build (README, "Files out of the build").
// Kind 5, the sign-in library's accounts by their number of entries, is in the class.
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
            else -> {
                val first = (o as ec_2).b
                val key = delegate as ga.h_2
                // compareValues puts a null value before any number.
                compareValues(first.a(key) as Double?, (o1 as ec_2).b.a(key) as Double?)
            }
        }

package search

import com.yandex.passport.sloth.command.o_2

/** The names of a station's lines as one text, for the older search's rows (SearchItemFactory). */
internal fun o_2.w(lines: List<String>): String = lines.joinToString(", ")

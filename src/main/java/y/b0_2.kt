package y

import androidx.compose.foundation.ScrollState

/** The node's scroll state, [o] (R8's name of Compose foundation's scroll node, as its semantics' range, a0_2, reads it). */
class b0_2(@JvmField val o: ScrollState)

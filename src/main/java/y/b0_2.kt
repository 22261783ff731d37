package y

import androidx.compose.foundation.ScrollState

/** Written (R8's name of Compose foundation's scroll node, as its semantics' range, a0_2, reads it): the node's scroll state, [o]. */
class b0_2(@JvmField val o: ScrollState)

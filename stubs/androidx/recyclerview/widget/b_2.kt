// Stand-in for the Facebook SDK's app events session (R8 put it under this name; the SDK is not
// here): its id [f].
package androidx.recyclerview.widget

import java.util.UUID

class b_2(@JvmField val f: UUID = UUID.randomUUID())

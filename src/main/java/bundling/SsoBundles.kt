package bundling

import android.os.Bundle
import com.yandex.passport.internal.sso.SsoAccountEntry

/** The shared accounts' records, as another app reads them (`SsoAccountsHandler` returns it). */
internal fun List<SsoAccountEntry>.toBundle(): Bundle = Bundle().apply {
    putParcelableArrayList("accounts", ArrayList(mapNotNull { it.accountRecord }))
}

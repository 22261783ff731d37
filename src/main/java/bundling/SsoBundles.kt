package bundling

import android.os.Bundle
import com.yandex.passport.internal.sso.SsoAccountEntry

/** Written (no file holds it; `SsoAccountsHandler` returns it): the shared accounts' records, as another app reads them. */
internal fun List<SsoAccountEntry>.toBundle(): Bundle = Bundle().apply {
    putParcelableArrayList("accounts", ArrayList(mapNotNull { it.accountRecord }))
}

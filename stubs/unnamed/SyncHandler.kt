// Stand-in for the maker's old promo library (not in the tree, an ad service not rebuilt): the
// handlers its sync services choose by an intent's cause. Each makes a request that takes the
// intent's extras; the library's campaign and report storage is not here, so a request does nothing.
package unnamed

import android.content.Context
import android.os.Bundle

abstract class SyncHandler {
    class Request {
        private var extras: Bundle? = null

        fun withExtras(extras: Bundle?): Request = apply { this.extras = extras }

        fun execute() {
        }
    }

    fun createRequest(context: Context): Request = Request()
}

class PackageEventHandler : SyncHandler()
class ReportsCleanupHandler : SyncHandler()
class BannerPoppedHandler : SyncHandler()
class BannerReactedHandler : SyncHandler()
class BannerInactiveHandler : SyncHandler()
class NewCampaignsHandler : SyncHandler()
class ReportLuckyHandler : SyncHandler()
class ReportUnluckyHandler : SyncHandler()
class ReportsMarkHandler : SyncHandler()

// Kinds of scheme.picker.ClickDispatcher that nothing in the program makes (0, the search field's
// keyboard; 5, the map card's header, which sets ViewClickListener(5) instead). R8 merged their
// bodies into the class; this stays out of the build (README, "Files out of the build").
package scheme.picker

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.e0_2
import app.multi.MultiTypeHolder
import actions.ActionHandler
import actions.MenuItemClickListener
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.yandex.passport.internal.analytics.M_2
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import coroutines.CoroutineLauncher
import dropdown.ClickProxy
import dropdown.DropdownView
import menu.MenuDismissLambda
import menu.MenuModel
import menu.MenuPopupController
import menucallbacks.PopupMenuCallback
import model.MenuItemData
import params.ParamMap
import popup.ObjectTriple
import routedetails.RouteErrorViewHolder
import app.specialinfo.SpecialInfoCardViewHolder
import app.norvibex.NorviBexCardHolder
import ui.mapcard.MapCardViewHolder
import viewer.ViewerControls
import viewer.ViewerState
import views.ViewContext

internal fun uncreatedClick(actionType: Int, clickTarget: Any, view: View) {
        when (actionType) {
            0 -> {
                val searchScreen = clickTarget as SearchScreen
                val context = searchScreen.context
                val searchInput = searchScreen.getSearchInput2()
                val systemService = context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(searchInput, 1)
                return
            }
            5 -> {
                val cardBehavior = (clickTarget as MapCardViewHolder).cardBehavior
                if (cardBehavior.state != 3) {
                    cardBehavior.setState(3)
                    return
                } else {
                    cardBehavior.setState(4)
                    return
                }
            }
        }
}

// Click bodies of scheme.picker.ClickDispatcher that belong to libraries R8 merged into the
// class (AppCompat's dropdown and popup menu, 3, 4, 6: a served library in the build; the ad kit's
// inspector, 7: the maker's ad SDK, which the build replaces by stubs/; an image viewer: the
// fall-through, here 15). The program makes none of them. In the class: 13 (the sms step's resend
// button, which the built SmsResendTimer makes), 8 (the auto-login retry), 9 (the sign-in screens'
// up button) and 10-12 (the sign-in domik steps' next buttons).
// This stays out of the build (README, "Files out of the build").
package scheme.picker

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.multi.MultiTypeHolder
import actions.ActionHandler
import actions.MenuItemClickListener
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import dropdown.ClickProxy
import dropdown.DropdownView
import menu.MenuDismissLambda
import menu.MenuModel
import menu.MenuPopupController
import menucallbacks.PopupMenuCallback
import model.MenuItemData
import popup.ObjectTriple
import routedetails.RouteErrorViewHolder
import app.specialinfo.SpecialInfoCardViewHolder
import app.norvibex.NorviBexCardHolder
import ui.mapcard.MapCardViewHolder
import viewer.ViewerControls
import viewer.ViewerState
import views.ViewContext

internal fun mergedClick(actionType: Int, clickTarget: Any, view: View) {
        when (actionType) {
            3 -> {
                val dropdown = clickTarget as DropdownView
                val selection = dropdown.selection
                // The stored selection is only handled when one exists. The list then selects the
                // first item after any header views before the popup shows.
                if (selection != null) {
                    android.support.v4.media.session.a_2.L(dropdown, selection)
                }
                val popup = dropdown.popup
                val listView = popup.listView
                if (listView != null) {
                    listView.setSelectionAfterHeaderView()
                }
                popup.show()
                return
            }
            4 -> {
                val clickProxy = clickTarget as ClickProxy
                val targetView = clickProxy.targetView
                // The click is forwarded only to an enabled target, so a disabled view ignores
                // clicks on its proxy.
                if (targetView.isEnabled()) {
                    targetView.performClick()
                    return
                }
                return
            }
            // Builds a popup menu anchored to the clicked view, with items taken from the holder's
            // menuState. A null menuState gives an empty menu.
            6 -> {
                val holder = clickTarget as MultiTypeHolder
                val context = view.getContext()
                val popupMenu = ObjectTriple()
                popupMenu.second = view
                val menuModel = MenuModel(context)
                popupMenu.first = menuModel
                menuModel.callback = PopupMenuCallback(popupMenu)
                val popupController = MenuPopupController(2130969573, context, view, menuModel, false)
                popupMenu.third = popupController
                popupController.gravity = 83
                popupController.dismissListener = MenuDismissLambda(1, popupMenu)
                val menuState = holder.menuState as ObjectTriple?
                if (menuState != null) {
                    val viewContext = menuState.first as ViewContext
                    val host = viewContext.host
                    val menu = popupMenu.first as MenuModel
                    @Suppress("UNCHECKED_CAST")
                    for (item in menuState.second as List<MenuItemData>) {
                        // The size is read before add(), so each listener receives the zero-based
                        // position of its own item.
                        val size = menu.items.size
                        val text = item.text
                        val resolver = viewContext.resolver
                        val menuItem = menu.add(0, 0, 0, text.evaluate(resolver) as CharSequence)
                        val actionHandler = menuState.third as ActionHandler
                        menuItem.clickListener = MenuItemClickListener(host, item, resolver, actionHandler, size)
                    }
                }
                val controller = popupMenu.third as MenuPopupController
                // The popup is shown only when it is not already showing, so repeated clicks do
                // not open a second one.
                if (!controller.isShowing()) {
                    if (controller.anchor == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    controller.show(0, 0, false, false)
                }
                return
            }
            7 -> {
                IntegrationInspectorActivity.d(clickTarget as IntegrationInspectorActivity, view)
                return
            }
            13 -> {
                val timer = clickTarget as com.yandex.passport.internal.ui.util.a_2
                timer.e = true
                timer.a()
                // e is set and a() is called on every click, but b is invoked only once time f has
                // passed.
                if (timer.f < System.currentTimeMillis()) {
                    timer.b.invoke()
                    return
                }
                return
            }
            15 -> {
                val viewerControls = clickTarget as ViewerControls
                val controller = viewerControls.controller
                // Replaces the controller state with a copy derived from the current state.
                controller.setState(ViewerState.copyOf(controller.state, true, 0, 0, null, null, 30))
                return
            }
        }
}

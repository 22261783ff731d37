// Kinds 0-4, 6, 7 and 8 of app.ui.ViewAccessibilityHelper: the libraries' own accessibility
// delegates that R8 merged into the class (a pager's paging, an app bar's scrolling, a dialog's
// dismissal, a date picker's hint, a toggle group's and checkable buttons' states, a navigation
// item, a sheet's collapse). Nothing in the program makes them and they read those libraries'
// internals, so this stays out of the build (README, "Files out of the build").
package app.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ScrollView
import app.settings.SwitchFunction2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.i_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.internal.NavigationMenuItemView
import dialog.CancelableDialog
import itemcollection.CollectionItems
import nodeinfo.NodeInfoWrapper
import sheetstate.StateHolder
import sheetstate.StatefulBehavior
import viewcompat.AccessibilityDelegateBase
internal class ViewAccessibilityHelperMerged(val kind: Int, val host: Any?) : AccessibilityDelegateBase() {

    override fun onInitializeAccessibilityNodeInfo(view: View, info: NodeInfoWrapper) {

        val e = host

        when (kind) {

            0 -> {

                frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo)
                info.setClassName(ChooserRenderLambda::class.java.getName())
                e as ChooserRenderLambda
                val registry : PagesAdapter? = e.pageAdapter
                // A pager with no adapter, or with a single page, is reported as not scrollable.
                val isScrollable = registry != null && 1 < registry.pageCount()
                info.setScrollable(isScrollable)
                // Each scroll action is offered only in a direction that can currently scroll.
                if (e.canScrollHorizontally(1))
                    info.addAction(4096)
                if (e.canScrollHorizontally(-1))
                    info.addAction(8192)
            }

            1 -> {

                frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo)
                val isExpandable = (e as AppBarLayout.BaseBehavior<*>).o
                info.setScrollable(isExpandable)
                info.setClassName(ScrollView::class.java.getName())

            }

            2 -> {

                frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo)
                e as CancelableDialog

                if (e.cancelable) {

                    info.addAction(AccessibilityNodeInfo.ACTION_DISMISS)
                    // The dismiss action and the dismissable flag are only ever set together.
                    info.nodeInfo.setDismissable(true)

                } else {

                    // Dismissable is set explicitly in both branches rather than left at its
                    // previous value.
                    info.nodeInfo.setDismissable(false)
                }

            }

            3 -> {

                frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo)
                e as i_2
                val hintId =
                    if (e.h0.visibility == View.VISIBLE) 2131952055
                    else 2131952053
                info.nodeInfo.setHintText(e.m(hintId))

            }

            4 -> {

                frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo)
                val l = MaterialButtonToggleGroup.l
                e as MaterialButtonToggleGroup
                var index = -1
                if (view is MaterialButton) {
                    // Only preceding MaterialButtons for which c(i) holds are counted. For
                    // example, with children [button where c is true, button where c is false,
                    // view], the view's index is 1. The check runs before incrementing, so the
                    // view never counts itself.
                    var visibleIndex = 0
                    for (i in 0 until e.getChildCount()) {
                        if (e.getChildAt(i) == view) {
                            index = visibleIndex
                            break
                        }
                        if (e.getChildAt(i) is MaterialButton &&
                            e.c(i)
                        ) visibleIndex++
                    }
                }
                info.setCollectionItemInfo(CollectionItems.itemInfo((view as MaterialButton).o, 0, 1, index, 1))

            }

            6 -> {
                frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo)
                e as CheckableImageButton
                info.nodeInfo.setCheckable(e.f)
                info.nodeInfo.setChecked(e.e)
            }

            7 -> {
                frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo)
                val isCheckable = (e as NavigationMenuItemView).y
                info.nodeInfo.setCheckable(isCheckable)
            }

        }
    }

    override fun performAccessibilityAction(view: View, action: Int, bundle: Bundle?): Boolean {

        return when (kind) {

            0 -> {

                // Only actions the base delegate did not handle reach the paging logic below.
                if (!super.performAccessibilityAction(view, action, bundle)) {

                    val e = host as ChooserRenderLambda

                    when (action) {

                        4096 -> {
                            if (e.canScrollHorizontally(1)) {
                                e.setCurrentItem(e.currentIndex + 1)
                                return true
                            }
                        }

                        8192 -> {
                            if (e.canScrollHorizontally(-1)) {
                                e.setCurrentItem(e.currentIndex - 1)
                                return true
                            }
                        }
                    }
                    // At the first or last page the scroll action is refused, and false is
                    // returned.
                    false
                } else {
                    true
                }
            }

            2 -> {

                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {

                    val e = host as CancelableDialog

                    // A dialog that is not cancelable lets the action fall through to the base
                    // delegate.
                    if (e.cancelable) {

                        e.cancel()
                        return true

                    }
                }

                super.performAccessibilityAction(view, action, bundle)
            }

            8 -> {

                if (action == 1048576) {

                    val e = host as StateHolder

                    e as StatefulBehavior

                    // This path always reports success without checking the current state.
                    val currentStep = 3

                    e.setState(currentStep)

                    true

                } else {

                    super.performAccessibilityAction(view, action, bundle)
                }
            }

            else -> super.performAccessibilityAction(view, action, bundle)

        }
    }

    override fun onPopulateAccessibilityEvent(view: View, event: AccessibilityEvent) {

        when (kind) {

            0 -> {

                super.onPopulateAccessibilityEvent(view, event)
                event.setClassName(ChooserRenderLambda::class.java.getName())
                host as ChooserRenderLambda
                val registry : PagesAdapter? = host.pageAdapter
                val canScrollLeft = registry != null && 1 < registry.pageCount()
                event.setScrollable(canScrollLeft)
                // Item count and indices are set only for event type 4096, and only when an
                // adapter exists. From and to are both the current page.
                if (event.getEventType() === 4096 && host.pageAdapter != null) {
                    event.setItemCount(host.pageAdapter!!.pageCount())
                    event.setFromIndex(host.currentIndex)
                    event.setToIndex(host.currentIndex)
                }

            }

            6 -> {

                super.onPopulateAccessibilityEvent(view, event)
                host as CheckableImageButton
                event.setChecked(host.e)

            }

            else -> super.onPopulateAccessibilityEvent(view, event)
        }
    }
}

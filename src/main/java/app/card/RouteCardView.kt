/*
 * Drives the route card on screen. Construction wires the route list to an adapter, a layout
 * manager whose orientation comes from a boolean resource, and item decorations; horizontal mode
 * also adds a pager snap helper and a selection scroll listener. render applies each CardState to
 * the adapter through DiffUtil, the header, the page and tutorial decorations, the scroll position
 * and screen-reader focus. It then moves the sheet behavior when the card position changes and
 * stores the state. onAttach binds the list through RoutesListBinder into subscriptions, which
 * detach clears.
 */
package app.card

import accessibility.HeaderAccessibilityAction
import android.animation.AnimatorSet
import android.content.res.Resources
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import app.android.util.AndroidUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.PagerSnapHelper
import app.hints.DragHint
import app.backservice.BackService
import card.sheet.CardStateProvider
import com.yandex.passport.internal.methods.performer.LambdaDispatcher as C0_2
import app.core3.TypedHolder
import delegates.AccessibilityDelegateWrapper
import app.dispatch5.SchemeDiffCallback
import app.binding.BindScope
import app.dispatch.DispatchRunnable
import app.intents.RouteFieldsHolder
import app.intents.StationViewModel
import app.parcel.states.Selection
import holder.BaseHolder
import route.ad.overtop.AdPlacement
import route.ad.overtop.OverTopBannerRenderer
import tracking.CardPositionTracker
import routedetails.RouteContentState
import routedetails.RouteDetailsViewHolder
import app.routes.sheet.RouteStateHolder
import ru.yandex.metro.R
import ru.yandex.metro.route.ui.list.widget.PageIndicatorView
import ru.yandex.metro.route.ui.list.widget.RouteWithDetailsRecyclerView
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior
import scheme.ListDecorations
import search.SearchResultAdapter
import androidx.core.view.ViewCompat
import io.reactivex.Observable

class RouteCardView(
    val view: View,
    val backService: BackService
) : BaseHolder(), PageState, CardsView {

    /**
     * The last rendered state. render compares it with the next one to decide whether to move the
     * sheet, and CardSheetCallback reads it while sliding.
     */
    var state: CardState? = null
    /**
     * Written by CardSheetCallback.onSlide on every call so the slide direction can be told.
     */
    var lastSlideOffset = 0f

    /**
     * Declared ahead of overTopController and the outline setup in init, both of which use its
     * cardView.
     */
    val sheetCallback = CardSheetCallback(this, view)
    private val header: View by a_2.F(view, R.id.header_holder)
    private val pageIndicatorView: PageIndicatorView by a_2.F(view, R.id.pager_indicator)
    val headerHolder = CardHeaderHolder(header)

    val list: RouteWithDetailsRecyclerView by a_2.F(view, R.id.item_list)

    val overTopController = OverTopBannerRenderer(
        view.requireViewById(R.id.top_banner),
        sheetCallback.cardView,
        AdPlacement.TOP
    )

    /**
     * render casts first to RouteFieldsHolder to bind the header, and init uses second as the view
     * whose height extends the card outline.
     */
    val headerController =
        TypedHolder(RouteFieldsHolder(view.requireViewById(R.id.holder_station_fields)))

    val resources: Resources = view.resources
    val adapter = SearchResultAdapter(LayoutInflater.from(view.context), 2)
    val animationController = RouteStateHolder(list)
    val layoutManager: LinearLayoutManager
    val scrollListener: SelectedRouteScrollListener
    val selectionSubject: CardPositionTracker
    val tutorialState: PageIndicatorDecoration
    val pageIndicatorState: PageIndicatorDecoration

    /**
     * Cancels a running drag hint animation if one is stored, then clears the controller's flag
     * and stored hint. A stored object of another type fails the casts.
     */
    override fun resetAnimation() {
        val animation = animationController.secondary as DragHint?
        if (animation != null) {
            (animation.animator as AnimatorSet).cancel()
        }
        animationController.flag = false
        animationController.secondary = null
    }

    init {
        // 1 lays the routes out vertically, 0 pages through them horizontally
        val orientation = if (AndroidUtils.getBooleanFromResources(resources)) 1 else 0
        // Property initializers above run before this block, so sheetCallback and resources are
        // ready here.
        layoutManager = LinearLayoutManager(view.context, orientation, false)
        val snapHelper = PagerSnapHelper()
        scrollListener = SelectedRouteScrollListener(layoutManager, snapHelper)
        selectionSubject = CardPositionTracker()
        // Starts enabled; render then enables it only when there are two or more routes.
        tutorialState = PageIndicatorDecoration().apply { enabled = true }
        pageIndicatorState = PageIndicatorDecoration(pageIndicatorView)

        ViewCompat.setAccessibilityDelegate(
            header,
            AccessibilityDelegateWrapper(5, HeaderAccessibilityAction(4, this))
        )

        with(list) {
            setAdapter(this@RouteCardView.adapter)
            setLayoutManager(this@RouteCardView.layoutManager)
            // The sheet behavior must already be a ThreePhasedCardBehavior here, since this cast
            // is non-null.
            addItemDecoration(CardItemDecoration(sheetCallback.sheetParams.behavior as ThreePhasedCardBehavior<*>))
            addItemDecoration(pageIndicatorState)
            setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)

            // The list itself takes screen-reader focus only in vertical mode, and the card view
            // never does.
            ViewCompat.setScreenReaderFocusable(
                this,
                orientation != 0
            )

            ViewCompat.setScreenReaderFocusable(
                sheetCallback.cardView,
                false
            )

            // Horizontal mode snaps one route per page and reports the settled page; vertical mode
            // draws dividers and the tutorial decoration instead.
            if (orientation == 0) {
                snapHelper.attachToRecyclerView(this)
                addOnScrollListener(scrollListener)
            } else {
                ListDecorations.addDivider(this, R.drawable.route_list_divider, C0_2(15))
                addItemDecoration(tutorialState)
            }
        }

        val rv = resources.getDimension(R.dimen.route_card_radius)
        sheetCallback.cardView.outlineProvider = RoundedOutlineProvider(headerController.second as View, rv)
    }

    override fun onAttach() {
        super.onAttach()
        // Subscriptions made by the binder go into subscriptions, which detach clears.
        RoutesListBinder(this, 1).invoke(BindScope(subscriptions))
    }

    /** The touch handling bound in onAttach ends with the view. */
    override fun detach() {
        subscriptions.clear()
    }

    override fun getState(): Observable<*> = sheetCallback.getState()

    override fun render(state: CardState) {
        when (state) {
            is RoutesListResult -> {
                // The adapter gets the new list before the diff is dispatched, so its
                // notifications refer to the new items.
                val oldList = adapter.items
                val newList = state.items
                adapter.items = newList

                DiffUtil.calculateDiff(SchemeDiffCallback(oldList, newList, 5))
                    .dispatchUpdatesTo(adapter)

                // selectedRoute must index into items; an empty list or an out-of-range index
                // throws here.
                val card = newList[state.selectedRoute]

                // Page indicators show when the selected route's details are visible, and always
                // when the boolean resource is true.
                val detailsStateExpanded = with(card.contentState) {
                    this == RouteContentState.DETAILS_VISIBLE
                } || AndroidUtils.getBooleanFromResources(resources)
                pageIndicatorState.enabled = detailsStateExpanded
                val previewState = card.contentState == RouteContentState.PREVIEW_VISIBLE
                val details = card.routeItem

                headerHolder.time.text = a_2.q0(headerHolder.resources, details.time)

                // Exactly one of the two close views is visible: close in preview, closeDetails
                // otherwise.
                headerHolder.close.visibility = if (previewState) View.VISIBLE else View.GONE
                headerHolder.closeDetails.visibility = if (!previewState) View.VISIBLE else View.GONE

                with(headerController) {
                    @Suppress("UNCHECKED_CAST")
                    (first as RouteFieldsHolder).bind(state.header as Selection<StationViewModel>)
                    setVisibleAnimated(state.isStationsBarVisible)
                }

                with(tutorialState) {
                    enabled = newList.size > 1
                    lastSelectedAdId = state.selectedRoute
                }

                // The index is re-checked after scrolling, so it is published and stored only if
                // the listener has not already recorded it.
                with(scrollListener) {
                    if (selectedPosition != state.selectedRoute) {
                        layoutManager.scrollToPosition(state.selectedRoute)
                        if (selectedPosition != state.selectedRoute) {
                            subject.update(state.selectedRoute)
                            selectedPosition = state.selectedRoute
                        }
                    }
                }

                // Only attached children are visited. The nested list of the route at
                // selectedRoute becomes screen-reader focusable and the others do not, and the
                // flag is changed only when it differs.
                for (index in 0 until list.childCount) {
                    val child = list.getChildAt(index)
                    val holder = list.getChildViewHolder(child)
                    if (holder is RouteDetailsViewHolder) {
                        val accessState = list.getChildAdapterPosition(child) == state.selectedRoute

                        if (ViewCompat.isScreenReaderFocusable(holder.list) != accessState) {
                            ViewCompat.setScreenReaderFocusable(holder.list, accessState)
                        }
                    }
                }

                // Every render registers a new CardLayoutListener carrying this render's preview
                // flag and state.
                list.viewTreeObserver.addOnGlobalLayoutListener(
                    CardLayoutListener(
                        this@RouteCardView,
                        previewState,
                        state
                    )
                )
                animationController.setHighlighted(state.scrollingTutorialEnabled)
            }
            is ErrorState -> {
                // An error shows no time but still rebinds the header and replaces the items.
                headerHolder.time.text = ""

                with(headerController) {
                    @Suppress("UNCHECKED_CAST")
                    (first as RouteFieldsHolder).bind(state.header as Selection<StationViewModel>)
                    setVisibleAnimated(state.isStationsBarVisible)
                }

                val oldList = adapter.items
                val newList = state.items
                adapter.items = newList

                DiffUtil.calculateDiff(SchemeDiffCallback(oldList, newList, 5))
                    .dispatchUpdatesTo(adapter)
                // Clearing the id leaves no selected route recorded in the tutorial decoration.
                tutorialState.lastSelectedAdId = null
                with(list) {
                    post(DispatchRunnable(20, this@RouteCardView))
                }
                animationController.setHighlighted(false)
            }
            is NoneState -> {
                // NoneState leaves the list and the header texts as they were, changing only the
                // highlighting and the stations bar.
                animationController.setHighlighted(false)
                headerController.setVisibleAnimated(state.isStationsBarVisible)
            }
        }

        sheetCallback.apply {
            restoreBehaviorState()
            // The behavior state is set only when the card position differs from the previous
            // render's. On the first render the stored state is null, so it is always set.
            if (this@RouteCardView.state?.getCardPosition() != state.getCardPosition()) {
                val cardPosition = when (state.getCardPosition()) {
                    // CardSheetCallback.getItemAt maps these numbers back; for example, SUMMARY
                    // goes to 4 and reads back as SUMMARY. Only EXPANDED clears initialBind.
                    CardPosition.SUMMARY -> 4.also {
                        overTopController.initialBind = true
                    }
                    CardPosition.EXPANDED -> 3.also {
                        overTopController.initialBind = false
                    }
                    CardPosition.INITIAL -> 6.also {
                        overTopController.initialBind = true
                    }
                }
                (sheetParams.behavior as ThreePhasedCardBehavior<*>?)?.setState(cardPosition)
            }
        }

        // Stored last, after the comparison above has used the previous value.
        this@RouteCardView.state = state
    }
}

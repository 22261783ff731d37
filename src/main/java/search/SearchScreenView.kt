/*
 * Draws the search screen: a query field over a result list, redrawn from each SearchViewTopState
 * passed to render, plus streams for layout changes and the card's slide offset and the rect the
 * search covers. Construction runs the init blocks in order: list setup, focus and soft keyboard
 * on the input, then a subscription to the intents' events in which each event passing the filter
 * hides the keyboard. That subscription sits in detachDisposables until detach clears it. render
 * keeps the previous state in lastState and touches the hint and text only when they change.
 */
package search

import android.content.Context
import android.graphics.Rect
import com.jakewharton.rxbinding2.view.layoutChanges
import io.reactivex.Observable
import android.os.IBinder
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import card.sheet.SlideOffset
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.backservice.BackService
import io.reactivex.disposables.CompositeDisposable
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch5.SchemeDiffCallback
import card.sheet.CardStateProvider
import decoration.AdapterPredicate
import listener.ListListener
import scheme.ListDecorations

public class SearchScreenView(
    public val view: ViewGroup,
    public val backService: BackService,
) : SearchView,
    CardStateProvider {
    public val context: Context = view.context

    init {
        context.resources
    }

    public val input: EditText by a_2.F(view, 2131428227)

    public val searchResultList: RecyclerView by a_2.F(view, 2131428230)

    public val cancel: View by a_2.F(view, 2131427537)

    public val clear: View by a_2.F(view, 2131427566)

    /**
     * Source of both the events subscribed in the last init block and the slide offsets that
     * getState returns.
     */
    public val properties: SearchViewIntents = SearchViewIntents(view)

    public val adapter: SearchResultAdapter = SearchResultAdapter(LayoutInflater.from(view.context), 0)

    /**
     * Null before the first render, so that render always sets hint and text.
     */
    public var lastState: SearchViewTopState? = null

    init {
        searchResultList.setLayoutManager(object : LinearLayoutManager(context) {
            // Rows are rebound in place, with no predictive animations.
            override fun supportsPredictiveItemAnimations(): Boolean = false
        })
        searchResultList.setAdapter(adapter)
        ListDecorations.addDivider(searchResultList, 2131230899, AdapterPredicate(4, adapter))
        (searchResultList.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        input.requestFocus()
        val systemService = context.getSystemService("input_method")
        (systemService as InputMethodManager).showSoftInput(input, 1)
        searchResultList.addOnScrollListener(ListListener(1, this))
    }

    override fun render(state: SearchViewTopState) {
        val m = lastState
        val c = SearchViewTopState::kind
        if (m?.let(c::get) != c.get(state)) {
            val view: TextView = input
            view.setHint(
                when (state.kind.ordinal) {
                    0 -> 2131951865
                    1 -> 2131952652
                    2 -> 2131952682
                    else -> throw NoWhenBranchMatchedException()
                },
            )
        }
        val m1 = lastState
        val c2 = SearchViewTopState::input
        if (m1?.let(c2::get) != c2.get(state)) {
            // Moving the selection to the text's length puts the cursor at the end, e.g. after
            // "abc" at 3.
            val a = {
                input.setText(state.input)
                val length = input.length()
                input.setSelection(length, length)
            }
            a()
        }
        val l = adapter
        val k = l.items
        val d = state.state
        val a1 = d.searchItems
        // The diff runs from the adapter's old items to the new ones, and items is replaced before
        // dispatchUpdatesTo so the adapter already holds the new list when notified.
        val t = DiffUtil.calculateDiff(SchemeDiffCallback(k, a1, 3))
        l.items = a1
        t.dispatchUpdatesTo(l)
        // Scrolls to the top on every render, even if no item changed.
        searchResultList.scrollToPosition(0)
        lastState = state
    }

    /** What the view subscribes while bound to its presenter; cleared on [detach]. */
    public val detachDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Must stay below detachDisposables: initializers run in source order, so the set would not
     * yet exist here otherwise.
     */
    init {
        // Runs on every bind (the view is made anew for each); each subscription is cleared
        // through detachDisposables.
        SearchViewCallback(this, 0).invoke(detachDisposables)
    }

    override fun detach() {
        detachDisposables.clear()
    }

    /** Each layout change of the screen. */
    public val layoutChanges: Observable<Unit>
        get() = view.layoutChanges()

    /** The part of the screen that the search covers, which the scheme's focus area leaves out. */
    public fun focusRect(): List<Rect> {
        val rect = Rect()
        // Empty when the view is entirely off screen or clipped; otherwise one rect in global
        // coordinates.
        return if (view.getGlobalVisibleRect(rect)) listOf(rect) else emptyList()
    }

    override fun getState(): Observable<SlideOffset> = properties.getState()

    public fun hideKeyboard() {
        val ctx = context
        val view: View? = input
        val binder: IBinder?
        if (view != null) {
            binder = view.getWindowToken()
        } else {
            binder = null
        }
        val systemService = ctx.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(binder, 0)
    }
}

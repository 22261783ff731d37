/*
 * Binds the search screen, made of an input field, a clear button and a result list, to
 * SearchViewState. The constructor configures the list and its adapter, focuses the input and
 * requests the soft keyboard. render then applies each new state against the previously rendered
 * one, which is stored in state. User actions are exposed through SearchActions built on the same
 * root view, and onAttach runs SearchAttachAction with the view's disposables. hideKeyboard is a
 * static helper that closes the keyboard for a given instance.
 */
package ru.yandex.metro.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.metro.common.android.addDividers
import app.metro.common.android.bindId
import app.metro.common.android.changesOld
import app.metro.main.common.action.ActionSource
import app.metro.main.common.action.ViewAction
import app.metro.main.search.presentation.SearchAction
import app.metro.main.search.presentation.SearchActions
import app.metro.main.search.presentation.SearchAttachAction
import app.metro.main.search.presentation.SearchDividerPredicate
import app.metro.main.search.presentation.SearchResultsAdapter
import app.metro.main.search.presentation.SearchResultsDiffCallback
import app.metro.main.search.presentation.SearchScrollListener
import app.metro.main.search.presentation.SearchView
import app.metro.main.search.presentation.SearchViewState
import app.metro.main.ui.mvp.BaseView
import app.metro.main.ui.view.back.BackService
import io.reactivex.Observable
import ru.yandex.metro.R

class SearchViewImpl(
  private val view: ViewGroup,
  private val backService: BackService
) : BaseView(), SearchView, ActionSource<SearchAction> {
  private val context: Context = view.context

  private val input: EditText by view.bindId<EditText>(R.id.search_input)

  private val searchResultList: RecyclerView by view.bindId<RecyclerView>(R.id.search_result)

  private val cancel: View by view.bindId<View>(R.id.cancel)
  private val clear: View by view.bindId<View>(R.id.clear)

  private val actions = SearchActions(view)

  private val adapter: SearchResultsAdapter

  init {
    val resources = context.resources
    adapter = run {
      val layoutInflater = LayoutInflater.from(view.context)
      SearchResultsAdapter(layoutInflater)
    }

    val layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
      override fun supportsPredictiveItemAnimations(): Boolean {
        return false
      }
    }
    searchResultList.layoutManager = layoutManager
    searchResultList.adapter = adapter
    val dividerDrawable = R.drawable.default_divider_left_indent_48dp
    searchResultList.addDividers(dividerDrawable, SearchDividerPredicate(adapter))
    // With change animations disabled, items updated by render are rebound in place instead of
    // cross-faded.
    val animator = searchResultList.itemAnimator as SimpleItemAnimator
    animator.supportsChangeAnimations = false
    input.requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT only requests the keyboard and does not force it open.
    inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)

    searchResultList.addOnScrollListener(SearchScrollListener(this))
  }

  /**
   * Holds the previously rendered state and is null before the first render. render compares
   * against it and replaces it only at its end.
   */
  private var state: SearchViewState? = null
  override fun render(state: SearchViewState) {
    changesOld(this.state, state, SearchViewState::query) {
      // Skipping setText when the field already holds the query avoids resetting the cursor and
      // re-firing text watchers while the user types.
      if (input.text.toString() != state.query) {
        input.setText(state.query)
      }
    }
    changesOld(this.state, state, SearchViewState::isClearVisible) {
      clear.visibility = if (state.isClearVisible) View.VISIBLE else View.GONE
    }
    // The old list is read before adapter.items is replaced, and the diff is dispatched only
    // afterwards, so the adapter already holds newList when notifications arrive. detectMoves is
    // true, so reordered results are reported as moves.
    val oldList = adapter.items
    val newList = state.searchResults.items
    val diffResult = DiffUtil.calculateDiff(SearchResultsDiffCallback(oldList, newList), true)
    adapter.items = newList
    diffResult.dispatchUpdatesTo(adapter)
    // Runs on every render, so the list returns to the top even when only the query or the clear
    // button's visibility changed.
    searchResultList.scrollToPosition(0)
    this.state = state
  }

  override fun observeActions(): Observable<ViewAction> = actions.observeActions()

  override fun onAttach() {
    super.onAttach()
    SearchAttachAction(this).invoke(disposables)
  }

  companion object {
    @JvmStatic
    fun hideKeyboard(view: SearchViewImpl) {
      val context = view.context
      val windowToken = view.input.windowToken
      val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
  }
}

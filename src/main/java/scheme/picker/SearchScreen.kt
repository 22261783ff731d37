/*
 * Shows one of three panels for each search state: the scheme list, a send-request panel or a
 * request-sent message. Construction finds the views and wires the keyboard handling, and render
 * then calls showOnly for the matching panel. Results are diffed against the adapter's previous
 * items, and the request-sent message highlights the user's input.
 */
package scheme.picker

import android.content.Context
import android.support.v4.media.session.F
import android.text.SpannableString
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import app.R.id
import app.backservice.BackService
import app.request.RequestSentHolder
import app.dispatch5.SchemeDiffCallback
import androidx.core.view.ViewCompat
import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.metro.common.domain.model.HighlightedTextByData
import ru.yandex.metro.common.domain.model.HighlightedTextRangeByData
import text.formatting.format

class SearchScreen(
	target: View,
	val backService: BackService
) : ScreenContract {
	val toolbar by target.F<Toolbar>(id.toolbar)
	val searchInput by target.F<EditText>(id.input_search)
	val schemeListHolder: SchemeListHolder
	val noCityHolder: SendViewHolder
	private val requestSentHolder: RequestSentHolder
	val context = target.getContext()
	private val views: List<View>

	init {
		val schemeList = target.requireViewById<View>(id.scheme_list)
		val noCityRequest = target.requireViewById<View>(id.send_city_request)
		val requestSent = target.requireViewById<View>(id.request_sent)
		schemeListHolder = SchemeListHolder(schemeList)
		noCityHolder = SendViewHolder(noCityRequest)
		requestSentHolder = RequestSentHolder(requestSent)
		views = listOf(
			schemeList,
			noCityRequest,
			requestSent
		)
		searchInput
			.setOnClickListener {
				(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
					.showSoftInput(searchInput, 0)
			}
		schemeListHolder.schemeList
			// A drag of the list hides the keyboard.
			.addOnScrollListener(ScrollDispatcher(0, this))
		ViewCompat
			.setAccessibilityHeading(toolbar, true)
	}


	override fun onBack() {
		hideKeyboard()
	}

	override fun render(state: SearchState) {
		when (state) {
			is ResultState -> {
				schemeListHolder.view
					.showOnly()
				val adapter = schemeListHolder.adapter
				// The old items are read before the swap so DiffUtil can compare them with the new
				// list, and the adapter already holds the new list when the updates are
				// dispatched.
				val oldItems = adapter.items
				adapter.items = state.schemeList
				DiffUtil
					.calculateDiff(SchemeDiffCallback(oldItems, state.schemeList, 2))
					.dispatchUpdatesTo(adapter)
			}
			is NoSuchCityState -> {
				noCityHolder.view
					.showOnly()
			}
			is RequestSentState -> {
				val holder = requestSentHolder
				holder.view
					.showOnly()
				val input = state.input
				val resources = holder.resources
				// The string resource is filled with the input, and the same resource filled with
				// an empty argument then serves as the template for locating the input.
				val message = resources.getString(2131952577, input)
				val processed = EmojiCompat
					.get()
					.process(message, 0, message.length, Int.MAX_VALUE, 0)
					.toString()
				val template = resources.getString(2131952577, "")
				// the first position where the message differs from the empty template is where the input begins
				val inputStart = template.indices
					.firstOrNull { template[it] != processed[it] }
				// With empty input the message equals the template, so no index differs and the
				// text is shown unhighlighted.
				val text = if (inputStart == null) {
					SpannableString(processed)
				} else {
					// The range widens the input by one character on each side. A first difference
					// at index 10 with input Oslo highlights from index 9 for 6 characters.
					val highlighted = HighlightedTextByData(
						processed,
						listOf(HighlightedTextRangeByData(inputStart - 1, input.length + 2))
					)
					format(holder.view.context, highlighted, 2131100537, 0)
				}
				holder.textView.text = text
			}
		}
	}

	fun hideKeyboard() {
		val windowToken = searchInput.windowToken
		(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
			.hideSoftInputFromWindow(windowToken, 0)
	}

	/**
	 * Called on a view outside the three panels, this would leave all of them hidden.
	 */
	fun View.showOnly() {
		views
			.forEach { view ->
				view.visibility = if (view == this) View.VISIBLE else View.GONE
			}
	}
}

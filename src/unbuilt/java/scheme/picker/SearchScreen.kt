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
import app.accessibility.AccessibilityHelper
import app.actions.SpanClickAction
import app.navigation.ScreenBackService
import app.parcel.HighlightedRangeData
import app.parcel.HighlightedTextData
import app.request.RequestSentHolder
import app.dispatch5.SchemeDiffCallback
import app.span.SpanBuilder
import app.text.TextProcessor

class SearchScreen(
	target: View,
	private val backService: ScreenBackService
) : ScreenContract<SearchState> {
	private val toolbar by target.F<Toolbar>(id.toolbar)
	val searchInput by target.F<EditText>(id.input_search)
	private val schemeListHolder: SchemeListHolder
	private val noCityHolder: SendViewHolder
	private val requestSentHolder: RequestSentHolder
	private val context = target.getContext()
	private val views: List<View>

	init {
		val schemeList = target.findViewById<View>(id.scheme_list)
		val noCityRequest = target.findViewById<View>(id.send_city_request)
		val requestSent = target.findViewById<View>(id.request_sent)
		schemeListHolder = SchemeListHolder(schemeList)
		noCityHolder = SendViewHolder(noCityRequest)
		requestSentHolder = RequestSentHolder(requestSent)
		views = listOf(
			schemeList,
			noCityRequest,
			requestSent
		)
		searchInput
			.setOnClickListener { hideKeyboard() }
		schemeListHolder.schemeList
			.r { hideKeyboard() }
		AccessibilityHelper
			.setAccessibilityHeading(toolbar, true)
	}


	/**
	 * Leaving the screen should not leave the keyboard open.
	 */
	override fun onBack() {
		hideKeyboard()
	}

	override fun render(state: SearchState) {
		when (state) {
			is ResultState -> {
				schemeListHolder.view
					.showOnly()
				val adapter = schemeListHolder.adapter
				// Capture the old list before replacing it, because DiffUtil needs both the old
				// and new lists to compute the update.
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
				val message = resources.getString(2131952577, input)
				val processed = TextProcessor
					.get()
					.process(0, message.length, message, Int.MAX_VALUE, 0)
					.toString()
				// Formatting the same resource with an empty argument gives the text around the
				// input, which is used to find where the input starts.
				val template = resources.getString(2131952577, "")
				// the first position where the message differs from the empty template is where the input begins
				val inputStart = template.indices
					.firstOrNull { template[it] != processed[it] }
				// If no differing index is found, the input could not be located, so the text is
				// shown without highlighting.
				val text = if (inputStart == null) {
					SpannableString(processed)
				} else {
					// The range widens the input by one character on each side. For example, input
					// of length 4 starting at 10 covers indices 9 to 14.
					val highlighted = HighlightedTextData(
						processed,
						listOf(HighlightedRangeData(inputStart - 1, input.length + 2))
					)
					SpanBuilder.build(
						holder.view.context,
						highlighted,
						SpanClickAction(17, holder),
						2131100537,
						2131100537
					)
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
	 * Makes the receiver the only visible view of the three. Any other receiver hides all of them.
	 */
	fun View.showOnly() {
		views
			.forEach { view ->
				view.visibility = if (view == this) View.VISIBLE else View.GONE
			}
	}
}

package app.database

import app.special.search.SpecialSearchViewState
import app.special.search.TaggedPair
import ru.yandex.metro.special.ui.search.SpecialSearchItem
import ru.yandex.metro.special.ui.info.CardPosition

/** The special search's state for a picked service tag (DeferredAction 13): the tag's name as the header, the card open. */
internal object StateFactory {
    fun create(tag: TaggedPair) = SpecialSearchViewState(tag.tagName, CardPosition.EXPANDED, emptyList<SpecialSearchItem>())
}

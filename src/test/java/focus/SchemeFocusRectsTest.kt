package focus

import app.scheme4.SchemeFocusRects
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

/** A card leaving the scheme takes its own rects off the focus area and leaves the other cards'. */
class SchemeFocusRectsTest {
    @Test
    fun disposingOneCardsHandleRemovesOnlyItsEntry() {
        val useCase = SchemeFocusRectUseCase()
        val card = SchemeFocusRects.createSchemeFocusRect(useCase, Observable.never<Any>(), FocusRectType.COMMON)
        SchemeFocusRects.createSchemeFocusRect(useCase, Observable.never<Any>(), FocusRectType.ROUTING)
        assertEquals(2, useCase.focusRects.value!!.size)

        card.dispose()

        assertEquals(listOf(FocusRectType.ROUTING), useCase.focusRects.value!!.map { it.source })
    }
}

// The kind of app.card.CardItemDecoration that R8 merged in from the Material library (the date
// picker's day grid decoration); nothing in the program makes it: this stays out of the build
// (README, "Files out of the build").
package app.card

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CardItemDecorationMerged(val mode: Int) : RecyclerView.ItemDecoration() {

    private lateinit var renderer: com.google.android.material.datepicker.i_2

    constructor(renderer: com.google.android.material.datepicker.i_2) : this(1) {
        this.renderer = renderer
        com.google.android.material.datepicker.t_2.c(null)
        com.google.android.material.datepicker.t_2.c(null)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            1 -> {
                if (parent.adapter is com.google.android.material.datepicker.v_2 && parent.layoutManager is GridLayoutManager) {
                    val qVar = parent.adapter as com.google.android.material.datepicker.v_2
                    val gridLayoutManager = parent.layoutManager as GridLayoutManager
                    throw NullPointerException()
                }
            }
            else -> super.onDraw(canvas, parent, state)
        }
    }
}

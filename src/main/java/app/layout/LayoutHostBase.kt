package app.layout

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.LayoutProvider
import app.util2.CommonUtils
import app.util3.ConstraintHost

abstract class LayoutHostBase(val context: ContextWrapper) : ConstraintHost, LayoutProvider, u8.a_2 {

  abstract fun setupLayout(layout: ConstraintHostLayout)

  abstract fun defineConstraints(constraint: ConstraintSetBuilder)

  /**
   * Built eagerly, so attachView works before rootLayout() is first called.
   */
  val layout: ConstraintHostLayout = ConstraintHostLayout(context)
  /**
   * setupLayout runs once, on the first rootLayout() call, not at construction.
   */
  val layoutLazy: Lazy<ConstraintLayout> = lazy {
    setupLayout(layout)
    // The views' rules, over the views as they were added.
    CommonUtils.ensureViewIds(layout)
    ConstraintSetBuilder().also {
      it.clone(layout)
      defineConstraints(it)
    }.applyTo(layout)
    layout
  }

  /** The context the views are made in. */
  @get:JvmName("ctxValue")
  val ctx: Context get() = context

  /** The root, as the roundabout's rows' binders read it. */
  fun rootView(): ConstraintLayout = rootLayout()

  /** The root as a slab's layout ([u8.a_2]), as the account rows' binder reads it. */
  override val root: View get() = rootLayout()

  public override fun rootLayout(): ConstraintLayout {
    return layoutLazy.value
  }


  override fun View.attachView() = with(layout) { this@attachView.attachView() }

  override fun getCtx(): Context = context

  /** Adds [view] to the layout, as the error details slab adds its views. */
  fun addToLayout(view: View) = view.attachView()

  /** [addToLayout] under the name the web layout calls. */
  fun addChild(view: View) = view.attachView()

  fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams =
    layout.helper.createParams(width, height)
}

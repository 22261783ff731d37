/*
 * A ConstraintLayout that is also a ConstraintHost: it attaches views through a LayoutHelper, and
 * its constructor gives child views ids, copies their constraints into a ConstraintSetBuilder and
 * installs that set.
 */
package app.layout

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.CommonUtils
import app.util3.ConstraintHost
import app.util3.LayoutHelper

class ConstraintHostLayout : ConstraintLayout, ConstraintHost {

  val helper = LayoutHelper(context, ConstraintLayout::LayoutParams)


  constructor(context: Context) : this(context, 0, 0)


  constructor(context: Context, defStyleAttr: Int, defStyleRes: Int) : super(
    context,
    null,
    defStyleAttr,
    defStyleRes,
  ) {
    // The helper's initializer has already run before this body, so its host can be set here.
    helper.host = this
    val rootSet = ConstraintSetBuilder()
    // Runs before rootSet.clone(this), so that step only sees views that already have ids.
    CommonUtils.ensureViewIds(this)


    rootSet.clone(this)
    setConstraintSet(rootSet)
  }


  public override fun View.attachView() = with(helper) { this@attachView.attachView() }


  override fun getCtx(): Context = context
}

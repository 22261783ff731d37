/*
 * Base fragment that builds its view model in onCreate and wires it to the view. onCreate resolves
 * the component and creates the view model through ViewModelFactory with the subclass's
 * createViewModel. onViewCreated subscribes to the model's error and progress events, save and
 * restore pass state through the model, and onDestroyView dismisses tracked dialogs. Since
 * viewModel is lateinit and set only in onCreate, the other callbacks rely on onCreate having run
 * first.
 */
package com.yandex.passport.internal.ui.base

import androidx.fragment.app.Fragment as u_2
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.yandex.passport.internal.ViewModelFactory
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.util.disableTextInputHints
import com.yandex.passport.legacy.FocusAccessibilityReceiver
import java.lang.ref.WeakReference

abstract class BaseAuthFragment<V : BaseViewModel2> : u_2() {
    /**
     * A value set before onCreate is kept; otherwise onCreate fills it from PassportDi.
     */
    var component: PassportProcessGlobalComponent? = null
    lateinit var viewModel: BaseViewModel2
    abstract fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel2
    abstract fun handleUiEvent(event: ErrorWithCause)

    abstract fun showProgress(show: Boolean)

    /**
     * Need to override if the fragment is retainable
     */
    open fun isRetainable(): Boolean = false

    /**
     * Weak references let dialogs be collected without being removed here; cleared entries are
     * skipped on dismissal.
     */
    val dialogs = ArrayList<WeakReference<Dialog?>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = component ?: PassportDi.getPassportProcessGlobalComponent()
        this.component = component

        viewModel = ViewModelFactory.createViewModelForFragment(this) { createViewModel(component) }

    }





    override fun onDestroyView() {
        super.onDestroyView()
        for (dialog in dialogs){
            dialog.get()?.dismiss()
        }
        dialogs.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (
            Build.MANUFACTURER.equals("meizu", ignoreCase = true) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // special handling for Meizu devices before Android P
            view.disableTextInputHints()
        }
        // Observing with viewLifecycleOwner ties these subscriptions to the view, so a recreated
        // view subscribes afresh while the old subscriptions end with the destroyed view.
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            CompletableMapper(this, 0)
        )
        viewModel.progressEvent.observe(
            viewLifecycleOwner,
            CompletableMapper(this, 1)
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.restoreInstanceState(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun showSoftKeyboard(view: View, userInput: TextView) {
            val context = view.context
            if (context != null) {
                val receiver = FocusAccessibilityReceiver(
                    Handler(Looper.getMainLooper()),
                    userInput,
                    view
                )
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                view.requestFocus()
                imm?.showSoftInput(view, 0, receiver)
            }
        }
    }
}

/*
 * Builds ViewModelProvider factories bound to a single ViewModel class and a Callable that makes
 * it. The fragment helper learns the class from an instance it creates at once, while the activity
 * helper takes the class as an argument, so its creator runs only when the activity's store lacks
 * a model of that class.
 */
package com.yandex.passport.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.internal.ui.base.BaseViewModel2 as BaseViewModel
import androidx.fragment.app.Fragment as u_2
import androidx.appcompat.app.AppCompatActivity as j_2
import java.util.concurrent.Callable

class ViewModelFactory(
    private val viewModelClass: Class<*>,
    private val viewModelCreator: Callable<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any other class fails here with IllegalStateException.
        check(modelClass == viewModelClass) { "Unknown ViewModel class" }
        // Unchecked exceptions pass through unchanged, and checked ones thrown by call are wrapped
        // in RuntimeException.
        return try {
            viewModelCreator.call() as T
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    companion object {
        // The view model is created up front to learn its class; the factory then hands out that same instance.
        fun createViewModelForFragment(screenState: u_2, viewModelCreator: Callable<*>): BaseViewModel {
            val viewModel: BaseViewModel = try {
                viewModelCreator.call() as BaseViewModel
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            val viewModelClass: Class<BaseViewModel> = viewModel.javaClass
            val factory = ViewModelFactory(viewModelClass, Callable { viewModel })
            // If the fragment's store already holds a model of this class, the provider returns
            // that one and the instance just built is dropped.
            return ViewModelProvider(screenState.viewModelStore, factory, CreationExtras.Empty).get(viewModelClass.kotlin)
        }

        fun createViewModelForActivity(
            activity: j_2,
            viewModelClass: Class<BaseViewModel>,
            viewModelCreator: Callable<*>
        ): BaseViewModel {
            val factory = ViewModelFactory(viewModelClass, viewModelCreator)
            return ViewModelProvider(activity.viewModelStore, factory, CreationExtras.Empty).get(viewModelClass.kotlin)
        }
    }
}

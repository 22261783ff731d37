package com.yandex.passport.internal.ui.sloth.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.sloth.performers.usermenu.CommandItem
import com.yandex.passport.internal.sloth.performers.usermenu.FinishItem
import com.yandex.passport.internal.sloth.performers.usermenu.ItemClickCommandPerformer
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuItem
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiSettings
import com.yandex.passport.internal.ui.sloth.menu.host.UserIdCommunicationService
import com.yandex.passport.internal.ui.sloth.ActivityWishConsumer
import com.yandex.passport.internal.ui.sloth.SlothArguments
import com.yandex.passport.internal.ui.sloth.SlothComponentProvider
import com.yandex.passport.internal.ui.sloth.SlothSessionHolderViewModel
import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponentBuilder
import com.yandex.passport.sloth.data.UserMenuAction
import com.yandex.passport.sloth.ui.SlothScreenState
import com.yandex.passport.sloth.ui.SlothViewModel
import com.yandex.passport.sloth.ui.SlothViewModelFactory
import com.yandex.passport.sloth.ui.error.ZeroPageState
import com.yandex.passport.sloth.ui.string.SlothStringKey
import dagger.internal.Provider
import kotlinx.coroutines.launch
import uidmapping.toPassportUid

/**
 * The library's user menu screen: the host of the menu's
 * web page. Its extras carry the session's params ([SlothArguments]); its session is made as the
 * standalone screens' is ([StandaloneSlothComponentBuilder]) and starts with the screen. Its content
 * is the [UserMenuView] of its [UserMenuScreen] (dependencies from
 * [SlothComponentProvider]): the session's page, whose view model ([createViewModel], the screen's
 * lazy value) the page's messages go to, under the error content, which shows progress until the
 * page shows and the page's errors through [UserMenuErrorPresenter], whose back button closes the menu.
 * The page's menu commands are the session's host commands: a clicked item's command is answered by
 * the host app's [UserIdCommunicationService], which the screen binds to; the item the page finishes
 * with ends the screen with it.
 */
internal class UserMenuActivity : AppCompatActivity() {

    private val params by lazy { SlothArguments(this, intent.extras ?: Bundle()).params }

    /** The page's menu commands ([UserMenuCommandRouter]): its items, to [onItem]. */
    private val items = UserMenuEventSender()

    val component by lazy {
        val commands = UserMenuCommandRouter(UserMenuEventPerformer(items), ItemClickCommandPerformer(items))
        StandaloneSlothComponentBuilder().activity(this).params(params).hostCommands(commands).build()
    }

    private lateinit var host: UserMenuServiceBinder

    lateinit var ui: UserMenuView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val s = component.standalone
        val dependencies = SlothComponentProvider(
            Provider { s.activity }, Provider { s.stringRepository }, Provider { s.coroutineScopes },
            Provider { s.debugInformationDelegate }, Provider { s.slothNetworkStatus },
            Provider { s.applicationDetailsProvider }, Provider { s.slothSslErrorHandler }, Provider { s.slothUrlProvider }, 1,
        ).get() as UserMenuDependencies
        // The page's frame takes the menu's theme; the account is the menu's, where it names one.
        val action = params.data as UserMenuAction
        val uid = (action.uid ?: Uid(params.environment, 0)).toPassportUid()
        val properties = PassportProperties(uid, Theme.valueOf(action.theme.name), null, true, ProgressProperties(), emptyMap())
        val settings = SlothUiSettings(ProgressProperties(), SlothWebViewConfig(), properties)
        val screen = UserMenuScreen(dependencies, settings, ActivityWishConsumer(this))
        ui = UserMenuView(screen, this, dependencies.stringRepository)
        val errors = UserMenuErrorPresenter(ui, dependencies.stringRepository)
        setContentView(ui.H())
        host = MenuProviderFactory(UserMenuModule(this), Provider { UserMenuMessageMapper() }, 1).get() as UserMenuServiceBinder
        host.a()
        lifecycleScope.launch { items.flow.collect { onItem(it) } }
        val holder = ViewModelProvider(this, component.getViewModelFactory())[SlothSessionHolderViewModel::class.java]
        if (savedInstanceState == null) holder.viewModelScope.launch { holder.session.resetAndStart(coroutineContext) }
        val model = screen.lazyDependencies.value as SlothViewModel
        lifecycleScope.launch { model.observeNetworkStatus(dependencies.slothNetworkStatus) }
        lifecycleScope.launch {
            model.uiState.collect { state ->
                val error = state.errorState
                when {
                    error == null -> ui.contentView.H().visibility = View.GONE
                    error.errorText == null -> ui.contentView.H().visibility = View.VISIBLE
                    else -> errors.showError(error.errorText == SlothStringKey.ERROR_CONNECTION_LOST) { finish() }
                }
            }
        }
    }

    /**
     * A clicked item's command goes to the host app ([UserIdCommunicationService]), whose answer is
     * the page's; the item the page finishes with is the menu's result.
     */
    private fun onItem(item: UserMenuItem) = when (item) {
        is CommandItem -> host.send(UserIdCommunicationService.HOST_COMMAND, item.command) { item.callback(it) }
        is FinishItem -> {
            setResult(RESULT_OK, Intent().putExtra(KEY_ITEM, item.item).putExtra(KEY_PARAMS, item.params))
            finish()
        }
        else -> Unit
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::host.isInitialized) unbindService(host.d)
    }

    /** The page's view model ([UserMenuScreen.lazyDependencies]): progress first, on the session's interactor. */
    fun createViewModel(screen: UserMenuScreen): SlothViewModel {
        val factory = SlothViewModelFactory {
            SlothViewModel(
                { SlothScreenState(ZeroPageState.INITIAL) }, component.getSlothUiInteractor(),
                component.getSlothComposeUIReporter(), screen.dependenciesFactory.slothUrlProvider,
            )
        }
        return ViewModelProvider(this, factory)[SlothViewModel::class.java]
    }

    companion object {
        /** The menu's result: the item it finished with, and the item's parameters. */
        const val KEY_ITEM = "item"
        const val KEY_PARAMS = "params"
    }
}

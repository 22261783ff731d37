package com.yandex.passport.internal.ui.sloth.plusdevices

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.reporters.DeviceEventReporter
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutViewFactory
import com.yandex.passport.internal.usecase.GetAccountByUidUseCase
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothCancelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The library's host activity of the plus devices' management, opened with its [PassportProperties] ([PROPERTIES]): its [viewModel] runs the plus devices'
 * store, whose wishes [PlusDevicesSlothLauncher] collects ([ManagingPlusDevicesWishCollector]):
 * the account's devices page opens in the standalone web sign-in screen ([showSloth]), whose end is
 * the store's wish; the store's result code reaches [resultFlow], and [subscribeResult] finishes
 * with it. It is recreated after a short delay ([recreateActivity]); [launchPlusDevices] opens it
 * anew for the given properties.
 */
internal class ManagingPlusDevicesHelperActivity : AppCompatActivity() {

    val resultFlow = MutableSharedFlow<Int>()

    /** Its layout: the progress in a frame (`RoundaboutViewFactory`'s form for this activity). */
    val ui: RoundaboutViewFactory by lazy { RoundaboutViewFactory(this) }

    val viewModel: ManagingPlusDevicesViewModel by lazy {
        val global = PassportDi.getPassportProcessGlobalComponent()
        val properties = IntentCompat.getParcelableExtra(intent, PROPERTIES, PassportProperties::class.java)!!
        val storeFactory = ManagingPlusDevicesStoreFactory(
            DefaultStoreFactory(),
            properties,
            DeviceEventReporter(global.eventReporter, FeatureFlags(global.flagRepository)),
            global.getPerformerSet().tryAddPlusDevicePerformer.tryAddPlusDeviceUseCase,
            GetAccountByUidUseCase(CoroutineDispatchers(), global.accountsRetriever),
        )
        ViewModelProvider(this, ManagingPlusDevicesViewModelFactory(storeFactory))[ManagingPlusDevicesViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its layout shows, the progress (TaskAction 5) once laid out: a guess at where the host shows them.
        setContentView(ui.root)
        ui.source.post { app.constraints.TaskAction(5, this)() }
        lifecycleScope.launch { subscribeResult(resultFlow, this@ManagingPlusDevicesHelperActivity) }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = PlusDevicesSlothLauncher(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showSloth(params: SlothParams) {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, StandaloneSlothActivity::class.java).putExtra("SlothParams", params), SLOTH_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SLOTH_REQUEST) {
            viewModel.dispatch(SlothExternalUiWish(if (resultCode == RESULT_OK) SlothCancelEvent.FINISH_LOGIN else SlothCancelEvent.CANCEL))
        }
    }

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    fun launchPlusDevices(properties: PassportProperties) {
        startActivity(Intent(this, ManagingPlusDevicesHelperActivity::class.java).putExtra(PROPERTIES, properties))
    }

    companion object {
        const val PROPERTIES = "passport-plus-devices-properties"
        private const val SLOTH_REQUEST = 1
    }
}

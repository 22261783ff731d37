/*
 * Robolectric tests that drive the user menu activity through its web view's shadow. withServer
 * starts a SignInServer, points the backend property at it, sets InternalProvider.e and reruns the
 * app's onCreate, then runs the test body. open builds the activity from intent() and drains the
 * main looper. request passes a JSON message to the page's JavaScript interface and then pumps the
 * looper. Every test runs inside withServer, so the property and the flag are in place before any
 * activity is built, and both are cleared in finally even when an assertion fails.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.sloth.menu.host.UserIdCommunicationService
import com.yandex.passport.sloth.data.SlothDataEnum
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.UserMenuAction
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.ui.SlothJsInterface
import com.yandex.passport.sloth.ui.SlothViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The user menu, opened with its session's params as the library's API would, shows its session's page
// (the menu page on the backend stand-in) under progress until the page shows, answers the page's commands,
// and shows a page error with a back button that closes it.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class UserMenuStartTest {

    @Test
    fun menuShowsItsPageAnswersItAndClosesFromItsError() = withServer { server ->
        val activity = open()
        // The web view is taken as the first child of that frame layout, so a change in that
        // container's child order would break this lookup and the matching ones in the other
        // tests.
        val webView = (activity.ui.H() as FrameLayout).getChildAt(0) as WebView
        val content = activity.ui.contentView
        // The loaded address is the server's url followed by /am?mode=usermenu, so it follows
        // whatever url withServer put in the backend property.
        assertEquals("${server.url}/am?mode=usermenu", shadowOf(webView).lastLoadedUrl)
        // The progress content is still visible at this point, because onPageFinished has not yet
        // run.
        assertEquals(View.VISIBLE, content.H().visibility)
        // The client's onPageFinished is invoked by hand with the last loaded url, because
        // Robolectric's shadow web view does not load pages itself.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // Idling runs the UI work posted from the callback; without it the GONE check would still
        // see the visible content.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, content.H().visibility)

        request(webView, """{"requestId":"r1","message":"ready","data":{"status":"ok"}}""")
        // The reply echoes the request's id and returns its data as the result, with null as the
        // error: id r1 and {"status":"ok"} come back as nativeAMResponse("r1", {"status":"ok"},
        // null).
        assertEquals("""window.nativeAMResponse("r1", {"status":"ok"}, null)""", shadowOf(webView).lastEvaluatedJavascript)

        // ViewModelProvider on the same activity returns the view model instance the activity
        // already holds, so the error reaches the screen that is being shown.
        ViewModelProvider(activity)[SlothViewModel::class.java].onWebViewError(null)
        shadowOf(Looper.getMainLooper()).idle()
        // After the error the content is visible again, but with its interaction button hidden and
        // the unexpected-error string as its title.
        assertEquals(View.VISIBLE, content.H().visibility)
        assertEquals(View.GONE, content.performInteraction.visibility)
        assertEquals(activity.getString(R.string.passport_webview_unexpected_error_text), content.titleView.text.toString())
        // Clicking the error's back button is enough to finish the activity; no result code is
        // checked here.
        content.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    // The page's menu commands: a clicked item's command is answered by the host app's service, and the item
    // the page finishes with is the menu's result.
    @Test
    fun menuItemsGoToTheHostAndTheFinishingItemIsTheResult() = withServer {
        val app = RuntimeEnvironment.getApplication()
        // The service is created in-process, and its onBind binder is registered with the shadow
        // application, so any bindService call for this intent receives that binder.
        val hostService = Robolectric.setupService(UserIdCommunicationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, UserIdCommunicationService::class.java),
            ComponentName(app, UserIdCommunicationService::class.java),
            hostService.onBind(null),
        )
        val activity = open()
        val webView = (activity.ui.H() as FrameLayout).getChildAt(0) as WebView
        // The answer to menuItemClick carries the command back unchanged, which shows the page's
        // request went through the bound host service and returned.
        request(webView, """{"requestId":"r2","message":"menuItemClick","data":{"command":"open-settings"}}""")
        assertEquals("""window.nativeAMResponse("r2", {"command":"open-settings"}, null)""", shadowOf(webView).lastEvaluatedJavascript)

        // finishWithItem finishes the activity with RESULT_OK and puts the item and params strings
        // into the result intent under UserMenuActivity's keys, here logout and all.
        request(webView, """{"requestId":"r3","message":"finishWithItem","data":{"item":"logout","params":"all"}}""")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("logout", shadowOf(activity).resultIntent.getStringExtra(UserMenuActivity.KEY_ITEM))
        assertEquals("all", shadowOf(activity).resultIntent.getStringExtra(UserMenuActivity.KEY_PARAMS))
    }

    // A menu made again (its configuration changed) answers the page in its new web view alone.
    @Test
    fun aRecreatedMenuAnswersInItsNewWebViewOnly() = withServer {
        // The controller itself is kept, not only its activity, because recreate is called on the
        // controller.
        val menu = Robolectric.buildActivity(UserMenuActivity::class.java, intent()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val oldWebView = (menu.get().ui.H() as FrameLayout).getChildAt(0) as WebView
        // recreate replaces the activity, so its web view must be looked up again from the new
        // instance.
        menu.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = (menu.get().ui.H() as FrameLayout).getChildAt(0) as WebView

        request(webView, """{"requestId":"r4","message":"ready","data":{"status":"ok"}}""")
        assertEquals("""window.nativeAMResponse("r4", {"status":"ok"}, null)""", shadowOf(webView).lastEvaluatedJavascript)
        // The old web view has evaluated no JavaScript at all, so the reply went only to the
        // recreated menu's view.
        assertNull(shadowOf(oldWebView).lastEvaluatedJavascript)
    }

    /**
     * use closes the server after the block has finished, so the finally below clears the property
     * before the server shuts down.
     */
    private fun withServer(test: (SignInServer) -> Unit) = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            InternalProvider.e = true
            // onCreate runs only after the property and the flag are set, so anything it builds
            // sees both.
            RuntimeEnvironment.getApplication().onCreate()
            test(server)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    private fun intent(): Intent {
        // The action uses the LIGHT style, an empty map and null for its last two arguments.
        val action = UserMenuAction(SlothDataEnum.LIGHT, LinkedHashMap(), null, null)
        return Intent(RuntimeEnvironment.getApplication(), UserMenuActivity::class.java)
            .putExtra("SlothParams", SlothParams(action, Environment.PRODUCTION, PropertyValue()))
    }

    private fun open(): UserMenuActivity {
        // setup takes the activity through create, start and resume; idling afterwards runs the
        // work it posted, so the first page load has already been issued when open returns.
        val activity = Robolectric.buildActivity(UserMenuActivity::class.java, intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun request(webView: WebView, json: String) {
        (shadowOf(webView).getJavascriptInterface(SlothJsApi.NAME) as SlothJsInterface).request(json)
        // The wait has a fixed length: 100 rounds of a 10 ms sleep followed by a looper idle, so
        // each request takes at least a second, and an answer that arrives later than that is not
        // seen.
        repeat(100) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

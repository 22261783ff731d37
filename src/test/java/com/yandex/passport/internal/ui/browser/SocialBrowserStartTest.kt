/*
 * Drives SocialBrowserActivity and SocialBrowserDataActivity under Robolectric, with @Before
 * setting the library flag and rerunning the application's onCreate and @After resetting the flag.
 * The first test registers a browser for the page's VIEW intent, so the step starts that intent on
 * create. The redirect URI then goes to the data activity, which finishes and starts the step
 * again. That relayed intent is fed back through newIntent, and the step returns the redirect with
 * RESULT_OK. The second test registers no browser, so nothing starts and the step finishes
 * cancelled.
 */
package com.yandex.passport.internal.ui.browser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The social sign-in's browser step, in the library's process: the provider's page opens in the
// browser, and the redirect that the browser hands to the data activity comes back as the step's
// result; with no browser the step is cancelled.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SocialBrowserStartTest {

    private val page = Uri.parse("https://social.example/authorize")

    @Before
    fun startLibraryProcess() {
        // As in RouterStartTest: the library's process start runs through the same Application.
        InternalProvider.e = true
        RuntimeEnvironment.getApplication().onCreate()
    }

    @After
    fun leaveLibraryProcess() {
        // Reset after each test so the flag set in @Before does not carry into later tests in the
        // same JVM.
        InternalProvider.e = false
    }

    @Test
    fun theRedirectComesBackAsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        // A ResolveInfo naming a browser package and activity; once registered, the package
        // manager reports it as able to handle the page.
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                name = "org.example.browser.Main"
                packageName = "org.example.browser"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser" }
            }
        }
        // Registered only for the VIEW intent on this exact URI, so only a matching query finds
        // it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, page), browser)

        // Only create() runs, so the browser intent must be started during onCreate.
        val step = Robolectric.buildActivity(SocialBrowserActivity::class.java, SocialBrowserActivity.createIntent(app, page)).create()
        val opened = shadowOf(step.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(page, opened.data)

        // The test checks only that this URI comes back unchanged; its query is not read here.
        val redirect = Uri.parse("passport-redirect://auth?code=1")
        val data = Robolectric.buildActivity(SocialBrowserDataActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).create()
        assertTrue(data.get().isFinishing)
        val relayed = shadowOf(data.get()).nextStartedActivity
        // The data activity relays to the step by class name.
        assertEquals(SocialBrowserActivity::class.java.name, relayed.component?.className)

        // newIntent delivers the relayed intent to the still-live step, as when an existing
        // activity is brought back to the front.
        step.newIntent(relayed)
        assertTrue(step.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(step.get()).resultCode)
        assertEquals(redirect, shadowOf(step.get()).resultIntent.data)
    }

    @Test
    fun withNoBrowserTheStepIsCancelled() {
        val app = RuntimeEnvironment.getApplication()
        val step = Robolectric.buildActivity(SocialBrowserActivity::class.java, SocialBrowserActivity.createIntent(app, page)).create()
        // With no activity resolving the VIEW intent, nothing is started and the step finishes
        // cancelled within create().
        assertNull(shadowOf(step.get()).nextStartedActivity)
        assertTrue(step.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(step.get()).resultCode)
    }
}

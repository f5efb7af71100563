/*
 * Runs session-level scenarios against the replacement server: sign-in refusals, access-token
 * refresh, tenant switching, logout, push notifications, deep links, settings and the in-app web
 * browser. A fresh app process is started before each test. Each test seeds users or tenants in
 * AppHost.store under its lock, launches the app, signs in through AppHost and then checks the
 * screens, the stored token in AuthPrefProvider and the server-side state. tapTenant and shows are
 * small helpers for drawer navigation and text waits.
 */
package de.landbw.izlbw.izmyshare.android

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthPrefProvider
import de.codecentric.centerdevice.base.android.presentation.infrastructure.NotificationsService
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.webBrowser.WebBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Each test runs from the program's start (sign-in to the home screen) through the
 * real screens and the replacement server: token refresh, tenants, logout, push notifications, deep links,
 * settings and the in-app web browser; and the sign-in page's answer to a code the token endpoint refuses.
 */
@RunWith(AppTestRunner::class)
class SessionJobsTest {

    /**
     * The Robolectric application, used for strings, system services and the package manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so no token, preference or activity carries over between tests.
     */
    @Before
    fun start() = AppHost.startProcess()

    /** Opens the drawer, swaps it to the tenant list by its header, taps the [index]th of [count] tenants; gives the rows. */
    private fun tapTenant(home: Activity, count: Int, index: Int): List<String> {
        // The false argument opens the drawer without animation, so its views are usable at once.
        home.findViewById<DrawerLayout>(R.id.home_drawer_layout).openDrawer(GravityCompat.START, false)
        // Tapping the user header swaps the drawer's content from menu entries to the tenant list.
        home.findViewById<View>(R.id.home_drawer_user_container).performClick()
        // Waits until the list has exactly [count] rows laid out, so getChildAt(index) finds a
        // row.
        val list = AppHost.waitFor { home.findViewById<RecyclerView>(R.id.tenants_drawer_list)?.takeIf { it.childCount == count } }
        // The rows are taken before the tap, so the caller gets the list as shown before
        // switching.
        val rows = AppHost.rows(home)
        // [index] counts RecyclerView children from the top. Tenants the list leaves out shift the
        // positions.
        list.getChildAt(index).findViewById<View>(R.id.drawer_tenant_list_item_name).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the switch starts after the drawer closes
        return rows
    }

    private fun shows(activity: Activity, text: String) = AppHost.waitFor { AppHost.texts(activity).any { text in it }.takeIf { it } }

    @Test
    fun wrongCodeKeepsTheSignInPage() {
        AppHost.seedUser()
        val checkIn = AppHost.launch()
        // Waits until the WebView has loaded something, so its WebViewClient is in place.
        val webView = AppHost.waitFor { AppHost.find(checkIn.window.decorView, WebView::class.java)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // Plays the sign-in redirect carrying a code the server's token endpoint will refuse.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.app.example/?code=not-a-code")
        // The refusal shows as a reload of the sign-in page, seen as a reload count above zero.
        AppHost.waitFor { shadowOf(webView).reloadInvocations.takeIf { it > 0 } }
        // No screen is started and no token is stored: the user stays on sign-in.
        assertEquals(null, shadowOf(checkIn).nextStartedActivity)
        assertEquals("", AuthPrefProvider.token)
    }

    @Test
    fun tokenRefresh() {
        val home = AppHost.signIn(AppHost.launch(), AppHost.seedUser())
        val first = AuthPrefProvider.token
        // Makes every issued access token invalid on the server, so the next call must refresh.
        AppHost.server.expireAccessTokens()
        AppHost.drawer(home, R.id.option_drawer_settings)
        // Opening settings triggers a server call. The stored token changes only through a
        // refresh.
        AppHost.waitFor { AuthPrefProvider.token.takeIf { it != first } }
        // The settings load after the refresh, with the search history switch on.
        AppHost.waitFor { home.findViewById<CompoundButton>(R.id.settings_search_history_switch)?.takeIf { it.isChecked } }
        // Marks the first tenant expired. From here on the server refuses it for a different
        // reason than a stale token.
        synchronized(AppHost.store) { AppHost.store.tenants.values.first().status = "expired" }
        val second = AuthPrefProvider.token
        AppHost.drawer(home, R.id.option_drawer_documents)
        // The expired tenant is reported by a toast with tenant_expired_error_message.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.tenant_expired_error_message) } }
        // That refusal must not start another refresh, so the token stays as it was.
        assertEquals(second, AuthPrefProvider.token)
        AppHost.show(home, "tenant-expired")
    }

    @Test
    fun tenants() {
        val user = AppHost.seedUser()
        synchronized(AppHost.store) {
            val s = AppHost.store
            // Each extra membership uses the same email, so sign-in sees four tenants for one
            // person.
            s.addUser(s.addTenant("Second tenant"), user.email, "Anna", "Berg")
            // The membership in this tenant is inactive.
            s.addUser(s.addTenant("Closed tenant"), user.email, "Anna", "Berg").status = "inactive"
            // Both the tenant and the membership are expired.
            s.addUser(s.addTenant("Trial tenant").apply { status = "expired" }, user.email, "Anna", "Berg").status = "expired"
        }
        val home = AppHost.signIn(AppHost.launch(), user)
        val name = home.findViewById<TextView>(R.id.home_drawer_tenant_name)
        AppHost.waitFor { name.text.takeIf { it == "Demo tenant" } }
        // Only 3 rows show, so the inactive membership is left out. Index 1 is Second tenant.
        assertEquals(listOf("Demo tenant", "Second tenant", "Trial tenant"), tapTenant(home, 3, 1))
        AppHost.waitFor { name.text.takeIf { it == "Second tenant" } }
        // Index 2 is the expired Trial tenant. Instead of switching, the app shows the
        // expired-test-tenant dialog fragment.
        tapTenant(home, 3, 2)
        AppHost.waitFor { (home as HomeActivity).supportFragmentManager.findFragmentByTag(ExpiredTestTenantFragmentDialog.TAG) }
        AppHost.show(home, "expired-test-tenant")
    }

    @Test
    fun logout() {
        val user = AppHost.seedUser()
        val checkIn = AppHost.launch()
        // The device token arrives before sign-in, as a messaging service may deliver it at any
        // time.
        Robolectric.buildService(NotificationsService::class.java).create().get().onNewToken("device-token")
        val home = AppHost.signIn(checkIn, user)
        // The token is only registered once signed in, so this waits until the store's pushTokens
        // holds it.
        AppHost.waitFor { synchronized(AppHost.store) { AppHost.store.pushTokens["device-token"] } }
        AppHost.drawer(home, R.id.option_drawer_logout)
        // Confirms the logout dialog with its positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        val again = AppHost.next(home)
        // Logout goes back to the sign-in screen, which shows its WebView again.
        assertTrue(again is CheckInActivity)
        AppHost.waitFor { AppHost.find(again.window.decorView, WebView::class.java) }
        // Logout unregisters the device token on the server and clears the local token.
        assertTrue(synchronized(AppHost.store) { AppHost.store.pushTokens.isEmpty() })
        assertEquals("", AuthPrefProvider.token)
    }

    @Test
    fun pushNotifications() {
        val user = AppHost.seedUser()
        val checkIn = AppHost.launch()
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        service.onNewToken("new-device-token")
        AppHost.signIn(checkIn, user)
        AppHost.waitFor { synchronized(AppHost.store) { AppHost.store.pushTokens["new-device-token"] } }
        val ids = synchronized(AppHost.store) {
            val s = AppHost.store
            // A second user in the same tenant, so the notifications come from someone else.
            val other = s.addUser(s.tenants.getValue(user.tenantId), "ben@example.org", "Ben", "Roth")
            val doc = s.addDocument(user, "plan.txt", "the plan")
            s.addVersion(doc, other, "plan.txt", "text/plain", "the new plan".toByteArray())
            // Records a comment notification to the signed-in user; the trailing arguments are
            // key/value pairs.
            s.notifyAll(other, listOf(user.id), "document-comment-added", "document-id", doc.id, "filename", "plan.txt", "comment", "Looks good")
            // The ids of every notification stored for the user. Each one is pushed below.
            s.notificationsFor(user).map { it.id }
        }
        // Each push carries only a notificationId, as the service would get it from the messaging
        // service.
        ids.forEach { service.onMessageReceived(RemoteMessage(mapOf("notificationId" to it))) }
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waits until exactly two shown notifications mention plan.txt.
        val shown = AppHost.waitFor { manager.allNotifications.map { shadowOf(it).contentText.toString() }.filter { "plan.txt" in it }.takeIf { it.size == 2 } }
        assertTrue(shown.any { "Looks good" in it })
        // The last intent saved in the PendingIntent is the one a tap on the comment notification
        // starts.
        val tap = shadowOf(manager.allNotifications.first { "Looks good" in shadowOf(it).contentText }.contentIntent).savedIntents.last()
        assertEquals(DocumentDetailsBaseActivity::class.java.name, tap.component!!.className)
        // The tap must open document details and name the tenant the notification came from.
        assertEquals(user.tenantId, tap.getStringExtra("received_tenant_id"))
    }

    /**
     * Sends a VIEW intent for a portal link and returns whatever screen the app opens for it.
     */
    private fun link(path: String): Activity =
        AppHost.next(AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/$path"))))

    @Test
    fun deepLinks() {
        val user = AppHost.seedUser()
        val (doc, folder) = synchronized(AppHost.store) {
            val s = AppHost.store
            val folder = s.addFolder(user, s.addCollection(user, "Projects"), null, "Reports")
            Pair(s.addToFolder(s.addDocument(user, "report.txt", "numbers"), folder), folder)
        }
        AppHost.signIn(AppHost.launch(), user)
        // A document link within a tenant opens document details.
        val details = link("tenant/${user.tenantId}/document/${doc.id}")
        assertTrue(details is DocumentDetailsBaseActivity)
        shows(details, "report.txt")
        // A folder link opens home, showing the folder's contents.
        val home = link("tenant/${user.tenantId}/folder/${folder.id}")
        assertTrue(home is HomeActivity)
        shows(home, "report.txt")
        // Unknown link types and links without a tenant part are handed to the in-app web browser.
        assertTrue(link("tenant/${user.tenantId}/unknown/${doc.id}") is WebBrowserActivity)
        assertTrue(link("document/${doc.id}") is WebBrowserActivity)
    }

    @Test
    fun settings() {
        val user = AppHost.seedUser()
        val home = AppHost.signIn(AppHost.launch(), user)
        AppHost.drawer(home, R.id.option_drawer_settings)
        val history = AppHost.waitFor { home.findViewById<CompoundButton>(R.id.settings_search_history_switch)?.takeIf { it.isChecked } }
        history.performClick()
        // Switching search history off must reach the user's stored settings on the server.
        AppHost.waitFor { synchronized(AppHost.store) { AppHost.store.users.getValue(user.id).settings["use-search-history"].asBoolean.takeIf { !it } } }
        home.findViewById<CompoundButton>(R.id.settings_deep_link_switch).apply { assertTrue(isChecked) }.performClick()
        // The deep-link switch enables or disables this manifest alias of the sign-in screen.
        val alias = ComponentName(app, "${app.packageName}.CheckInActivityAlias")
        AppHost.waitFor { app.packageManager.getComponentEnabledSetting(alias).takeIf { it == PackageManager.COMPONENT_ENABLED_STATE_DISABLED } }
        // The notifications switch changes a local preference only, so it is checked right after
        // the click, without waiting.
        home.findViewById<CompoundButton>(R.id.setttings_all_notifications_switch).performClick()
        assertFalse(PresentationSharedPreferences.showNotifications())
        AppHost.show(home, "settings")
    }

    @Test
    fun webBrowser() {
        val user = AppHost.seedUser()
        val home = AppHost.signIn(AppHost.launch(), user)
        AppHost.drawer(home, R.id.option_drawer_settings)
        // Turns deep links off first, which disables the alias.
        AppHost.waitFor { home.findViewById<CompoundButton>(R.id.settings_deep_link_switch)?.takeIf { it.isChecked } }!!.performClick()
        val url = "https://www.portal.example/tenant/${user.tenantId}/collection/1"
        // With the alias off, the link is sent straight to CheckInActivity. That screen must pass
        // it to the web browser unchanged.
        val browser = AppHost.next(AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, CheckInActivity::class.java)))
        assertTrue(browser is WebBrowserActivity)
        assertEquals(url, shadowOf(AppHost.find(browser.window.decorView, WebView::class.java)).lastLoadedUrl)
    }
}

/*
 * Drives the app under Robolectric against one in-process server, whose Store the tests seed and
 * check. A test calls startProcess, seeds the store, launches the launcher activity and signs in.
 * It then moves between screens with next, waitFor and the view finders. waitFor sets the pace for
 * everything: it runs the main looper and polls, so the app's worker threads and the server's
 * calls make progress between checks. seed and until go through the same lock the server holds.
 * AppTestRunner gives each test a fresh sandbox but shares the server classes, so the lazy server
 * lasts across tests.
 */
package de.landbw.izlbw.izmyshare.android

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.robolectric.RuntimeEnvironment
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowNetworkCapabilities
import replacement.server.ReplacementServer
import replacement.server.Store
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.time.Duration

/**
 * The host that runs the app here, as a device and a browser would: the replacement server, then the launcher
 * activity of the manifest under Robolectric, the sign-in page fetched from the server and its redirect handed to
 * the app's own WebView client, then whatever screens the app starts.
 */
object AppHost {

    /** One server for the whole test JVM: it writes the hosts file and trust store the JVM reads (pom argLine). */
    val server: ReplacementServer by lazy { ReplacementServer.start(Paths.get(System.getProperty("build.dir", "target"))) }

    /**
     * Read from the server on every access.
     */
    val store: Store get() = server.store()

    /** A tenant with one user whom the sign-in page knows. */
    fun seedUser(email: String = "anna@example.org"): Store.User = synchronized(store) {
        // clear first removes everything, so each seeded user starts in an empty store. Calling
        // this again in the same test drops whatever was added before.
        store.clear()
        store.addUser(store.addTenant("Demo tenant"), email, "Anna", "Berg")
    }

    /** Starts the launcher activity from the manifest's intent filter. */
    fun launch(intent: Intent = launcherIntent()): Activity {
        val context = RuntimeEnvironment.getApplication()
        // Resolution follows the manifest's intent filters, and the !! fails if no activity
        // matches. For an alias, targetActivity names the real class; otherwise name does.
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // Makes the intent explicit, so the started activity sees the component it was resolved
        // to.
        intent.setClassName(context, info.targetActivity ?: info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Limiting the intent to the app's own package keeps other launchers out of the resolution.
     */
    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().packageName)

    /** Signs in as [user] through the sign-in page the app's WebView shows, and returns the next screen. */
    fun signIn(checkIn: Activity, user: Store.User): Activity {
        // Waits until the WebView exists and has also loaded a page, because the app loads the
        // sign-in page after the screen is up.
        val webView = waitFor { find(checkIn.window.decorView, WebView::class.java)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val page = shadowOf(webView).lastLoadedUrl
        // The page URL must already carry a query string, because the username is appended with
        // '&'.
        val connection = URL("$page&username=${user.email}").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read. getHeaderField is what
        // sends the request.
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")
        connection.disconnect()
        // Hands the redirect to the app's own WebViewClient as if the WebView were about to
        // navigate there, so the app's handling of that URL runs.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        // That handling starts the next screen, which next then waits for.
        return next(checkIn)
    }

    /** Waits for the activity that [from] starts and brings it up. */
    fun next(from: Activity): Activity {
        // nextStartedActivity removes the intent it returns, so each started intent is taken only
        // once. The component !! requires an explicit intent.
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper and lets the app's worker threads go on until [condition] gives a value. */
    fun <T> waitFor(seconds: Int = 20, condition: () -> T?): T {
        // Example: seconds = 20 puts the deadline 20000 ms ahead. The condition is tested before
        // the deadline check, so even seconds = 0 tries once.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // Idling runs the work posted to the main thread, including results that worker
            // threads post back.
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            // Once the deadline has passed, check throws IllegalStateException with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            // The sleep leaves time for worker threads and the server between polls.
            Thread.sleep(20)
        }
    }

    /**
     * Returns the first match in pre-order, which is the outermost or earliest one.
     */
    fun <T : View> find(root: View, type: Class<T>): T? = all(root).filterIsInstance(type).firstOrNull()

    /**
     * Walks the tree depth-first, each parent before its children in child order. A view that is
     * not a ViewGroup yields only itself.
     */
    fun all(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    /** The texts a person sees on the screen, top to bottom, list rows included. */
    fun texts(activity: Activity): List<String> = all(activity.window.decorView)
        .filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /**
     * Sees only the rows a RecyclerView has attached as children, not every adapter item. A row's
     * non-blank texts are joined with " | ", and a list nested inside another list also adds its
     * rows.
     */
    fun rows(activity: Activity): List<String> = all(activity.window.decorView).filterIsInstance<RecyclerView>()
        .filter { it.isShown }.flatMap { list -> (0 until list.childCount).map { row ->
            all(list.getChildAt(row)).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.joinToString(" | ") { it.text } } }

    /** Prints what the screen shows and saves a PNG of it under target/. */
    fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        texts(activity).forEach { println("  $it") }
        rows(activity).forEach { println("  row: $it") }
        // createBitmap rejects zero sizes, so a view that has not been laid out still gives a 1×1
        // image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Written under the build.dir system property, which defaults to target, the same base the
        // server uses.
        File(System.getProperty("build.dir", "target"), "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The fragment of [type] on [activity] (nested ones too), once it has its view. */
    fun fragment(activity: Activity, type: Class<out Fragment>): Fragment = waitFor {
        // This local all recurses into each fragment's child manager, so nested fragments are
        // found. The activity must be a FragmentActivity, or the cast throws.
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        all((activity as FragmentActivity).supportFragmentManager.fragments).firstOrNull { type.isInstance(it) && it.view != null }
    }

    /** Picks a drawer entry as a person does: open the drawer, tap the entry, let the drawer close. */
    fun drawer(home: Activity, option: Int) {
        val layout = find(home.window.decorView, DrawerLayout::class.java)!!
        // Opens without animation, so the menu can be reached at once.
        layout.openDrawer(GravityCompat.START, false)
        // Runs the action of the item with this menu id, as a tap would.
        find(layout, NavigationView::class.java)!!.menu.performIdentifierAction(option, 0)
        // The screen draws its frames while the drawer slides shut.
        frames(home, 120)
    }

    /** Lets [count] frames of 16 ms pass, each drawn, as a device does (Robolectric draws none by itself): animations run. */
    fun frames(activity: Activity, count: Int) {
        // Drawing into a 1×1 bitmap is enough to run each draw pass; the pixels are discarded.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Example: 120 frames move the clock 1920 ms forward.
        repeat(count) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); activity.window.decorView.draw(frame) }
    }

    /** Opens the toolbar's overflow menu as a person does, taps the entry titled [title]; returns the titles it offers. */
    fun overflow(activity: Activity, title: String): List<String> {
        find(activity.window.decorView, Toolbar::class.java)!!.showOverflowMenu()
        // The overflow popup sits in a window of its own, so its ListView is searched for among
        // the views of all windows.
        val list = waitFor { WindowManagerGlobal.getInstance().windowViews.flatMap { all(it) }.filterIsInstance<ListView>().firstOrNull { it.isShown } }
        val titles = (0 until list.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() }
        // If the title is absent, check fails and lists the titles offered. Otherwise the item at
        // that position is clicked.
        titles.indexOf(title).let { check(it >= 0) { "no $title in $titles" }; list.performItemClick(list.getChildAt(it), it, 0) }
        return titles
    }

    /**
     * Starts the app's process as Android does, for a test: creates the manifest's content providers (Robolectric makes
     * them only when a resolver asks; WorkManager's initializer is one of them), on a network that reaches the
     * internet (validated, as a device marks it; WorkManager waits for that). Call it first in each test (@Before).
     */
    fun startProcess() {
        val context = RuntimeEnvironment.getApplication()
        val network = context.getSystemService(ConnectivityManager::class.java)
        // When the active network has no capabilities, a fresh object is made and registered for
        // it.
        val capabilities = network.getNetworkCapabilities(network.activeNetwork) ?: ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, capabilities)
        // providers is null when the manifest declares none, and then nothing is created. Each
        // provider is created with its own manifest info.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Runs [block] on the server's store, holding it as the server does while it answers a call. */
    fun <T> seed(block: Store.() -> T): T = synchronized(store) { store.block() }

    /** Waits until the server's store satisfies [condition]. */
    fun until(seconds: Int = 20, condition: Store.() -> Boolean) = waitFor(seconds) { true.takeIf { seed(condition) } }

    /** The innermost row of a shown list on [activity] that shows exactly [text] (a row, not a pager page holding it). */
    fun row(activity: Activity, text: String, seconds: Int = 20): View = waitFor(seconds) {
        // For each TextView with exactly this text, walks up through its parents and stops at the
        // first view whose parent is a shown RecyclerView; that view is the row. Because the walk
        // starts from the text, the innermost list wins.
        all(activity.window.decorView).filter { it is TextView && it.text.toString() == text }.firstNotNullOfOrNull { t ->
            generateSequence(t) { it.parent as? View }.firstOrNull { (it.parent as? RecyclerView)?.isShown == true } }
    }

    /** The shown text on [activity] that reads exactly [text] (a tab, a name to tap). */
    fun label(activity: Activity, text: String): TextView =
        waitFor { all(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text } }
}

/**
 * Runs each test in a sandbox of its own, as in a fresh process (the app keeps its preferences in singletons that
 * take the first Context only). The server's classes and gson stay outside the sandboxes, so that one server serves
 * them all.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Leaving replacement.server and Gson to the parent loader means every sandbox sees the same
     * server classes, so the lazy server started in one test serves the next.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("replacement.server").doNotAcquirePackage("com.google.gson")
            .doNotAcquireClass("${method.declaringClass.name}#${method.name}").build()
}

/*
 * Covers the plain start path: a seeded user with one collection signs in, lands on HomeActivity
 * and sees the collection in the home list.
 */
package de.landbw.izlbw.izmyshare.android

import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The program's start (README): the replacement server, the launcher activity, the sign-in page, the home screen
 * with the user's collections, printed and saved as target/home.png.
 */
@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun start() {
        val user = AppHost.seedUser()
        AppHost.store.addCollection(user, "Projects")
        val home = AppHost.signIn(AppHost.launch(), user)
        assertTrue(home is HomeActivity)
        // Rows arrive after the screen is up, so this polls. A substring match allows other texts
        // in the same row.
        AppHost.waitFor { AppHost.rows(home).takeIf { rows -> rows.any { "Projects" in it } } }
        AppHost.show(home, "home")
    }
}

/*
 * Hosts a paged search over folders, collections and favorites, and drives screen changes through
 * a CollectionNavigator built on a ViewPager2. onCreate injects the component, hides the toolbar
 * and opens the start screen. Collection and folder clicks show the toolbar and push a new screen.
 * Back presses and the toolbar arrow both pop a screen after a short delay and then refresh the
 * toolbar, which shows only while the current screen is not a search screen.
 */
package de.codecentric.centerdevice.base.android.presentation.view.searchCollection

import android.os.Bundle
import android.os.Handler

import androidx.viewpager2.widget.ViewPager2

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerHomeComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.CollectionNavigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.HomePageNavigatorCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Navigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen
import de.landbw.izlbw.izmyshare.android.R as AppR

class SearchFoldersAndCollectionsActivity : BaseActivity(), HasComponent<HomeComponent>,
    TextChangedListener, HomeCallback, HomePageNavigatorCallback, SearchFoldersCollectionsCallback {

    /**
     * Null until onCreate builds it; every later call goes through a safe call, so calls before
     * then do nothing.
     */
    private var navigator: Navigator? = null

    /**
     * Built on first access, which onCreate forces through inject; the same instance is then
     * returned by component.
     */
    private val homeCollectionComponent: HomeComponent by lazy {
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .activityModule(activityModule)
            .build()
    }

    override val component: HomeComponent get() {
        return homeCollectionComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppR.layout.activity_search_folders_and_collections)
        homeCollectionComponent.inject(this)
        val toolbar = findViewById<ToolbarCustom>(R.id.search_activity_toolbar)
        toolbar.setNavigationOnClickListener {
            this@SearchFoldersAndCollectionsActivity.onBackPressed()
        }

        toolbar.setNavigationIcon(AppR.drawable.ic_back_white)
        // Hidden at start because both possible first screens are search screens, where the
        // toolbar stays hidden.
        toolbar.makeGone()
        // ViewPager2 keeps pages within this many positions of the current one created instead of
        // destroying them.
        findViewById<ViewPager2>(R.id.search_collections_folder_view_pager).offscreenPageLimit = 50
        navigator = CollectionNavigator(supportFragmentManager, findViewById(R.id.search_collections_folder_view_pager), lifecycle, this)

        // Any other value, including a missing extra, opens favorites instead.
        if (intent.getStringExtra("current_screen_tag") == "CollectionsListScreen") {
            navigator?.navigateTo(Screen.Container.SearchFoldersCollections)
        } else {
            navigator?.navigateTo(Screen.Container.SearchFavorites)
        }
    }
    /**
     * Does not call super, so back never closes the activity directly; it only steps the navigator
     * back.
     */
    override fun onBackPressed() {
        popLastFragmentInHomePagerController()
    }
    override fun onBackInSearchClicked() {
        onBackPressed()
    }

    override fun onCollectionClick(collectionOrFolderViewModel: CollectionOrFolderModel) {
        // Shows the toolbar before navigating, since the collection screen is not a search screen.
        findViewById<ToolbarCustom>(R.id.search_activity_toolbar).makeVisible()
        val collectionScreen = Screen.Container.Collection(collectionOrFolderViewModel.toScreenModel())
        navigator?.navigateTo(collectionScreen)
    }

    override fun onFolderClick(folderViewModel: FolderModel) {
        findViewById<ToolbarCustom>(R.id.search_activity_toolbar).makeVisible()
        val folderScreen = Screen.Container.Folder(Screen.newScreenModel(folderViewModel))
        navigator?.navigateTo(folderScreen)
    }

    override fun updateActionBarTextFor(screen: Screen) {
        findViewById<ToolbarCustom>(R.id.search_activity_toolbar).apply {
            // Visibility follows the navigator's current screen, not the screen argument; with no
            // navigator the toolbar is shown.
            ViewUtils.setVisible(this, !navigator?.currentScreen().isSearchScreen())
            title = screen.toolbarTitle(this@SearchFoldersAndCollectionsActivity)
        }
    }

    override fun updateToolbarText(title: String) {
        findViewById<ToolbarCustom>(R.id.search_activity_toolbar).setTitle(title)
    }

    /**
     * These callbacks do nothing in this activity.
     */
    override fun closeCurrentScreen() {}
    override fun onTenantBlocked() { }
    override fun onTenantExpired() {}
    override fun updateSwitchViewItem(isOn: Boolean) {}
    override fun openSearchView(tag: String, screenName: String, resourceId: String) {}
    override fun setMultiSelectMode(multiSelectEnabled: Boolean) {}

    /**
     * Ends the activity and plays the reverse transition animations.
     */
    override fun closeApp() {
        finish()
        overridePendingTransition(AppR.anim.activity_back_in_animation, AppR.anim.activity_back_out_animation)
    }
    override fun afterTextChanged(searchText: String) {}

    override fun onConnectionChange(hasNetwork: Boolean) {}

    /**
     * Returns false for null, so an unknown current screen counts as not a search screen.
     */
    private fun Screen?.isSearchScreen() : Boolean {
        val currentScreen = this ?: return false
        return currentScreen is Screen.Container.SearchFoldersCollections || currentScreen is Screen.Container.SearchFavorites
    }

    private fun popLastFragmentInHomePagerController() {
        // Runs on the calling thread's Handler after 100 ms; navigator is read when the task runs,
        // not when it is posted.
        Handler().postDelayed({
            navigator?.goBack()
            // Refreshes the toolbar only if a current screen remains after going back.
            navigator?.currentScreen()?.let { screen ->
                updateActionBarTextFor(screen)
            }
        }, 100L)
    }
}

/*
 * Hosts a pager-based drill-down through a collection or folder passed in by Intent. onCreate
 * builds the Dagger component, sets up the toolbar and creates a CollectionNavigator over the
 * ViewPager2. It then pushes the first Screen built from the Intent's model. Later collection and
 * folder clicks push further screens through the same navigator. Back presses pop the navigator
 * instead of closing the activity, and the toolbar title is then refreshed from the navigator's
 * current screen. setupViewPager must run before the start screen is pushed, because navigator
 * stays null until then and a null-safe call on it would be silently dropped.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerHomeComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.CollectionNavigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.HomePageNavigatorCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Navigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen
import de.landbw.izlbw.izmyshare.android.R

class TimelineViewCollectionOrFolderActivity : BaseActivity(), HasComponent<HomeComponent>, HomeCallback, HomePageNavigatorCallback {

    /**
     * Null until setupViewPager runs, and every use goes through ?. so calls made before that do
     * nothing.
     */
    private var navigator: Navigator? = null

    override val component get() = homeCollectionComponent

    /**
     * Built once on first access, so the component property and the inject call in onCreate share
     * the same instance.
     */
    private val homeCollectionComponent: HomeComponent by lazy {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeline_collection_and_fragment)
        homeCollectionComponent.inject(this)
        setupToolbar()
        setupViewPager()

        // The key must match the one written by getCallingIntent; a missing extra gives null and
        // takes the error branch.
        val communityOrFolderViewModel = intent.getParcelableExtra<CollectionOrFolderModel>("timeline_collection_or_folder_model")

        if (communityOrFolderViewModel != null) {
            // isFolder picks the Screen type: true opens a Folder container, false a Collection
            // container, both from the same converted screen model.
            val startPage = if (communityOrFolderViewModel.isFolder) {
                Screen.Container.Folder(communityOrFolderViewModel.toScreenModel())
            } else {
                Screen.Container.Collection(communityOrFolderViewModel.toScreenModel())
            }

            navigator?.navigateTo(nextScreen = startPage)
        } else {
            // Without a model there is nothing to show, so the activity closes right after the
            // toast.
            Toast.makeText(applicationContext, "Error happened while trying to load collection of folder data", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    override fun onConnectionChange(connected: Boolean) {
        // no need to give a feedback here
    }

    private fun setupToolbar() {
        val toolbar: ToolbarCustom = findViewById(BaseR.id.search_activity_toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
    }

    private fun setupViewPager() {
        val viewPager2: ViewPager2 = findViewById(BaseR.id.timeline_view_pager)
        // Keeps up to 50 pages on each side of the current one alive, so their fragments are not
        // recreated when paging back.
        viewPager2.offscreenPageLimit = 50
        navigator = CollectionNavigator(
                fragmentManager = supportFragmentManager,
                viewPager = findViewById(BaseR.id.timeline_view_pager),
                lifecycle = lifecycle,
                callback = this
        )
    }

    override fun updateActionBarTextFor(screen: Screen) {
        val text = screen.toolbarTitle(this)
        val toolbar: ToolbarCustom = findViewById(BaseR.id.search_activity_toolbar)
        toolbar.title = text
    }

    override fun onBackPressed() {
        // Back never reaches super here, so the activity closes only through the navigator's own
        // callbacks such as closeApp or closeCurrentScreen.
        popLastFragmentInHomePagerController()
    }

    override fun onTenantExpired() {
        TODO("Not yet implemented")
    }

    override fun onTenantBlocked() {
        TODO("Not yet implemented")
    }

    private fun popLastFragmentInHomePagerController(){
        navigator?.goBack()
        // If the navigator is missing or has no current screen after goBack, the title is left
        // unchanged.
        val currentPage = navigator?.currentScreen() ?: return
        updateActionBarTextFor(currentPage)
    }

    override fun updateSwitchViewItem(isSwitchViewHidden: Boolean) {
        // no need to handle it
    }

    /**
     * Finishes with the reverse slide animations instead of the default transition.
     */
    override fun closeApp() {
        finish()
        overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
    }

    override fun setMultiSelectMode(setMultiSelectMode: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onCollectionClick(collectionOrFolderViewModel: CollectionOrFolderModel) {
        val collection = Screen.Container.Collection(collectionOrFolderViewModel.toScreenModel())
        navigator?.navigateTo(nextScreen = collection)
    }

    override fun onFolderClick(folderViewModel: FolderModel) {
        // Folder models go through Screen.newScreenModel rather than toScreenModel, unlike
        // collection clicks.
        val folderCollection = Screen.Container.Folder(Screen.newScreenModel(folderViewModel))
        navigator?.navigateTo(nextScreen = folderCollection)
    }

    override fun closeCurrentScreen() {
        finish()
    }

    override fun openSearchView(
            tag: String,
            screenName: String,
            resourceId: String
    ) {
        TODO("Not yet implemented")
    }

    override fun updateToolbarText(title: String) {
        val toolbar: ToolbarCustom = findViewById(BaseR.id.search_activity_toolbar)
        toolbar.title = title
    }


    companion object {
        /**
         * Returns null when activity is null. A null collectionModel is still put in the Intent,
         * which makes onCreate show the error toast and finish.
         */
        fun getCallingIntent(activity: Activity?, collectionModel: CollectionOrFolderModel?): Intent? {
            return if (activity != null) {
                val intent = Intent(activity, TimelineViewCollectionOrFolderActivity::class.java)
                intent.putExtra("timeline_collection_or_folder_model", collectionModel); intent
            } else null
        }
    }

}

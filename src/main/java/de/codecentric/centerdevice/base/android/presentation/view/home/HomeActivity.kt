/*
 * HomeActivity runs the home screen: a toolbar menu, a drawer whose content swaps between an
 * options list and a tenant list, a view pager driven by HomePageNavigator, and a floating action
 * button for create and upload actions. onCreate injects dependencies through a lazily built
 * Dagger component and hooks the controllers, presenters and view models to this activity. It then
 * either checks authorization or, for a notification start, asks for the current tenant; the
 * tenant callbacks that follow decide which screen to show, including deep-link targets carried in
 * the intent. A drawer choice is saved to preferences at once but only acted on when the drawer
 * closes. Uploads go from a permission request through onActivityResult or a cloud download to the
 * rename dialog, PDF editing or multi-upload screen, with the destination kept in uploadPair;
 * navigator screens, tenant, pending file and uploadPair survive recreation through the saved
 * instance state.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantControllerCallback
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerHomeComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.manager.MultiUploadCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameUploadCallback
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.CAPTURE_AND_UPLOAD_IMAGE_OR_FILE
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadView
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenterView
import de.codecentric.centerdevice.base.android.presentation.presenter.users.UsersView
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.UploadFileWrapper
import de.codecentric.centerdevice.base.android.presentation.util.applyCustomFont
import de.codecentric.centerdevice.base.android.presentation.util.getSnackBar
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink
import de.codecentric.centerdevice.base.android.presentation.view.custom.SlidingTabLayout
import de.codecentric.centerdevice.base.android.presentation.view.home.bottomupload.BottomSheetActionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.CollectionsAndFoldersFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.favorites.FavoritesCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.HomePageNavigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.HomePageNavigatorCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Navigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.RestorableScreen
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.isContainer
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.isInRoot
import de.codecentric.centerdevice.base.android.presentation.view.home.optionsdrawer.OptionDrawerFragmentCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.optionsdrawer.OptionsDrawerCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.optionsdrawer.OptionsDrawerFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.SettingsViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.TenantsDrawerFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsDrawerCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate.UploadType
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions.BottomUploadOptionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions.BottomUploadOptionsMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.Scan
import de.codecentric.centerdevice.base.android.presentation.viewmodel.groups.GroupsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.users.UsersViewModel
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.subjects.PublishSubject

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_home.*

import timber.log.Timber

/**
 * This is the main screen for the app. It consists of the following elements:
 *
 * - option menu
 * - tenants drawer and options drawer
 * - a view pager hosting the fragments of the selected screen
 *
 */
class HomeActivity :
    CollectionsFoldersBaseActivity(), View.OnClickListener,
    ActivityCompat.OnRequestPermissionsResultCallback,
    DrawerLayout.DrawerListener,
    LoginController.LoginCallback,
    LogoutController.Callback,
    TenantControllerCallback,
    HasComponent<HomeComponent>,
    MultiUploadCallback,
    RenameUploadCallback,
    FileDownloadView,
    MainPresenterView,
    UsersView,
    HomeCallback,
    LogoutListener,
    BottomSheetActionMenuCallback,
    FavoritesCallback,
    HomePageNavigatorCallback,
    OptionsDrawerCallback,
    TenantsDrawerCallback,
    BottomUploadOptionMenuCallback {

    /**
     * Drawer option id read from preferences when the activity is built, so the last chosen screen
     * opens again. onOptionsMenuItemClick and markMenuItemAsSelected update it, and
     * reactOnSelectedOption uses it as its default.
     */
    private var selectedDrawerOption = PresentationSharedPreferences.getSelectedScreen()

    /**
     * Set by homeComponent.inject in onCreate; as a lateinit, any use before that throws. It is
     * attached in onCreate and detached in onDestroy.
     */
    @Inject
    lateinit var fileDownloadPresenter: FileDownloadPresenter

    /**
     * Besides handling picked photos and files, this presenter holds the isScanCreateMode and
     * isUserWarnedAboutMultiupload flags that this activity sets.
     */
    @Inject
    lateinit var mainPresenterView: MainPresenter

    /**
     * True while the activity handles a start from a notification intent; onFcmStart clears it so
     * later onCurrentTenant calls take the normal path.
     */
    private var isFcmStart = false
    /**
     * Tenant id from the notification intent. When it is null, onFirstStart finishes the activity
     * instead of asking for the current tenant; otherwise onFcmStart compares it with that tenant.
     */
    private var receivedTenantId: String? = null

    /**
     * onClick reads a non-null value as "options drawer is showing" and null as "tenants drawer is
     * showing", so this field must change whenever the drawer fragment is replaced.
     */
    private var optionsDrawerFragmentCallback: OptionDrawerFragmentCallback? = null
    private var tenantsDrawerFragment: TenantsDrawerFragment? = null
    /**
     * Grid or list mode, first read from preferences; onPrepareOptionsMenu uses it to word the
     * switch-view menu item.
     */
    private var isGrid = PresentationSharedPreferences.isGrid()
    /**
     * Set when onCreate gets a saved state and after a deep link has been consumed. While it is
     * true, onCurrentTenant skips choosing a screen, so restored or deep-linked screens are not
     * replaced.
     */
    private var isActivityRecreated = false

    /**
     * Indefinite snackbar shown during a tenant switch; onTenantSwitched, showError and onDestroy
     * dismiss it.
     */
    private var snackBar: Snackbar? = null

    /**
     * Created in setActionBarAndDrawer. onOptionsItemSelected dereferences it with !!, so it has
     * to be set before any menu item is selected.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Set when logout is picked in the drawer; onDrawerClosed then shows the logout dialog and
     * clears it.
     */
    private var isLogout = false

    /**
     * True only when the picked drawer option differs from the current one. onDrawerClosed
     * navigates on it and then clears it, so picking the current option again does not reload the
     * screen.
     */
    private var doReactWhenDrawerClose = false

    /**
     * Owns the pager screens and the back stack; null until onCreate builds it.
     */
    private var navigator: Navigator? = null

    /**
     * This view model and the two below come from the BaseActivity factory and are scoped to this
     * activity.
     */
    private var usersViewModel: UsersViewModel? = null

    private var groupsViewModel: GroupsViewModel? = null

    private var settingsViewModel: SettingsViewModel? = null

    /**
     * The subjects in this companion are static, so they outlive any single HomeActivity instance.
     * A PublishSubject only delivers to its current subscribers, so a subscriber that attaches
     * later misses earlier values.
     */
    companion object {

        /**
         * Plain launch intent with no extras; onFirstStart then takes the authorization path.
         */
        fun getCallingIntent(context: Context) = Intent(context, HomeActivity::class.java)

        /**
         * The deep-link extra set here is read by onCurrentTenant, onTenantSwitched and
         * onTenantSwitchFailed; it is read back with getParcelableExtra, so DeepLink travels as a
         * Parcelable.
         */
        fun getCollectionDeepLinkIntent(context: Context, deepLink: DeepLink) =
            Intent(context, HomeActivity::class.java).apply {
                // Collection links set this flag to true; the folder factory below sets it to
                // false.
                putExtra("is_collection_deep_link_key", true)
                putExtra("deep_link_key", deepLink)
            }

        fun getFolderDeepLinkIntent(context: Context, deepLink: DeepLink) =
            Intent(context, HomeActivity::class.java).apply {
                putExtra("is_collection_deep_link_key", false)
                putExtra("deep_link_key", deepLink)
            }

        /**
         * Receives the new grid flag each time the view mode is toggled from the menu.
         */
        val switchViewSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

        /**
         * onCreateCollection emits 0 on this subject.
         */
        val createCollectionSubject: PublishSubject<Int> = PublishSubject.create<Int>()

        /**
         * onFavoritesRefresh emits 2 on this subject.
         */
        val favoritesReloadSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflated once; item titles are adjusted later in onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    /**
     * Runs after invalidateOptionsMenu, for example from updateSwitchViewItem. The switch item
     * always offers the opposite mode: in grid mode its title becomes the switch_view_to_list
     * string.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.apply {
            findItem(BaseR.id.action_switch_view)?.apply {
                title =
                    if (isGrid) getString(R.string.switch_view_to_list) else getString(R.string.switch_view_to_grid)
            }
            // Applies the app font to the menu items after their titles are set.
            applyCustomFont(this@HomeActivity, this)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Let the ActionBarDrawerToggle handle opening/closing of the drawer
        if (drawerToggle!!.onOptionsItemSelected(item)) return true

        // Returning false for select, search and sort lets normal menu handling go on, so
        // fragments can still handle these items.
        return when (item.itemId) {
            BaseR.id.action_select -> {
                false
            }
            BaseR.id.action_switch_view -> {
                // The new mode is read from the item's current title. In list mode the title is
                // switch_view_to_grid, so the comparison yields true and grid mode turns on.
                isGrid = item.title.toString() == getString(R.string.switch_view_to_grid)
                PresentationSharedPreferences.setGrid(isGrid)
                // Tells every current subscriber about the change; the preference written just
                // above keeps the mode across restarts.
                switchViewSubject.onNext(isGrid)
                true
            }
            BaseR.id.action_search -> {
                false
            }
            BaseR.id.action_new_collection -> {
                showMessage(this, "not implemented")
                true
            }
            BaseR.id.action_sort_by -> {
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /*
    * SavedInstance workflow
    *
    * */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Once setContentView has run, the synthetic home_* view properties used below can be
        // reached.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Get rid of the opaque window background
        window.decorView.background = null

        // Must run before any injected presenter or controller is used below. Reading
        // homeComponent builds it lazily on this first access.
        homeComponent.inject(this)
        // Installs the toolbar, drawer toggle and options drawer before the navigator takes over
        // the pager.
        setActionBarAndDrawer()

        // The ViewPager keeps up to 50 pages on each side of the current one alive, so pages are
        // not destroyed when the user moves between them.
        home_view_pager.offscreenPageLimit = 50

        // The navigator gets the activity lifecycle and reports back through the
        // HomePageNavigatorCallback methods of this activity.
        navigator =
            HomePageNavigator(
                supportFragmentManager,
                home_view_pager,
                lifecycle,
                this as HomePageNavigatorCallback
            )

        // Each presenter and controller registered here is detached again in onDestroy.
        fileDownloadPresenter.attachView(this)
        tenantController.init(this)
        loginController.init(this)
        logoutController.init(this)
        mainPresenterView.attachView(this)

        usersViewModel =
            ViewModelProviders.of(this, (this as BaseActivity).viewModelFactory).get(UsersViewModel::class.java)
        groupsViewModel =
            ViewModelProviders.of(this, (this as BaseActivity).viewModelFactory).get(GroupsViewModel::class.java)
        settingsViewModel =
            ViewModelProviders.of(this, (this as BaseActivity).viewModelFactory).get(SettingsViewModel::class.java)

        // This observer only logs; the users request itself is started by the groups observer
        // below.
        usersViewModel?.getUsersLiveData()?.observe(this, Observer {
            run {
                Timber.i("Users fetched")
            }
        })

        // Users are requested only after groups arrive, so the chain started by getAllGroups in
        // onAuthSuccess loads groups first and then users.
        groupsViewModel?.getGroupsLiveData()?.observe(this, Observer {
            run {
                Timber.i("Groups fetched")
                usersViewModel?.getAllUsers()
            }
        })

        // Copies the stored multi-upload dialog setting into the presenter each time it is
        // emitted.
        settingsViewModel?.loadMultiuploadDialogSettings()?.observe(this, Observer {
            run {
                mainPresenterView.isUserWarnedAboutMultiupload = it.isEnabled
            }
        })

        // Reads the launch intent and calls the controllers, so it must come after they are
        // initialised above.
        onFirstStart()

        // onClick tells these two views apart by reference.
        home_drawer_user_container.setOnClickListener(this)
        home_fab.setOnClickListener(this)

        // Any non-null saved state counts as a recreation; a fresh launch leaves the flag false.
        isActivityRecreated = savedInstanceState?.let {
            true
        } ?: false
    }

    /**
     * The framework calls this only when a saved state exists, after onCreate has set up the
     * navigator and controllers.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState!!)
    }

    /**
     * Reads back what onSaveInstanceState wrote, under the same keys. The navigator is fed before
     * a screen is re-entered so that navigateTo works on the restored stack.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        // Restores the pending camera or file target so that onActivityResult can still reach it
        // after recreation.
        savedInstanceState.getString("file_to_save")?.let {
            uploadDelegate?.fileToUpload = File(it)
        }

        // A missing key gives an empty list, so the navigator restores no screens.
        val restorableScreens =
            savedInstanceState.getParcelableArrayList<RestorableScreen>("restorable_screens_key") ?: emptyList()
        navigator?.onRestoreScreens(restorableScreens)

        // Without saved keys the destination falls back to type 0 with an empty id.
        uploadPair = Pair(
            savedInstanceState.getInt("state_upload_location", 0),
            savedInstanceState.getString("state_upload_id") ?: ""
        )

        // Restores the current tenant
        tenantController.currentTenant = savedInstanceState.getParcelable("state_tenant")

        // Screens for which isContainer() is false are entered again through navigateTo, so
        // toolbar title, tabs and FAB match the restored screen.
        navigator?.currentScreen()?.let {
            if (!it.isContainer()) navigateTo(it)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Every key written here must match a key read in restoreState.
        super.onSaveInstanceState(savedInstanceState)
        // With no current tenant nothing is stored, and restoreState then sets currentTenant to
        // null.
        tenantController.currentTenant?.let {
            savedInstanceState.putParcelable("state_tenant", it)
        }

        uploadDelegate?.fileToUpload?.let {
            savedInstanceState.putString("file_to_save", it.absolutePath)
        }

        val restorableScreens = navigator?.getRestorableScreens() ?: emptyList()
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        savedInstanceState.putParcelableArrayList("restorable_screens_key", ArrayList(restorableScreens))

        savedInstanceState.putInt("state_upload_location", uploadPair.first)
        savedInstanceState.putString("state_upload_id", uploadPair.second)
    }

    private fun onFirstStart() {
        // A notification start skips the authorization check and goes straight to the current
        // tenant; its result reaches onCurrentTenant, which hands over to onFcmStart.
        isFcmStart = intent.getBooleanExtra("is_started_from_notification", false)
        if (isFcmStart) {
            receivedTenantId = intent.getStringExtra("received_tenant_id")
            if (receivedTenantId != null) {
                tenantController.getCurrentTenant()
            } else {
                // Without a tenant id the notification start cannot continue, so the activity
                // closes.
                finish()
            }
        } else {
            // Leads to onAuthorized or onFailedToLogin.
            loginController.checkIfAuthorized()
        }
    }

    private fun setActionBarAndDrawer() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        setSupportActionBar(home_toolbar)

        // Ties the toolbar's navigation icon to home_drawer_layout; onPostCreate and
        // onConfigurationChanged keep its state in sync.
        val drawerToggleTmp = ActionBarDrawerToggle(
            this,
            home_drawer_layout,
            home_toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ).apply {
            isDrawerIndicatorEnabled = true
        }
        // The activity listens to the drawer itself so that onDrawerClosed can run deferred
        // navigation and logout.
        home_drawer_layout.addDrawerListener(this)
        // The options list is the drawer content at start.
        initOptionsDrawerFragment()
        drawerToggle = drawerToggleTmp
    }

    /**
     * Shows the options list in the drawer. It also clears the tenants fragment and sets the
     * options callback, which is the state onClick checks. It runs at first setup, after each auth
     * success and when switching back from the tenant list.
     */
    private fun initOptionsDrawerFragment() {
        tenantsDrawerFragment = null
        optionsDrawerFragmentCallback = OptionsDrawerFragment()
        optionsDrawerFragmentCallback?.apply {
            replaceFragment(
                BaseR.id.home_drawer_fragment_container,
                getOptionsDrawerFragment()
            )
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncing after restore makes the indicator show the real open or closed state of the
        // drawer.
        drawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss does not throw when state has already been saved at this point.
        // The reference is dropped so onScanDocument creates a fresh sheet.
        bottomUploadSheet?.dismissAllowingStateLoss()
        bottomUploadSheet = null
    }

    override fun onDestroy() {
        // Drops controller and presenter callbacks and closes any open dialog or snackbar, so
        // nothing calls back into a destroyed activity.
        super.onDestroy()
        loginController.detach()
        logoutController.detach()
        tenantController.detach()
        navigator?.onDestroy()
        fileDownloadPresenter.detachView(this)
        mainPresenterView.detachView(this)
        dialogManager.dismiss()
        snackBar?.dismiss()
    }

    override fun onBackPressed() {
        // On the collections screen Back pops the pager stack with a 300 ms delay instead of using
        // the default Back handling.
        if (selectedDrawerOption == R.id.option_drawer_collections) {
            popLastFragmentInHomePagerController()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hides progress and shows the failed-documents-delete dialog with the message. Orientation
     * goes back to the user in case multi-select mode had locked it.
     */
    override fun showError(errorMessage: String) {
        Timber.e(errorMessage)
        snackBar?.dismiss()
        progressDialog.hide()

        dialogManager.displayFailedDocumentsDeleteDialog(this, errorMessage)
        @Suppress("DEPRECATION")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    private var bottomUploadSheet: BottomUploadOptionsMenuFragment? = null

    /**
     * Updates the toolbar title and upload destination, tabs and FAB for the screen before the
     * navigator shows it.
     */
    private fun navigateTo(screen: Screen) {
        updateActionBarTextFor(screen)
        if (screen.requiresTabs) {
            // Tabs appear 200 ms later through a runnable posted on the tab view; screens without
            // tabs hide them at once.
            home_tabs.postDelayed({ home_tabs.show() }, 200)
        } else {
            home_tabs.makeGone()
        }
        home_fab.updateVisibility(screen.requiresFab)
        navigator?.navigateTo(screen)
    }

    private fun FloatingActionButton.updateVisibility(visible: Boolean) {
        if (visible) show() else hide()
    }

    /**
     * Rebinds the tabs to home_view_pager each time they are shown, with even widths, a white
     * indicator and the descriptions below.
     */
    fun SlidingTabLayout.show() {
        contentDescriptions = contentDescriptionForHomeTabs
        makeVisible()
        distributeEvenly = true
        setViewPager(home_view_pager)
        setSelectedIndicatorColors(Color.WHITE)
    }

    /**
     * A new SparseArray is built on each access, giving the tabs at index 0 and 1 their content
     * descriptions.
     */
    private val contentDescriptionForHomeTabs: SparseArray<String>
        get() =
            SparseArray<String>().apply {
                append(0, "First")
                append(1, "Second")
            }

    /**
     * requestedOrientation takes the value of the if expression, and each branch also sets the FAB
     * and app bar. Entering multi-select hides the FAB and collapses the app bar; leaving it
     * reverses both.
     */
    override fun setMultiSelectMode(enabled: Boolean) {
        @Suppress("DEPRECATION")
        requestedOrientation =
            if (enabled) {
                home_fab.hide()
                home_app_bar.setExpanded(false, true)
                // Lock orientation to prevent configuration change and loss of selected items and multiselect mode (by accidental screen rotation)
                ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
            } else {
                home_fab.show()
                home_app_bar.setExpanded(true, true)
                // Give orientation control back to the user
                ActivityInfo.SCREEN_ORIENTATION_USER
            }
    }

    /*
    *   HomeCallback (call backs from fragments)
    *   =====================================
    * */

    override fun onCollectionClick(model: CollectionOrFolderModel) {
        // Opens the model in the collection-or-folder activity.
        intentController.navigateToCollectionOrFolderActivity(this, model)
    }

    override fun onFolderClick(folderViewModel: FolderModel) {
        // A folder click is wrapped as a CollectionOrFolderModel with isFolder = true, so the same
        // activity opens both kinds.
        intentController.navigateToCollectionOrFolderActivity(
            this,
            CollectionOrFolderModel(folderViewModel.id, isFolder = true)
        )
    }

    /**
     * Called by fragments. invalidateOptionsMenu makes onPrepareOptionsMenu word the switch item
     * to match.
     */
    override fun updateSwitchViewItem(isGrid: Boolean) {
        this.isGrid = isGrid
        PresentationSharedPreferences.setGrid(this.isGrid)
        invalidateOptionsMenu()
    }

    override fun openSearchView(tag: String, screenName: String, resourceId: String) {
        // Collection list and favorites screens use the collection and folder search; every other
        // tag opens the general search with its tag, resource id and screen name.
        if (tag == "CollectionsListScreen" || tag == "FavoritesScreen") {
            intentController.navigateToSearchCollectionsFoldersActivity(this, tag)
        } else {
            intentController.navigateToSearchActivity(this, Pair(tag, resourceId), screenName)
        }
    }

    /**
     * Closes the drawer and switches only when the chosen tenant differs. With no current tenant
     * the id is empty, so any choice switches.
     */
    override fun onTenantSelected(tenantViewModel: TenantModel) {
        home_drawer_layout.closeDrawers()

        val tenantId = tenantController.currentTenant?.tenantId ?: ""
        if (tenantId != tenantViewModel.tenantId) {
            // Stays visible until onTenantSwitched dismisses it.
            snackBar = getSnackBar(
                home_coordinator_layout,
                "${getString(R.string.switching_tenant)} ${tenantViewModel.tenantName}",
                Snackbar.LENGTH_INDEFINITE
            ).apply { show() }
            home_fab.hide()
            // Switch the tenant after a short delay
            Handler().postDelayed({
                tenantController.switchTenant(tenantViewModel)
            }, 300)
        }
    }

    override fun onOptionDrawerFragmentActive() {
        // Marks the stored option as selected each time the options drawer fragment becomes
        // active, for example after it has been replaced.
        optionsDrawerFragmentCallback?.setOptionsDrawerSelectedItem(selectedDrawerOption, true)
    }

    override fun onOptionsMenuItemClick(selectedDrawerOption: Int) {
        // Logout waits until the drawer has closed, through isLogout. Other options are saved now
        // but shown only in onDrawerClosed: on Documents, picking Uploads sets
        // doReactWhenDrawerClose to true, while picking Documents again sets it to false.
        if (selectedDrawerOption == R.id.option_drawer_logout) {
            isLogout = true
        } else {
            doReactWhenDrawerClose = this.selectedDrawerOption != selectedDrawerOption
            this.selectedDrawerOption = selectedDrawerOption
            PresentationSharedPreferences.setSelectedScreen(selectedDrawerOption)
        }
        home_drawer_layout.closeDrawers()
    }

    /*
    *   LoginController.LoginCallback && TenantControllerCallback
    *   ==================
    *
    * */

    private fun onAuthSuccess() {
        // Starts the groups and then users loading, resets the header arrow and reinstalls the
        // options drawer. getCurrentTenant then leads to onCurrentTenant.
        groupsViewModel?.getAllGroups()
        home_drawer_arrow.setImageResource(R.drawable.ic_triangle_down)
        initOptionsDrawerFragment()
        tenantController.getCurrentTenant()
    }

    /* Login Callback */

    override fun onAuthorized() {
        onAuthSuccess()
    }

    override fun onFailedToLogin(code: Int) {
        // Any failure code sends the user to the check-in screen.
        intentController.navigateToCheckInActivity(this)
    }

    override fun onLoggedOut() {
        // Clears all presentation preferences, including the saved screen and grid flag, before
        // going to check-in.
        PresentationSharedPreferences.clear()
        intentController.navigateToCheckInActivity(this)
    }

    override fun onLogoutFailure() {
        showMessage(this, getString(R.string.error_unable_to_logout))
    }

    /* Tenant Callback */

    override fun onAllTenants(tenants: List<TenantModel>) {
        // With more than one tenant the arrow shows. With one or none the arrow is hidden and the
        // header click listener removed, so the tenant list cannot be opened.
        if (tenants.size > 1) {
            home_drawer_arrow.setImageResource(R.drawable.ic_triangle_down)
        } else {
            home_drawer_arrow.makeGone()
            home_drawer_user_container.apply { setOnClickListener(null) }
        }
    }

    override fun onTenantSwitched(tenant: TenantModel) {
        // The tenant argument is not used; the private overload does the work.
        onTenantSwitched()
    }

    /**
     * Ends a tenant switch: dismisses the snackbar, shows the FAB again and picks the screen. It
     * then calls onAuthSuccess, which leads to onCurrentTenant again.
     */
    private fun onTenantSwitched() {
        snackBar?.dismiss()
        home_fab.show()

        // Means that app is opening tenant from deepLink
        if (intent?.hasExtra("deep_link_key") == true) {
            // If the deep link has no screen, nothing is navigated but the extra is still removed
            // below.
            intent?.getParcelableExtra<DeepLink>("deep_link_key").apply {
                this?.deepLinkScreen()?.let {
                    // The collections root is shown and marked first, so the deep-linked screen is
                    // pushed on top of it.
                    reactOnSelectedOption(R.id.option_drawer_collections)
                    navigateTo(it)
                }
            }

            intent?.removeExtra("deep_link_key")
            // Setting this keeps the onCurrentTenant call started by onAuthSuccess below from
            // choosing a screen a second time.
            isActivityRecreated = true
        } else {
            reactOnSelectedOption(selectedDrawerOption)
        }

        onAuthSuccess()
    }

    private fun handleWorkflowMenuVisibility() {
        // Shows or hides the workflow entry in the options drawer by the flag stored in
        // preferences.
        optionsDrawerFragmentCallback?.toggleWorkflowMenu(PresentationSharedPreferences.isWorkflowEnabled())
    }

    override fun onExpiredTestTenantSwitched(tenantModel: TenantModel) {
        // The tenant argument is not used; a tenant picked in the dialog is switched to by id.
        showExpiredTestTenantDialog()
    }

    private fun showExpiredTestTenantDialog() {
        dialogManager.displayExpiredTestTenantDialog(this) { tenantController.switchToTenantWith(it.tenantId) }
    }

    override fun onTenantSwitchFailed() {
        // When the switch was started for a deep link, its URL is opened in an external viewer and
        // this activity finishes. If extractDeepLink returns null, nothing happens and the extra
        // stays.
        if (intent?.hasExtra("deep_link_key") == true) {
            Timber.d("This deep link is not possible to open in current session. We are opening the browser")
            intent?.let { extractDeepLink(it) }?.let { deepLink ->
                intent?.removeExtra("deep_link_key")
                // This local intent hides the activity's intent property for the rest of the
                // block.
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(deepLink.url))
                startActivity(intent)
                finish()
            }
        } else {
            showMessage(this, "Unable to switch tenant! Try again")
        }
    }

    override fun onTenantSwitchTenantNotFound() {
        // Lets the user pick another tenant; the choice is switched to by id.
        showSwitchTenantDialog()
    }

    private fun showSwitchTenantDialog() {
        dialogManager.displaySelectTenantDialog(this, this) { tenantController.switchToTenantWith(it.tenantId) }
    }

    override fun onCurrentTenant(tenant: TenantModel) {

        // Updates the drawer header before any screen is chosen.
        home_drawer_tenant_name.text = tenant.tenantName
        home_drawer_username.text = tenant.userName

        // Three paths: a notification start goes to onFcmStart; a fresh start opens the deep link
        // or the saved drawer option; a recreated activity keeps its restored screens.
        if (isFcmStart) {
            onFcmStart(tenant, intent)
        } else if (!isActivityRecreated) {
            isActivityRecreated = false

            // Means that app is opening tenant from deepLink
            if (intent?.hasExtra("deep_link_key") == true) {
                // If the extra holds no DeepLink, the method returns here and skips the workflow
                // menu update below.
                val deepLink = intent?.let { extractDeepLink(it) } ?: return

                // A link for this tenant is opened at once. A link for another tenant starts a
                // switch, and onTenantSwitched then opens it.
                if (deepLink.tenantId == tenant.tenantId) {
                    intent?.removeExtra("deep_link_key")
                    deepLink.deepLinkScreen()?.let { navigateTo(it) }
                } else {
                    tenantController.switchToTenantWith(deepLink.tenantId)
                }
            } else {
                reactOnSelectedOption(selectedDrawerOption)
            }
        }

        // We should enable or disable the menu based on the feature flag
        handleWorkflowMenuVisibility()
    }

    private fun onFcmStart(model: TenantModel, intent: Intent) {
        // Checked in order. Downloads and uploads win over tenant matching. Documents open when
        // the notification asks for them, when the received id is "summary_no_tenant" or when it
        // equals the current tenant. Any other id starts a switch to that tenant, and onFirstStart
        // asks for the current tenant only when the id is non-null.
        when {
            intent.getBooleanExtra("notification_open_downloads", false) -> {
                reactOnSelectedOption(R.id.option_drawer_downloads)
            }
            intent.getBooleanExtra("notification_open_uploads", false) -> {
                reactOnSelectedOption(R.id.option_drawer_uploads)
            }
            intent.getBooleanExtra("notification_open_documents", false) ||
                (receivedTenantId == "summary_no_tenant") ||
                (model.tenantId == receivedTenantId) -> {
                reactOnSelectedOption(R.id.option_drawer_documents)
            }
            else -> tenantController.switchToTenantWith(receivedTenantId!!)
        }
        // Clears the notification marker on the intent and the flag, so later tenant callbacks or
        // a recreation do not replay the notification routing.
        intent.putExtra("is_started_from_notification", false)
        isFcmStart = false
    }

    /**
     * Returns the DeepLink stored under the deep-link key, or null when there is none.
     */
    private fun extractDeepLink(intent: Intent): DeepLink? {
        intent.getBooleanExtra("is_collection_deep_link_key", false)
        return intent.getParcelableExtra("deep_link_key")
    }

    /*
    *   LogoutListener
    *   =================
    * */

    override fun onLogoutInitiated() {
        // The result comes back through onLoggedOut or onLogoutFailure.
        logoutController.doLogout()
    }

    /*
    *  DrawerListener
    *  ==================
    * */

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
        // Logout is checked first; the reset below always runs, so a stale navigation request does
        // not fire on the next close.
        when {
            isLogout -> {
                dialogManager.displayLogoutDialog(this, this)
                isLogout = false
            }
            doReactWhenDrawerClose -> reactOnSelectedOption()
        }
        doReactWhenDrawerClose = false
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    /**
     *  Navigates to the screen of the given drawer option and marks the option as selected
     **/
    private fun reactOnSelectedOption(option: Int = selectedDrawerOption) {
        // Screens are chosen by drawer id. Any unknown id opens the collections root, but that id
        // is still marked and saved below.
        when (option) {
            R.id.option_drawer_collections -> navigateTo(Screen.CollectionAndFavorites.Root)
            R.id.option_drawer_documents -> navigateTo(Screen.Documents.AllDocuments)
            R.id.option_drawer_uploads -> navigateTo(Screen.Uploads)
            R.id.option_drawer_downloads -> navigateTo(Screen.Downloads)
            R.id.option_drawer_to_do -> navigateTo(Screen.ToDos.Started)
            R.id.option_drawer_my_requests -> navigateTo(Screen.MyRequests.Started)
            R.id.option_drawer_settings -> navigateTo(Screen.Settings)
            R.id.option_drawer_timeline -> navigateTo(Screen.Timeline)
            else -> navigateTo(Screen.CollectionAndFavorites.Root)
        }

        markMenuItemAsSelected(option)
    }

    private fun markMenuItemAsSelected(option: Int) {
        // Marks the option in the drawer, saves it and makes it the current option, so restarts
        // and the default argument use it.
        optionsDrawerFragmentCallback?.setOptionsDrawerSelectedItem(option, true)
        PresentationSharedPreferences.setSelectedScreen(option)
        selectedDrawerOption = option
    }

    /*
    *    Upload file
    *    ==================
    * */

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 103 with an OK result and a current tenant is handled, either as a
        // taken photo or as picked files.
        if (requestCode == 103 && resultCode == RESULT_OK &&
            tenantController.currentTenant != null && resultCode != RESULT_CANCELED
        ) {
            when {
                uploadDelegate!!.isPhotoTaken() -> {
                    val file: UploadFileWrapper? = uploadDelegate?.getFileForUpload(data)
                    mainPresenterView.handlePhotoTaken(file)
                }
                else ->
                    handleFileSelection(data)
            }
        }
        // Runs for every result, including cancels and other request codes, so URI permissions are
        // revoked and the pending file is cleared.
        uploadDelegate?.revokePermissions()
        uploadDelegate?.fileToUpload = null
    }

    /**
     * One selected URI is resolved to a single upload file. Zero or several go down the multi-file
     * path with the real path of the first URI, which is null when the list is empty; for three
     * picked files the path of the first is passed with all three URIs.
     */
    private fun handleFileSelection(data: Intent?) {
        val uris = FileUtil.getSelectedUrisFromData(data)
        if (uris.size == 1) {
            val file = FileUtil.getFileForUpload(uploadDelegate?.fileToUpload, data, appContext)
            mainPresenterView.handleSingleFileSelected(data, file)
        } else {
            val fileOrFolderPath = FileUtil.getRealPathFromUri(this, uris.firstOrNull())
            mainPresenterView.multipleFilesSelected(data, fileOrFolderPath, uris)
        }
    }

    override fun displayedCloudDownloadFileWarningDialog(data: Intent, requestCode: Int) {
        // The dialog reports back through onUploadConfirmed, onUploadCanceled and
        // onRememberChoiceChecked.
        dialogManager.displayCloudDownloadFileWarningDialog(this, this.home_coordinator_layout, data, this, requestCode)
    }

    override fun onUploadConfirmed(data: Intent) {
        // Reads the URIs from the confirmed intent again and downloads them before upload.
        val uris = FileUtil.getSelectedUrisFromData(data)
        startMultipleFileDownloadFromCloud(uris)
    }

    override fun onUploadCanceled() {
    }

    override fun onRememberChoiceChecked(isChecked: Boolean) {
        // A checked "remember" turns the multi-upload warning dialog off; unchecking turns it back
        // on.
        if (isChecked) {
            settingsViewModel?.disableMultiuploadDialog()
        } else settingsViewModel?.enableMultiuploadDialog()
    }

    override fun startMultipleFileDownloadFromCloud(uris: List<Uri>?) {
        // The progress dialog stays until presentDownloadedFilePath or showError hides it; null
        // URIs become an empty list.
        progressDialog.show()
        fileDownloadPresenter.downloadRequestedFiles(applicationContext, uris.orEmpty())
    }

    override fun onFcmTokenRegistered() {
    }

    override fun renameAndUploadFile(file: File) {
        // The renamed file comes back through onUploadRenamed.
        dialogManager.displayRenameFileDialog(this, this.home_coordinator_layout, file, this)
    }

    override fun onCreateFolder() {
        // Emits 1 on createFolderSubject.
        createFolderSubject.onNext(1)
    }

    override fun onCreateCollection() {
        createCollectionSubject.onNext(0)
    }

    override fun onScanDocument() {
        // Kept in bottomUploadSheet so that onStop can dismiss it.
        bottomUploadSheet = BottomUploadOptionsMenuFragment.newInstance().also { dialog ->
            dialog.show(supportFragmentManager, "")
        }
    }

    override fun onTakePicture() {
        // After the request, onRequestPermissionsResult enables upload requests in uploadDelegate,
        // and onResume carries out the pending one.
        requestPermissionFor(UploadType.PHOTO)
    }

    override fun onTakeVideo() {
        requestPermissionFor(UploadType.VIDEO)
    }

    override fun onChooseFile() {
        requestPermissionFor(UploadType.FILE)
    }

    override fun onTakePictureWithCamera() {
        // Scan mode sends a single downloaded file to PDF editing in uploadSingleFile instead of
        // to the rename dialog.
        mainPresenterView.isScanCreateMode = true
        requestPermissionFor(UploadType.PHOTO)
    }

    override fun onChooseImageFromDevice() {
        mainPresenterView.isScanCreateMode = true
        requestPermissionFor(UploadType.IMG_FILE)
    }

    /**
     * Builds the scan model from the file path, uploadPair, the current screen's destination title
     * and the current tenant. The tenant is read with !!, so one must be set, and scan mode ends
     * afterwards.
     */
    override fun openEditPDFScreen(file: File) {
        val uploadDestinationTitle = navigator?.currentScreen()?.uploadDestinationTitle(this) ?: ""
        intentController.navigateToEditPDFActivity(
            this,
            Scan.newModel(
                file.absolutePath,
                uploadPair,
                uploadDestinationTitle,
                tenantController.currentTenant!!
            )
        )

        mainPresenterView.isScanCreateMode = false
    }

    override fun openRenameFileDialog(file: File) {
        dialogManager.displayRenameFileDialog(this, this.home_coordinator_layout, file, this)
    }

    /* Called with the renamed file; queues its upload for the current tenant */
    override fun onUploadRenamed(filePath: String) {
        Timber.e("path$filePath")
        Timber.e("${tenantController.currentTenant} $uploadPair")
        (application as CDApplication).uploadController.addUploadRequest(
            filePath,
            tenantController.currentTenant!!,
            uploadPair
        )
        uploadDelegate?.fileToUpload = null
    }

    /**
     * Only CollectionsAndFoldersFragment gets this activity as its workflow listener.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is CollectionsAndFoldersFragment) {
            fragment.setOnWorkflowMainFragmentListener(this)
        }
    }

    override fun onClick(view: View) {
        when (view) {
            // The first flag is true only at the collections root. The second is true when the
            // screen is in root or is a container, and a null screen gives false for both.
            home_fab ->
                navigator?.currentScreen().let { currentScreen ->
                    dialogManager.showActionMenu(
                        supportFragmentManager,
                        currentScreen is Screen.CollectionAndFavorites.Root,
                        currentScreen?.isInRoot() ?: false || currentScreen?.isContainer() ?: false
                    )
                }

            home_drawer_user_container -> {
                // Swaps the drawer content. The up arrow marks the tenant list and the down arrow
                // the options list; onClick reads optionsDrawerFragmentCallback to know which one
                // is showing.
                if (optionsDrawerFragmentCallback != null) {
                    home_drawer_arrow.setImageResource(R.drawable.ic_triangle_up)
                    optionsDrawerFragmentCallback = null
                    tenantsDrawerFragment = TenantsDrawerFragment()
                    replaceFragment(
                        BaseR.id.home_drawer_fragment_container,
                        tenantsDrawerFragment!!
                    )
                } else {
                    // The tenants drawer is shown, switch back to the options drawer
                    home_drawer_arrow.setImageResource(R.drawable.ic_triangle_down)
                    initOptionsDrawerFragment()
                }
            }
        }
    }

    /**
     * Hides progress. Exactly one file takes the single-file path, and any other count, including
     * zero, goes to the multi-upload screen.
     */
    override fun presentDownloadedFilePath(files: List<File>) {
        progressDialog.hide()
        if (files.size == 1) {
            uploadSingleFile(files)
        } else {
            uploadMultipleFiles(files)
        }
    }

    private fun uploadMultipleFiles(files: List<File>) {
        // Falls back to the my_documents_screen_name string when the current screen has no model.
        val currentScreenName =
            navigator?.currentScreen()?.model?.name ?: getString(R.string.my_documents_screen_name)
        intentController.navigateToMultiUploadsActivity(
            this,
            IntentController.IntentWrapper(ArrayList(files), uploadPair, currentScreenName)
        )
    }

    private fun uploadSingleFile(files: List<File>) {
        // Scan mode goes to PDF editing. Otherwise the rename dialog opens only when a tenant is
        // set, and an error message shows if not.
        if (mainPresenterView.isScanCreateMode) openEditPDFScreen(files.first())
        else if (tenantController.currentTenant != null)
            dialogManager.displayRenameFileDialog(this, this.home_coordinator_layout, files.first(), this)
        else showMessage(this, "Something went wrong")
    }

    override fun onConnectionChange(isConnected: Boolean) {
        // When the connection returns, the upload controller is started again.
        if (isConnected) {
            (appContext as CDApplication).uploadController.start()
        }
    }

    override fun updateToolbarText(title: String) {
        // Keeps the current upload destination and changes only the toolbar title.
        updateActionBarText(uploadPair.first, uploadPair.second, title)
    }

    private fun updateActionBarText(type: Int, id: String, name: String) {
        // runOnUiThread runs the block at once when already on the UI thread. uploadPair changes
        // together with the title, so the upload destination follows the screen being shown.
        runOnUiThread {
            uploadPair = Pair(type, id)
            home_toolbar.title = name
        }
    }

    override fun updateActionBarTextFor(screen: Screen) {
        // The screen id gives the destination type, and the model id gives the destination id, or
        // an empty string when the screen has no model.
        val (type, id, name) = Triple(screen.screenId, screen.model?.id ?: "", screen.toolbarTitle(this))
        updateActionBarText(type, id, name)
    }

    override fun onTenantBlocked() {
        // A blocked tenant logs the user out.
        logoutController.doLogout()
    }

    override fun onTenantExpired() {
        // An expired tenant shows the expired-test-tenant dialog only when a current tenant is
        // known.
        tenantController.currentTenant?.let {
            onExpiredTestTenantSwitched(it)
        }
    }

    fun openSettingsScreen() {
        intentController.startSettingsIntent(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Pairs each permission with its grant result. The request counts as granted when no
        // result is PERMISSION_DENIED, so empty arrays from an interrupted request count as
        // granted, and the capture branch then checks for a non-empty result before enabling
        // requests.
        val appPermission = AppPermission.get(requestCode)
        val permissionsAndResults = permissions.mapIndexed { index, permission ->
            Pair(permission, grantResults[index])
        }
        val areAllPermissionsGranted = permissionsAndResults.none { it.second == PackageManager.PERMISSION_DENIED }

        if (areAllPermissionsGranted) when (appPermission) {
            is CAPTURE_AND_UPLOAD_IMAGE_OR_FILE -> if (grantResults.isNotEmpty()) uploadDelegate?.setRequestsEnabled()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            // Any denial shows a dialog that can open the app settings through openSettingsScreen.
            dialogManager.showPermissionDeniedDialogFor(appPermission, this) {
                openSettingsScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Carries out an upload request left pending by a permission grant, then refreshes the
        // tenant list, which leads to onAllTenants.
        uploadDelegate?.executeUploadRequest()
        tenantController.getAllTenants()
        Timber.e("resume")
    }

    override fun closeCurrentScreen() {
        // Fragments close their screen through the same delayed back step as the Back button.
        popLastFragmentInHomePagerController()
    }

    override fun closeApp() {
        finish()
    }

    override fun onFavoritesRefresh() {
        // Emits 2 on favoritesReloadSubject.
        favoritesReloadSubject.onNext(2)
    }

    /**
     * Exposes the activity's component to callers of HasComponent, such as fragments.
     */
    override val component get() = homeComponent

    override val appContext: Context
        get() = applicationContext

    private fun popLastFragmentInHomePagerController() {
        // After 300 ms the navigator goes back, and the toolbar and upload destination are updated
        // for the screen now on top.
        Handler().postDelayed({
            navigator?.goBack()
            navigator?.currentScreen()?.apply {
                updateActionBarTextFor(this)
            }
        }, 300)
    }

    /**
     * Built once, on first access, which happens through inject in onCreate.
     */
    private val homeComponent: HomeComponent by lazy {
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .activityModule(activityModule)
            .build()
    }
}

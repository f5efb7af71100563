/*
 * Lets the user step into collections and folders page by page to pick a target, and then either
 * adds the given document ids there through AddToActionViewModel or returns the chosen destination
 * as an activity result. Navigation is held twice, kept in step: the adapter's screen stack drives
 * the ViewPager, and `screens` holds matching id/name pairs for titles and results. openCollection
 * and openFolder push onto both; a back press or a swipe to an earlier page pops both through
 * removeLastFragment. The adapter's screens are saved as JSON in shared preferences and rebuilt in
 * onRestoreInstanceState, while the request code goes in the Bundle.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import com.google.gson.Gson
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.AddToCollectionOrFolderComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerAddToCollectionOrFolderComponent
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.ViewPageTransformer
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.pagers.HomePager
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.landbw.izlbw.izmyshare.android.R

class AddToFolderOrCollectionActivity: BaseActivity(),  ViewPager.OnPageChangeListener, HasComponent<AddToCollectionOrFolderComponent>, AddToCollectionCallback {

    companion object {
        /**
         * Sends the ids under "document_ids_key", where onCreate reads them; no
         * "destination_request" extra is set, so `request` stays 0 and confirm runs add mode.
         */
        fun getCallingIntent(activity: Activity, documentIds: ArrayList<String>): Intent =
            Intent(activity, AddToFolderOrCollectionActivity::class.java).apply {
                putStringArrayListExtra("document_ids_key", documentIds)
            }

        /**
         * With no ids extra, onCreate falls back to an empty documentIds list.
         */
        fun getCallingIntent(activity: Activity): Intent =
                Intent(activity, AddToFolderOrCollectionActivity::class.java)
    }

    var documentIds: List<String> = emptyList()
        private set

    private var addToActionViewModel : AddToActionViewModel? = null

    /**
     * 0 means add mode, where confirm hands documentIds to the view model; any other value means
     * destination-picking, where confirm returns the current screen as the result.
     */
    private var request : Int = 0

    private lateinit var viewPagerAdapter: AddToFolderOrCollectionViewPagerAdapter

    /**
     * Prefix joined straight to a screen name with no separator, unlike restoreScreens, which
     * inserts a space.
     */
    private lateinit var titleText : String

    /**
     * Index 0 is the root placeholder ("", ""), and the last entry is always the current
     * destination read by confirm and the title code.
     */
    private val screens: MutableList<Pair<String, String>> = mutableListOf()

    private val gson = Gson()

    /**
     * Built on first access from BaseActivity's appComponent, so it is first created by the inject
     * call in onCreate.
     */
    private val addToCollectionOrFolderComponent : AddToCollectionOrFolderComponent by lazy {
        DaggerAddToCollectionOrFolderComponent.builder().appComponent(appComponent).build()
    }

    override val component: AddToCollectionOrFolderComponent get() = addToCollectionOrFolderComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_to_collection)

        addToActionViewModel = ViewModelProviders.of(this).get(AddToActionViewModel::class.java).also {
            lifecycle.addObserver(it)
        }

        addToCollectionOrFolderComponent.inject(this)

        // Must run before setup(toolbar), which reads this lateinit field; reversing them would
        // throw.
        titleText = getString(R.string.add_documents_to)

        // Root placeholder keeps screens.lastIndex valid, so confirming at root returns an empty
        // id and name.
        screens.add(Pair("", ""))

        findViewById<ToolbarCustom>(BaseR.id.home_toolbar).also {
            this.setup(it)
        }

        // Creates viewPagerAdapter; click handlers and onRestoreInstanceState, which runs after
        // onCreate, depend on it.
        findViewById<HomePager>(BaseR.id.viewPager).also {
            this.setup(it)
        }

        intent?.let {
            documentIds = it.getStringArrayListExtra("document_ids_key") ?: emptyList()
            request = it.getIntExtra("destination_request", 0)

            // Code 107 only changes the title; every other value, 0 included, presets a cancelled
            // result so leaving without confirming reports RESULT_CANCELED.
            if (request == 107) {
                supportActionBar?.title = getString(R.string.choose_destination_title)

            } else {
                setResult(Activity.RESULT_CANCELED)
            }
        }
        findViewById<ButtonCustom>(BaseR.id.add_to_action_confirm).setOnClickListener {
            if (request != 0) { //confirm button click is for destination request
                val intent = Intent()
                intent.putExtra(
                        "upload_destination_key",
                        if (viewPagerAdapter.getScreens().lastOrNull()?.itemType == "collection") {
                            9
                        } else {
                            10
                        }
                )
                // Name and id come from the top of `screens`, not the adapter, so both stacks must
                // stay in step.
                intent.putExtra("upload_destination_name",
                        screens[screens.lastIndex].second)

                intent.putExtra("upload_destination_id",
                        screens[screens.lastIndex].first)
                setResult(Activity.RESULT_OK, intent)
                finishActivity()
            } else {
                addToActionViewModel?.onConfirmAddClick(documentIds)
            }
        }

        findViewById<ButtonCustom>(BaseR.id.add_to_action_cancel).setOnClickListener {
            finishActivity()
        }

        findViewById<FloatingActionButton>(BaseR.id.fab).setOnClickListener {
           // Only this fixed string is passed; the view model decides what happens.
           addToActionViewModel?.onCreateCollectionClick("On Create pressed")
       }
    }

    fun createRefreshIntent() : Intent {
        // Uses the first document id, or "" when there is none, with a fixed 15.
        val refreshScreenModel = RefreshScreenModel(documentIds.firstOrNull() ?: "", 15)
        return Intent().putExtra("refresh_obj", refreshScreenModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Screens go to shared preferences rather than outState, so they survive beyond this
        // Bundle; only the request code goes into the Bundle.
        PresentationSharedPreferences.setAddToScreensList(gson.toJson(viewPagerAdapter.getScreens()))
        outState.putInt("destination_request", request)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            // Any parse failure is logged and replaced by an empty array, leaving just the root
            // placeholder.
            val screenList = try {
                gson.fromJson(PresentationSharedPreferences.getAddToScreensList(), Array<Screen>::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                arrayOf<Screen>()
            }

            restoreScreens(screenList)
            request = it.getInt("destination_request", request)
        }
    }

    private fun restoreScreens(screenList:  Array<Screen>) {
        // Throws for an unknown itemType; that throw happens outside the try above, so it is not
        // caught.
        val screen : List<Pair<String, String>> = screenList.toIdTitlePairs()
        screens.addAll(screen)
        viewPagerAdapter.restoreFragments(screenList)
        // count is one past the last index; ViewPager clamps it to the last page.
        findViewById<HomePager>(BaseR.id.viewPager).also { it.currentItem = viewPagerAdapter.count }
        // With an empty list this resolves to the root placeholder, so the title is the prefix and
        // a trailing space.
        updateToolbarText(getString(R.string.add_documents_to) + " " + screens[screens.lastIndex].second)
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
    }

    private fun setup(viewPager: androidx.viewpager.widget.ViewPager) {
        // Registering this activity as the listener lets onPageSelected pop screens when the user
        // swipes back.
        viewPager.setPageTransformer(false, ViewPageTransformer(2))
        viewPager.addOnPageChangeListener(this)
        viewPagerAdapter = AddToFolderOrCollectionViewPagerAdapter(supportFragmentManager, lifecycle)

        viewPager.adapter = viewPagerAdapter
        // Keeps up to 12 pages on each side alive, so fragments for the screen stack are not torn
        // down during navigation.
        viewPager.offscreenPageLimit = 12
    }

    private fun setup(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            title = titleText
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun openCollection(collectionId: String, collectionName: String) {
        // Title set here is overwritten below by titleText + collectionName.
        updateToolbarText(collectionName)
        viewPagerAdapter.addCollection(Screen(collectionId, collectionName, "collection"))
        // Jumps to the newly added last page, then sizes the action bar for that position, which
        // is past root, so it shows.
        findViewById<HomePager>(BaseR.id.viewPager).also { it.currentItem = viewPagerAdapter.count }
        findViewById<LinearLayout>(BaseR.id.add_to_action_container).also {
            updateVisibility(it, findViewById<HomePager>(BaseR.id.viewPager).currentItem)
        }

        supportActionBar?.title = titleText + collectionName
        // Appended after the adapter push so both stacks grow by one together.
        screens.add(Pair(collectionId, collectionName))
    }

    override fun openFolder(folderId: String, folderName: String) {
        updateToolbarText(folderName)
        viewPagerAdapter.addFolder(Screen(folderId, folderName, "folder"))
        findViewById<HomePager>(BaseR.id.viewPager).also { it.currentItem = viewPagerAdapter.count }
        findViewById<LinearLayout>(BaseR.id.add_to_action_container).also {
            updateVisibility(it, findViewById<HomePager>(BaseR.id.viewPager).currentItem)
        }

        supportActionBar?.title = titleText + folderName
        screens.add(Pair(folderId, folderName))
    }

    private fun updateToolbarText(text: String) {
        supportActionBar?.let {
            it.title = text
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Swiping left of the last page pops one level; e.g. with count 3, landing on position 1
     * removes the third screen.
     */
    override fun onPageSelected(position: Int) {
        if (position < viewPagerAdapter.count-1) {
            removeLastFragment()
        }
        findViewById<LinearLayout>(BaseR.id.add_to_action_container).also {
            updateVisibility(it, findViewById<HomePager>(BaseR.id.viewPager).currentItem)
        }
    }

    private fun removeLastFragment() {
        val count = viewPagerAdapter.count
        // With more than one page, pops the adapter and `screens` together; otherwise the user is
        // at root and the activity closes.
        if (count > 1) {
            viewPagerAdapter.popLastScreen()
            // count is the old size, past the new end, so ViewPager clamps to the new last page.
            findViewById<HomePager>(BaseR.id.viewPager).setCurrentItem(count, true)
            screens.removeAt(screens.lastIndex)
            supportActionBar?.title = titleText + screens[screens.lastIndex].second
        } else { // back to home screen
            finishActivity()
        }
    }

    private fun updateVisibility(linearLayout: LinearLayout, position: Int) {
        // The confirm/cancel bar collapses to 0 at root and grows to 50 dp (converted by getPx) on
        // any deeper page.
        val updateToHeight = (if (position == 0) 0 else 50).getPx()
        ViewUtils.animateViewHeightTo(linearLayout, updateToHeight)
    }

    override fun onBackPressed() {
        // Past root, back pops one level instead of closing; at root it closes with the back
        // animation.
        if (findViewById<HomePager>(BaseR.id.viewPager).currentItem > 0) {
            removeLastFragment()
            findViewById<LinearLayout>(BaseR.id.add_to_action_container).also {
                updateVisibility(it, findViewById<HomePager>(BaseR.id.viewPager).currentItem)
            }
        } else {
            finishActivity()
        }
    }

    /**
     * Connection changes are ignored here.
     */
    override fun onConnectionChange(connected: Boolean) = Unit //TODO<maybe show error>

    private fun Array<Screen>.toIdTitlePairs(): List<Pair<String, String>> {
        return this.map {
                // "root" maps to the empty placeholder pair, and collections and folders map to
                // their id and name.
                when (it.itemType) {
                    "root" -> Pair("", "")
                    "collection", "folder" -> Pair(it.itemId, it.itemName)
                    else-> throw RuntimeException("Unknown screen type")
                }
        }
    }
}

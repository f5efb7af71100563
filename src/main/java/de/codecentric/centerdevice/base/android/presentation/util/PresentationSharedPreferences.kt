/*
 * Persists app settings in the private "SettingsPreferences" SharedPreferences file behind one
 * process-wide object. init must run first: it opens the file and loads four string settings into
 * in-memory fields, and their setters keep those fields in step with the file. The other settings
 * are read from the file on every call. All writes go through one editor that is created on first
 * use and reused, and its apply() saves in the background. Lists are stored as string sets and
 * sort settings as Gson JSON, and a set of @JvmName aliases offers both property and function call
 * forms.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import de.codecentric.centerdevice.base.android.presentation.model.DocumentSortModel
import de.landbw.izlbw.izmyshare.android.R

object PresentationSharedPreferences {

    /**
     * Stays null until init runs. Until then the getters using !! throw NullPointerException, the
     * ones using ?. return their defaults, and setters change nothing in the file.
     */
    private var pref: SharedPreferences? = null
    /**
     * Created from pref on the first write and reused after that. Each setter calls apply() right
     * after its put, so no write waits on a later one. If pref is still null this stays null and
     * creation is retried on the next write.
     */
    private var editor: SharedPreferences.Editor? = null

    private const val KEY_TENANT_ID = "tenant_id"
    private const val KEY_GLIDE_TOKEN = "glide_token"
    private const val KEY_ADD_TO_SCREENS = "add_to_screens"
    private const val KEY_HOME_SCREENS = "home_screens"
    private const val KEY_ALL_NOTIFICATIONS = "all_notifications"
    private const val KEY_IS_GRID = "selected_grid"
    private const val KEY_SELECTED_SCREEN = "selected_screen"
    private const val KEY_WORKFLOW = "workfkow_enabled"
    private const val KEY_DOCUMENT_DATE_MODE_ENABLED = "document_date_mode_enabled"
    private const val KEY_DOCUMENT_SORT_MODE_ENABLED = "document_sort_mode_enabled"
    private const val KEY_FAVORITES_COLLECTIONS = "key_favorites_collections"
    private const val KEY_FAVORITES_FOLDERS = "key_favorites_folders"
    private const val KEY_TIMELINE_FILTER_EVENT_LIST = "key_timeline_filter_event_list"
    private const val KEY_TIMELINE_FILTER_USER_EVENT_LIST = "key_timeline_filter_user_event_list"
    private const val KEY_TIMELINE_FILTER_DATE_FROM = "key_timeline_filter_date_from"
    private const val KEY_TIMELINE_FILTER_DATE_TO = "key_timeline_filter_date_to"

    /**
     * Returned by getSelectedScreen when no screen is stored, including after clear.
     */
    private const val DEFAULT_DRAWER_ID = R.id.option_drawer_collections

    /**
     * Only the first call opens the file, and later calls do nothing, even with another context.
     * The four cached strings are reloaded here because their initializers ran while pref was
     * still null, so they always gave "".
     */
    fun init(context: Context) {
        if (pref == null) {
            pref = context.getSharedPreferences(
                "SettingsPreferences",
                Context.MODE_PRIVATE
            )
            tenantId = pref?.getString(KEY_TENANT_ID, "") ?: ""
            glideToken = pref?.getString(KEY_GLIDE_TOKEN, "") ?: ""
            homeScreensList = pref?.getString(KEY_HOME_SCREENS, "") ?: ""
            addToScreensList = pref?.getString(KEY_ADD_TO_SCREENS, "") ?: ""
        }
    }

    /**
     * Reads return the cached field, not the file, so the value only reflects what init loaded or
     * what this setter wrote. The setter writes the file first and then the field.
     */
    var tenantId: String = pref?.getString(KEY_TENANT_ID, "") ?: ""
        set(value) {
            if (editor == null) {
                editor = pref?.edit()
            }
            editor?.putString(KEY_TENANT_ID, value)
            editor?.apply()
            field = value
        }

    var glideToken: String = pref?.getString(KEY_GLIDE_TOKEN, "") ?: ""
        set(value) {
            if (editor == null) {
                editor = pref?.edit()
            }
            editor?.putString(KEY_GLIDE_TOKEN, value)
            editor?.apply()
            field = value
        }

    /**
     * Has no setter of its own; only init and clear assign it.
     */
    private var homeScreensList: String = pref?.getString(KEY_HOME_SCREENS, "") ?: ""

    var addToScreensList: String = pref?.getString(KEY_ADD_TO_SCREENS, "") ?: ""
        set(value) {
            if (editor == null) {
                editor = pref?.edit()
            }
            editor?.putString(KEY_ADD_TO_SCREENS, value)
            editor?.apply()
            field = value
        }

    fun showNotifications(): Boolean {
        // Defaults to true when the key was never written or after clear.
        return pref!!.getBoolean(KEY_ALL_NOTIFICATIONS, true)
    }

    fun setShowNotifications(showNotifications: Boolean) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putBoolean(KEY_ALL_NOTIFICATIONS, showNotifications)
        editor?.apply()
    }

    fun isGrid(): Boolean {
        return pref!!.getBoolean(KEY_IS_GRID, false)
    }

    fun setGrid(isGrid: Boolean) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putBoolean(KEY_IS_GRID, isGrid)
        editor?.apply()
    }

    fun getSelectedScreen(): Int {
        return pref!!.getInt(KEY_SELECTED_SCREEN, DEFAULT_DRAWER_ID)
    }

    fun setSelectedScreen(screenId: Int) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putInt(KEY_SELECTED_SCREEN, screenId)
        editor?.apply()
    }

    fun isWorkflowEnabled(): Boolean {
        return pref!!.getBoolean(KEY_WORKFLOW, false)
    }

    fun setWorkflowEnabled(enabled: Boolean) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putBoolean(KEY_WORKFLOW, enabled)
        editor?.apply()
    }

    fun isDocumentDateModeEnabled(): Boolean {
        return pref?.getBoolean(KEY_DOCUMENT_DATE_MODE_ENABLED, false) ?: false
    }

    fun setDocumentDateMode(enabled: Boolean) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putBoolean(KEY_DOCUMENT_DATE_MODE_ENABLED, enabled)
        editor?.apply()
    }

    /**
     * A blank or missing value gives a default DocumentSortModel. Anything else is parsed by Gson,
     * which throws JsonSyntaxException on malformed JSON.
     */
    fun getDocumentSortSettings(): DocumentSortModel {
        val documentSortMode = pref?.getString(KEY_DOCUMENT_SORT_MODE_ENABLED, "") ?: ""
        return if (documentSortMode.isNotBlank()) {
            Gson().fromJson(
                documentSortMode,
                DocumentSortModel::class.java
            )
        } else {
            DocumentSortModel()
        }
    }

    /**
     * Stored exactly as given, so the caller must pass Gson JSON of a DocumentSortModel for
     * getDocumentSortSettings to read it back.
     */
    fun setDocumentSortMode(documentSortMode: String) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putString(KEY_DOCUMENT_SORT_MODE_ENABLED, documentSortMode)
        editor?.apply()
    }

    fun getFavoritesCollections(): List<String> {
        // The stored set keeps no order, so the list order can differ from the order that was
        // saved.
        return pref?.getStringSet(KEY_FAVORITES_COLLECTIONS, setOf())?.toList() ?: listOf()
    }

    fun setFavoritesCollections(value: List<String>) {
        if (editor == null) {
            editor = pref?.edit()
        }
        // Copying into a HashSet drops duplicates: saving ["a", "a", "b"] reads back as two
        // entries.
        val set = hashSetOf<String>()
        set.addAll(value)
        editor?.putStringSet(KEY_FAVORITES_COLLECTIONS, set)
        editor?.apply()
    }

    fun getFavoritesFolders(): List<String> {
        return pref?.getStringSet(KEY_FAVORITES_FOLDERS, setOf())?.toList() ?: listOf()
    }

    fun setFavoritesFolders(value: List<String>) {
        if (editor == null) {
            editor = pref?.edit()
        }
        val set = hashSetOf<String>()
        set.addAll(value)
        editor?.putStringSet(KEY_FAVORITES_FOLDERS, set)
        editor?.apply()
    }

    fun getTimelineFilterEventList(): List<String> {
        return pref?.getStringSet(KEY_TIMELINE_FILTER_EVENT_LIST, setOf())?.toList() ?: listOf()
    }

    fun setTimelineFilterEventList(value: List<String>) {
        if (editor == null) {
            editor = pref?.edit()
        }
        val set = hashSetOf<String>()
        set.addAll(value)
        editor?.putStringSet(KEY_TIMELINE_FILTER_EVENT_LIST, set)
        editor?.apply()
    }

    fun getTimelineFilterUserList(): List<String> {
        return pref?.getStringSet(KEY_TIMELINE_FILTER_USER_EVENT_LIST, setOf())?.toList()
            ?: listOf()
    }

    fun setTimelineFilterUserList(value: List<String>) {
        if (editor == null) {
            editor = pref?.edit()
        }
        val set = hashSetOf<String>()
        set.addAll(value)
        editor?.putStringSet(KEY_TIMELINE_FILTER_USER_EVENT_LIST, set)
        editor?.apply()
    }

    fun getTimelineFilterDateFrom(): Long {
        // -1 means no bound is stored; resetTimelineFilter also writes this value.
        return pref?.getLong(KEY_TIMELINE_FILTER_DATE_FROM, -1) ?: -1
    }

    fun setTimelineFilterDateFrom(value: Long) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putLong(KEY_TIMELINE_FILTER_DATE_FROM, value)
        editor?.apply()
    }

    fun getTimelineFilterDateTo(): Long {
        return pref?.getLong(KEY_TIMELINE_FILTER_DATE_TO, -1) ?: -1
    }

    fun setTimelineFilterDateTo(value: Long) {
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.putLong(KEY_TIMELINE_FILTER_DATE_TO, value)
        editor?.apply()
    }

    /**
     * Each of the four setters applies on its own, so the reset is four separate writes rather
     * than one.
     */
    fun resetTimelineFilter() {
        setTimelineFilterEventList(emptyList())
        setTimelineFilterUserList(emptyList())
        setTimelineFilterDateFrom(-1)
        setTimelineFilterDateTo(-1)
    }

    /**
     * The four cached fields are reset first so they match the emptied file. editor.clear() then
     * removes every key, so each getter falls back to its default; for example, showNotifications
     * returns true and getSelectedScreen returns DEFAULT_DRAWER_ID.
     */
    fun clear() {
        tenantId = ""
        glideToken = ""
        homeScreensList = ""
        addToScreensList = ""
        if (editor == null) {
            editor = pref?.edit()
        }
        editor?.clear()
        editor?.apply()
    }

    // The other call form of the values above, e.g. getTenantId() next to tenantId.
    @JvmName("tenantIdValue")
    fun getTenantId(): String = tenantId

    /**
     * Renamed because the glideToken property already compiles to a Java setter
     * setGlideToken(String), which this function would clash with.
     */
    @JvmName("glideTokenValue")
    fun setGlideToken(token: String) { glideToken = token }

    @JvmName("addToScreensListValue")
    fun getAddToScreensList(): String = addToScreensList

    /**
     * Shares its JVM name with the getter above, but the two take different parameters, so they
     * don't clash.
     */
    @JvmName("addToScreensListValue")
    fun setAddToScreensList(value: String) { addToScreensList = value }

    /**
     * The property's getter would compile to isGrid(), the same signature as the function above,
     * so it is renamed. The properties below follow the same pattern for the same reason.
     */
    val isGrid: Boolean @JvmName("isGridValue") get() = isGrid()

    val isWorkflowEnabled: Boolean @JvmName("isWorkflowEnabledValue") get() = isWorkflowEnabled()

    val isDocumentDateModeEnabled: Boolean @JvmName("isDocumentDateModeEnabledValue") get() = isDocumentDateModeEnabled()

    val documentSortSettings: DocumentSortModel @JvmName("documentSortSettingsValue") get() = getDocumentSortSettings()

    val favoritesCollections: List<String> @JvmName("favoritesCollectionsValue") get() = getFavoritesCollections()

    val favoritesFolders: List<String> @JvmName("favoritesFoldersValue") get() = getFavoritesFolders()

    /**
     * Reads and writes go through the get/set functions, so each access hits the file rather than
     * a cached field.
     */
    var timelineFilterEventList: List<String>
        @JvmName("timelineFilterEventListValue") get() = getTimelineFilterEventList()
        @JvmName("timelineFilterEventListValue") set(value) = setTimelineFilterEventList(value)

    var timelineFilterUserList: List<String>
        @JvmName("timelineFilterUserListValue") get() = getTimelineFilterUserList()
        @JvmName("timelineFilterUserListValue") set(value) = setTimelineFilterUserList(value)

    var timelineFilterDateFrom: Long
        @JvmName("timelineFilterDateFromValue") get() = getTimelineFilterDateFrom()
        @JvmName("timelineFilterDateFromValue") set(value) = setTimelineFilterDateFrom(value)

    var timelineFilterDateTo: Long
        @JvmName("timelineFilterDateToValue") get() = getTimelineFilterDateTo()
        @JvmName("timelineFilterDateToValue") set(value) = setTimelineFilterDateTo(value)
}

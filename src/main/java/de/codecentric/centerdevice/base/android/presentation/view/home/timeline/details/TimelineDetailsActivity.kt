/*
 * Shows the details of one timeline entry. onCreate reads a TimelineModel parcel from the
 * launching intent and keeps it in timelineModel. getContent maps the entry's type string to a
 * TimelineDetailsData: a header, an author line, up to four label/value rows, up to three
 * CollectionOrFolderModel click targets and a ClickConfig. showText writes that data into fixed
 * TextViews and attaches the row listeners. Those listeners call handleTimelineDetailsClicked,
 * which opens either the document details screen, using the stored model's document id, or a
 * collection or folder screen. getCallingIntent and onCreate share the extra key, so the screen
 * has to be started through that intent.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.model.getComment
import de.codecentric.centerdevice.base.android.presentation.model.getCollectionId
import de.codecentric.centerdevice.base.android.presentation.model.getDocumentId
import de.codecentric.centerdevice.base.android.presentation.model.getDocumentName
import de.codecentric.centerdevice.base.android.presentation.model.getFileSize
import de.codecentric.centerdevice.base.android.presentation.model.getFilename
import de.codecentric.centerdevice.base.android.presentation.model.getFolderId
import de.codecentric.centerdevice.base.android.presentation.model.getFolderName
import de.codecentric.centerdevice.base.android.presentation.model.getFolderOrCollectionName
import de.codecentric.centerdevice.base.android.presentation.model.getRevertedVersion
import de.codecentric.centerdevice.base.android.presentation.model.getTag
import de.codecentric.centerdevice.base.android.presentation.model.getVersion
import de.codecentric.centerdevice.base.android.presentation.model.isDownloadsSet
import de.codecentric.centerdevice.base.android.presentation.model.isExpiryDateSet
import de.codecentric.centerdevice.base.android.presentation.model.isMaxDownloadsSet
import de.codecentric.centerdevice.base.android.presentation.model.isPasswordEnabled
import de.codecentric.centerdevice.base.android.presentation.model.newOwner
import de.codecentric.centerdevice.base.android.presentation.model.parentFolderId
import de.codecentric.centerdevice.base.android.presentation.model.parentFolderName
import de.codecentric.centerdevice.base.android.presentation.model.previousCollectionId
import de.codecentric.centerdevice.base.android.presentation.model.previousFilename
import de.codecentric.centerdevice.base.android.presentation.model.previousFolderId
import de.codecentric.centerdevice.base.android.presentation.model.previousFolderName
import de.codecentric.centerdevice.base.android.presentation.model.previousName
import de.codecentric.centerdevice.base.android.presentation.model.previousOwner
import de.codecentric.centerdevice.base.android.presentation.model.previousParentFolderName
import de.codecentric.centerdevice.base.android.presentation.model.previousText
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.util.formatDateFromDateString
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeUnderline
import de.codecentric.centerdevice.base.android.presentation.util.toSpannable
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.TimelineTextProvider
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

/**
 * Read-only detail screen for a single timeline event. Its content is fixed once in onCreate, and
 * only row clicks and back navigation leave the screen.
 */
class TimelineDetailsActivity : BaseActivity() {

    /**
     * Holds the parcel from the launching intent. It stays null if the extra was missing, in which
     * case the activity finishes before any listener can read it. Document clicks read the
     * document id from it later.
     */
    private var timelineModel: TimelineModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated before setupToolbar and showText, because both look up
        // their views with findViewById.
        setContentView(R.layout.activity_timeline_details)
        setupToolbar()
        // The key has to match the one written in getCallingIntent. An intent started any other
        // way yields null here and takes the error path below.
        timelineModel = intent.getParcelableExtra<TimelineModel>("timeline_model_details")

        // getContent is only reached with a non-null model. The double-bang is safe at this point
        // because nothing else assigns the field between this check and the call.
        if (timelineModel != null) {
            showText(getContent(timelineModel!!))
        } else {
            // The message is a hard-coded literal rather than a string resource, so it is not
            // localised.
            Toast.makeText(this, "Error happened while loading timeline details", Toast.LENGTH_SHORT).show()
            // Closes the screen right away, so an empty layout is never left showing.
            finish()
        }
    }

    /**
     * Required by BaseActivity. This screen shows static data that was already loaded, so
     * connectivity changes are ignored.
     */
    override fun onConnectionChange(isConnected: Boolean) {
        // empty
    }

    /**
     * Also reached from the toolbar's up arrow through setupToolbar, so both exits play the same
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Android applies a custom transition only when it is requested right after finish, so
        // this call has to stay after finish.
        overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
    }

    /**
     * Binds a TimelineDetailsData to the layout. Rows one to four get their texts, and rows one to
     * three get a click listener or have theirs cleared, according to the ClickConfig. The value
     * view of row four never gets a listener.
     */
    private fun showText(data: TimelineDetailsData) {
        // A null details model leaves the header, author and row views as the layout defines them.
        // The click wiring below still runs.
        data.timelineDetailsModel?.let {
            findViewById<TextView>(BaseR.id.timelineDetailsHeader).text = it.label
            // The resource is a format string into which the entry's creator name is inserted.
            findViewById<TextView>(BaseR.id.timelineCreatedBy).text = String.format(getString(R.string.timeline_details_by), it.createdBy)
            // Each row is passed its value first and its label second. The label decides whether
            // the row is visible at all, as fillTextViews shows.
            fillTextViews(it.details1Value, it.details1, findViewById(BaseR.id.timelineDetails1Label), findViewById(BaseR.id.timelineDetails1Value))
            fillTextViews(it.details2Value, it.details2, findViewById(BaseR.id.timelineDetails2Label), findViewById(BaseR.id.timelineDetails2Value))
            fillTextViews(it.details3Value, it.details3, findViewById(BaseR.id.timelineDetails3Label), findViewById(BaseR.id.timelineDetails3Value))
            fillTextViews(it.details4Value, it.details4, findViewById(BaseR.id.timelineDetails4Label), findViewById(BaseR.id.timelineDetails4Value))
        }
        // run makes the ClickConfig the receiver, so the detailsNClickableType names below resolve
        // against it while data is still reachable.
        data.clickConfig.run {
            // A listener is attached whenever the type is anything other than None. The row's own
            // CollectionOrFolderModel is captured for the click and may be null for document
            // clicks.
            if (details1ClickableType !is None) {
                findViewById<TextView>(BaseR.id.timelineDetails1Value).setOnClickListener {
                    handleTimelineDetailsClicked(data.collectionOrViewModel1, details1ClickableType)
                }
            } else {
                // Clears any listener left on the view, so a None row does not react to taps.
                findViewById<TextView>(BaseR.id.timelineDetails1Value).setOnClickListener(null)
            }

            if (details2ClickableType !is None) {
                findViewById<TextView>(BaseR.id.timelineDetails2Value).setOnClickListener {
                    handleTimelineDetailsClicked(data.collectionOrViewModel2, details2ClickableType)
                }
            } else {
                findViewById<TextView>(BaseR.id.timelineDetails2Value).setOnClickListener(null)
            }

            if (details3ClickableType !is None) {
                findViewById<TextView>(BaseR.id.timelineDetails3Value).setOnClickListener {
                    handleTimelineDetailsClicked(data.collectionOrViewModel3, details3ClickableType)
                }
            } else {
                findViewById<TextView>(BaseR.id.timelineDetails3Value).setOnClickListener(null)
            }
        }
    }

    /**
     * Hides a row when its label is missing. A null or blank label, for example an empty string or
     * whitespace, sends both views to makeGone, and the value is ignored. Otherwise both texts are
     * set, and a null value leaves the value view empty. Nothing here makes a hidden view visible
     * again.
     */
    private fun fillTextViews(valueText: SpannableString?, text: String?, labelView: TextView, valueView: TextView) {
        if (text == null || text.isBlank()) {
            makeGone(labelView)
            makeGone(valueView)
        } else {
            labelView.text = text
            valueView.text = valueText
        }
    }

    /**
     * Navigation for a tapped row. DocumentClicked ignores the passed model and opens the details
     * screen of the timeline entry's document. Every other type hands the row's
     * CollectionOrFolderModel, which may be null, to the collection or folder screen.
     */
    fun handleTimelineDetailsClicked(model: CollectionOrFolderModel?, type: ClickHandlerType) {
        if (type is DocumentClicked) {
            // If timelineModel were null, the id "-1" would be passed to the details screen in
            // place of a real document id.
            intentController.navigateToDetailsActivity(this, (timelineModel?.let { it.getDocumentId() } ?: "-1"))
        } else {
            intentController.navigateToTimelineViewCollectionOrFolderActivity(this, model)
        }
    }

    /**
     * Installs the layout's toolbar as the action bar, with an up arrow and the timeline title.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(BaseR.id.timeline_details_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.home_title_timeline)
        }
        // Set after setSupportActionBar, so the up arrow goes through onBackPressed and its back
        // animation rather than any default handling.
        findViewById<Toolbar>(BaseR.id.timeline_details_toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Builds the screen content from model.type. Each branch fills the details model with the
     * entry label, or a fixed title, and the user name, then pairs of row label and row value. It
     * then passes three CollectionOrFolderModel slots matching rows one to three, and a
     * ClickConfig whose positions also follow the rows. Values shown as tap targets go through
     * makeUnderline, and plain values go through toSpannable.
     */
    private fun getContent(model: TimelineModel): TimelineDetailsData {
        // Matching is on exact strings. Any type not listed falls through to the final else, which
        // shows only the filename row.
        return when (model.type) {
            "document-shared" -> {
                // Works out whose share this is from the keys in fullDetails. The "group" key is
                // checked before "user", so an entry holding both is shown as a group share.
                val sharedWith: String?
                val sharedWithLabel: String
                if (model.fullDetails.containsKey("group")) {
                    // The key being present is what picks the branch. If the matching property is
                    // null, the error string is shown instead of a name.
                    sharedWith = model.sharedWithGroup ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with_group)
                } else if (model.fullDetails.containsKey("user")) {
                    sharedWith = model.sharedWithUser ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with)
                } else {
                    // With neither key present, the row still appears, with the unknown text as
                    // its value and the plain share label.
                    sharedWith = getString(R.string.timeline_unknown_text)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with)
                }

                // Row one is the document's filename and is clickable as a document. Row two shows
                // the share target and has no click type. All three model slots are null, because
                // a document click uses timelineModel instead.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                sharedWithLabel,
                                sharedWith?.toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-uploaded" -> {
                // Row two shows the file size. getFileSize is converted to Long and formatted by
                // StringUtils.getReadableSizeFromFile. Row one's filename comes from detailsLine1
                // rather than getFilename.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.detailsLine1.makeUnderline(),
                                getString(R.string.timeline_details_file_size),
                                StringUtils.getReadableSizeFromFile(model.getFileSize().toLong()).toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "collection-renamed" -> {
                // Row one shows the collection name from getFolderOrCollectionName. The click
                // model, however, takes its name from collectionName, falling back to the error
                // string when that is null. Row two holds the previous name and is not clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.getFolderOrCollectionName().makeUnderline(),
                                getString(R.string.timeline_details_previous_name),
                                model.previousName().toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "collection-created" -> {
                // Same as a rename, but with only the collection row. The first model slot points
                // at the collection so that row one opens it.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.getFolderOrCollectionName().makeUnderline()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "collection-shared" -> {
                // Uses the same group-then-user resolution as document shares. Here the click
                // target for row one is the collection rather than a document.
                val sharedWith: String?
                val sharedWithLabel: String
                if (model.fullDetails.containsKey("group")) {
                    sharedWith = model.sharedWithGroup ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with_group)
                } else if (model.fullDetails.containsKey("user")) {
                    sharedWith = model.sharedWithUser ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with)
                } else {
                    sharedWith = getString(R.string.timeline_unknown_text)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with)
                }
                // Row one's value is null when collectionName is null. The row stays visible
                // because its label is set.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline(),
                                sharedWithLabel,
                                sharedWith?.toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "collection-unshared" -> {
                // Like a collection share, but with the unshare labels in all three cases,
                // including the unknown case.
                val sharedWith: String?
                val sharedWithLabel: String
                if (model.fullDetails.containsKey("group")) {
                    sharedWith = model.sharedWithGroup ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_unshared_with_group)
                } else if (model.fullDetails.containsKey("user")) {
                    sharedWith = model.sharedWithUser ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_unshared_with)
                } else {
                    sharedWith = getString(R.string.timeline_unknown_text)
                    sharedWithLabel = getString(R.string.timeline_details_unshared_with)
                }
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline(),
                                sharedWithLabel,
                                sharedWith?.toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "collection-archived" -> {
                // Only the collection row is shown, and it opens the archived collection through
                // the first model slot.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-unshared" -> {
                // Same resolution as document shares. The group and user cases use the unshare
                // labels, while the case with neither key uses timeline_details_shared_with.
                val sharedWith: String?
                val sharedWithLabel: String
                if (model.fullDetails.containsKey("group")) {
                    sharedWith = model.sharedWithGroup ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_unshared_with_group)
                } else if (model.fullDetails.containsKey("user")) {
                    sharedWith = model.sharedWithUser ?: getString(R.string.common_unknown_error)
                    sharedWithLabel = getString(R.string.timeline_details_unshared_with)
                } else {
                    sharedWith = getString(R.string.timeline_unknown_text)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with)
                }
                // The value arguments here are indented differently from their neighbours, but
                // they are positional like the others.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                            sharedWithLabel,
                            sharedWith?.toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "collection-deleted" -> {
                // The collection no longer exists, so its name is plain text and ClickConfig is
                // None. No collection model is created.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.getFolderOrCollectionName().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                None
                        )
                )
            }
            "folder-renamed" -> {
                // Row one uses the timeline_details_unshared_with label with detailsLine1 as its
                // value. The click model is a folder built from getFolderId and getFolderName. Row
                // two shows previousFolderName.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_unshared_with),
                                model.detailsLine1.makeUnderline(),
                                getString(R.string.timeline_details_previous_name),
                                model.previousFolderName().toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-tag-added" -> {
                // Row one opens the document. Row two shows the tag from getTag and is not
                // clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_detail_tag),
                                model.getTag().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-tag-removed" -> {
                // Laid out the same as the tag-added branch, with the removed tag in row two.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_detail_tag),
                                model.getTag().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-added-to-collection" -> {
                // Two clickable rows: row one opens the document through timelineModel, and row
                // two opens the collection. That is why the first model slot is null and the
                // collection model sits in the second.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline()
                        ),
                        null,
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        ClickConfig(
                                DocumentClicked,
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-added-to-folder" -> {
                // The folder counterpart of the collection branch. The document name comes from
                // getDocumentName rather than getFilename, and the second slot holds a folder
                // model.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getDocumentName().makeUnderline(),
                                getString(R.string.timeline_details_folder_name),
                                model.getFolderName().makeUnderline()
                        ),
                        null,
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        null,
                        ClickConfig(
                                DocumentClicked,
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-removed-from-collection" -> {
                // Same layout as document-added-to-collection. Row two opens the collection the
                // document was removed from.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline()
                        ),
                        null,
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        ClickConfig(
                                DocumentClicked,
                                CollectionOrFolderClicked
                        )
                )
            }
            "collection-ownership-changed" -> {
                // Uses four rows: collection, previous owner and current owner. Only row one, the
                // collection, is clickable. An owner row with a null name still shows its label
                // with an empty value.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline(),
                                getString(R.string.timeline_details_previous_owner),
                                model.previousCollectionOwnerName?.toSpannable(),
                                getString(R.string.timeline_details_current_owner),
                                model.currentCollectionOwnerName?.toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-new-version-uploaded" -> {
                // The current and previous filenames are compared below to decide whether row
                // three is shown.
                val filename = model.getFilename()
                val previousName = model.previousFilename()
                // the previous name is only shown when it differs from the current one
                val name = if (previousName == filename) "" else previousName
                // Example: if the current and previous filename are both "a.pdf", name is "" and
                // the label is "", so fillTextViews hides row three. If the previous name was
                // "b.pdf", the row shows the previous-name label with "b.pdf".
                val previousNameLabel = if (name.isNotEmpty()) getString(R.string.timeline_details_previous_name) else ""
                // Four rows: filename, readable file size, previous name (possibly hidden) and
                // version. Only the filename row is clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_file_size),
                                StringUtils.getReadableSizeFromFile(model.getFileSize().toLong()).toSpannable(),
                                previousNameLabel,
                                name.toSpannable(),
                                getString(R.string.timeline_details_version),
                                model.getVersion().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "folder-link-deleted", "folder-link-created" -> {
                // Both link events share one branch. The title comes from a fixed string picked by
                // the exact type, instead of model.label.
                val titleText: String = if (model.type == "folder-link-created") {
                    getString(R.string.timeline_folder_external_link_created)
                } else {
                    getString(R.string.timeline_folder_external_link_deleted)
                }
                // Row one shows detailsLine1 and opens the folder, which is built from getFolderId
                // and getFolderName with the folder flag set.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                titleText,
                                model.userName,
                                getString(R.string.timeline_details_folder),
                                model.detailsLine1.makeUnderline()
                        ),
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "collection-link-created", "collection-link-deleted" -> {
                // The collection counterpart of the folder link branch. The title is again picked
                // by type rather than taken from model.label.
                val titleText: String = if (model.type == "collection-link-created") {
                    getString(R.string.timeline_collection_external_link_created)
                } else {
                    getString(R.string.timeline_collection_external_link_deleted)
                }
                // The click model takes its name from getFolderOrCollectionName, not
                // collectionName, and uses the default collection flag.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                titleText,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.detailsLine1.makeUnderline()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), model.getFolderOrCollectionName()),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-restored-from-trash" -> {
                // Only the filename row is shown, and it opens the restored document. The explicit
                // None for row two matters only if a second row were added.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked,
                                None
                        )
                )
            }
            "document-comment-added" -> {
                // Row two shows the comment text from getComment. It is not clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_comment),
                                model.getComment().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-comment-deleted" -> {
                // Same layout as an added comment, but row two carries the deleted-comment label.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_comment_deleted),
                                model.getComment().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-comment-edited" -> {
                // Three rows: filename, current comment and previous text. Only the filename row
                // is clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_comment),
                                model.getComment().toSpannable(),
                                getString(R.string.timeline_details_previous_comment),
                                model.previousText().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-version-deleted" -> {
                // The filename is plain text and nothing is clickable, so no document navigation
                // is offered for this event.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                None
                        )
                )
            }
            "document-deleted" -> {
                // Like a deleted version, the document row has no click target. This keeps the
                // "-1" and stale-id paths of handleTimelineDetailsClicked out of reach here.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                None
                        )
                )
            }
            "document-lock-added" -> {
                // Only the filename row is shown, and it opens the locked document.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-lock-removed" -> {
                // Same as lock-added. Both lock events carry no detail beyond the document.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-renamed" -> {
                // Three rows: filename, version and previous filename. Only the filename row is
                // clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_version),
                                model.getVersion().toSpannable(),
                                getString(R.string.timeline_details_previous_name),
                                model.previousFilename().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-reverted" -> {
                // Row two combines getVersion and getRevertedVersion into one string through a
                // format resource that takes the two values in that order.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_version),
                                String.format(getString(R.string.timeline_details_reverted_from_version_to_version), model.getVersion(), model.getRevertedVersion()).toSpannable(),
                                getString(R.string.timeline_details_previous_name),
                                model.previousFilename().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-removed-from-folder" -> {
                // Row one opens the document, and row two opens the folder through the second
                // model slot, which is built with the folder flag.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_folder),
                                model.getFolderName().makeUnderline()
                        ),
                        null,
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        null,
                        ClickConfig(
                                DocumentClicked,
                                CollectionOrFolderClicked
                        )
                )
            }
            "folder-created" -> {
                // Only the folder row is shown. The folder model fills the first slot, so row one
                // opens it.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_folder),
                                model.getFolderName().makeUnderline()
                        ),
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "folder-deleted" -> {
                // The folder is gone, so row one is plain detailsLine1 text and no model is
                // created. ClickConfig sets only its second position by name, to None.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_unshared_with),
                                model.detailsLine1.toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                details2ClickableType = None
                        )

                )
            }
            "workflow-created" -> {
                // Row one shows the document name and opens the document. Row two shows the
                // version and is not clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getDocumentName().makeUnderline(),
                                getString(R.string.timeline_details_version),
                                model.getVersion().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked,
                                None
                        )
                )
            }
            "workflow-deleted" -> {
                // Only the document row is shown for a deleted workflow.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getDocumentName().makeUnderline()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked,
                                None
                        )
                )
            }
            "workflow-completed" -> {
                // Only an exact match with WorkflowResult.CONFIRMED.result() counts as approved. A
                // missing result or any other string is shown as rejected. A value that is not a
                // String would fail the cast with ClassCastException.
                val result: String = if (model.fullDetails["result"] as String? == WorkflowResult.CONFIRMED.result()) {
                    getString(R.string.timeline_workflow_approval_result_approved)
                } else {
                    getString(R.string.timeline_workflow_approval_result_rejected)
                }
                // The result string is passed where other branches put a row label, and no value
                // follows it. The row is therefore visible with the result as its label.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getDocumentName().makeUnderline(),
                                result
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked,
                                None
                        )
                )
            }
            "user-responded-to-workflow" -> {
                // Same layout as workflow-created: document row plus a non-clickable version row.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getDocumentName().makeUnderline(),
                                getString(R.string.timeline_details_version),
                                model.getVersion().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(DocumentClicked,
                                None
                        )
                )
            }
            "document-ownership-changed" -> {
                // Three rows: filename, previous owner and new owner, read through previousOwner
                // and newOwner. Only the filename row is clickable.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_previous_owner),
                                model.previousOwner().toSpannable(),
                                getString(R.string.timeline_details_new_owner),
                                model.newOwner().toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked,
                                None
                        )
                )
            }
            "collection-expiry-changed" -> {
                // Chooses the expiry text from fullDetails["expiry"]. A missing key is treated as
                // "period", and any value other than "period" or "date" shows the none text.
                val expiryInfo: String = when (model.fullDetails["expiry"] as String? ?: "period") {
                    "period" -> {
                        // Fills the period format with amount, unit and the friendly action text.
                        // Each missing piece is replaced by the unknown text, so the format always
                        // receives three strings.
                        String.format(
                            getString(R.string.timeline_archive_changed_expiry_period),
                                model.fullDetails["amount"] as String? ?: getString(R.string.timeline_unknown_text),
                                model.fullDetails["unit"] as String? ?: getString(R.string.timeline_unknown_text),
                                TimelineTextProvider.getUserFriendlyTextFromAction(this@TimelineDetailsActivity, model.fullDetails["action"] as String?
                                ?: getString(R.string.timeline_unknown_text)
                                )
                        )
                    }
                    "date" -> {
                        // Reformats the stored timestamp from the pattern yyyy-MM-dd'T'HH:mm:ss to
                        // dd.MM.yyyy. A missing date passes the unknown text into
                        // formatDateFromDateString in its place.
                        String.format(
                                getString(R.string.timeline_archive_changed_expiry_date),
                                ((model.fullDetails["date"]
                                        ?: getString(R.string.timeline_unknown_text)) as String).formatDateFromDateString(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd.MM.yyyy"
                                ),
                                TimelineTextProvider.getUserFriendlyTextFromAction(this@TimelineDetailsActivity, model.fullDetails["action"] as String?
                                        ?: getString(R.string.timeline_unknown_text)
                                )
                        )
                    }
                    else -> {
                        // Reached for any expiry value that is not one of the two handled kinds.
                        getString(R.string.timeline_none_text)
                    }
                }
                // As in workflow-completed, the expiry text sits in the label position, so it is
                // shown as row two's label with no value.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline(),
                                expiryInfo
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "collection-made-public", "collection-made-non-public" -> {
                // Both visibility events share one layout: a single collection row that opens the
                // collection.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.collectionName?.makeUnderline()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), (model.collectionName
                                ?: getString(R.string.common_unknown_error))),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-link-edited" -> {
                // Describes the change to a document's public link. The checks run in order, and
                // only the first flag that holds is described, so an edit touching several
                // settings reports just one of them.
                val publicLinkDetailsText = when {
                    // When the max-downloads flag is set, a null "max-downloads" entry means the
                    // limit was removed, and any other value is inserted into the set-to text.
                    model.isMaxDownloadsSet() -> {
                        when {
                            model.fullDetails["max-downloads"] == null -> {
                                getString(R.string.timeline_max_downloads_removed)
                            }
                            else -> {
                                String.format(
                                        getString(R.string.timeline_maxdownloads_set_to),
                                        model.fullDetails["max-downloads"] as String?
                                )
                            }
                        }
                    }
                    // A null "expiry-date" means the expiry was removed. Otherwise the timestamp
                    // is reformatted to dd.MM.yyyy before formatting.
                    model.isExpiryDateSet() -> {
                        when {
                            model.fullDetails["expiry-date"] == null -> {
                                getString(R.string.timeline_expiry_date_removed)
                            }
                            else -> {
                                String.format(
                                        getString(R.string.timeline_expiry_date_set_to),
                                        (model.fullDetails["expiry-date"] as String?)?.formatDateFromDateString(
                                                "yyyy-MM-dd'T'HH:mm:ss",
                                                "dd.MM.yyyy"
                                        )
                                )
                            }
                        }
                    }
                    // "view-only" is parsed with String.toBoolean, which accepts "true" in any
                    // letter case. A missing key or any other text counts as downloads allowed.
                    model.isDownloadsSet() -> {
                        when {
                            (model.fullDetails["view-only"] as String?)?.toBoolean()
                                    == true -> {
                                getString(R.string.timeline_downloads_not_allowed)
                            }
                            else -> {
                                getString(R.string.timeline_downloads_allowed)
                            }
                        }
                    }
                    // Reached only when none of the three earlier flags is set.
                    model.isPasswordEnabled() -> {
                        getString(R.string.timeline_password_set)
                    }
                    else -> {
                        // The final fallback treats every remaining edit as a removed password.
                        getString(R.string.timeline_password_removed)
                    }
                }
                // Row one opens the document. Row two carries the link-edited label with the text
                // chosen above.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline(),
                                getString(R.string.timeline_details_public_link_edited),
                                publicLinkDetailsText.toSpannable()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "collection-link-edited" -> {
                // Unlike the document branch, the description here comes from
                // TimelineTextProvider.getPublicLinkDetails with this activity as context.
                val publicLinkDetailsText = TimelineTextProvider.getPublicLinkDetails(model, this)
                // The click model is built with an explicit false folder flag, so the row opens a
                // collection.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_collection),
                                model.detailsLine1.makeUnderline(),
                                getString(R.string.timeline_collection_external_link_edited),
                                publicLinkDetailsText.toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getCollectionId(), model.getFolderOrCollectionName(), false),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "folder-link-edited" -> {
                // Uses the same provider call as the collection link branch.
                val publicLinkDetailsText = TimelineTextProvider.getPublicLinkDetails(model, this)

                // Row two's label is timeline_details_folder_destination, and its value is the
                // link description.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_folder),
                                model.detailsLine1.makeUnderline(),
                                getString(R.string.timeline_details_folder_destination),
                                publicLinkDetailsText.toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "document-link-created" -> {
                // Only the document row is shown for a created document link.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "document-link-deleted" -> {
                // Laid out the same as document-link-created.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                DocumentClicked
                        )
                )
            }
            "folder-shared", "folder-unshared" -> {
                // Unlike the other share branches, a present key with a null property leaves
                // sharedWithText null, so the value view stays empty instead of showing the error
                // string.
                val sharedWithText: String? = when {
                    model.fullDetails.containsKey("group") -> {
                        // Chosen when the "group" key is present, which makes group shares win
                        // over user shares.
                        model.sharedWithGroup
                    }
                    model.fullDetails.containsKey("user") -> {
                        model.sharedWithUser
                    }
                    else -> {
                        // Used only when fullDetails has neither key.
                        getString(R.string.timeline_unknown_text)
                    }
                }
                val titleText: String
                val sharedWithLabel: String
                // Both title and label depend on the exact type. Anything other than
                // "folder-shared" here can only be "folder-unshared".
                if (model.type == "folder-shared") {
                    titleText = getString(R.string.timeline_folder_shared)
                    sharedWithLabel = getString(R.string.timeline_details_shared_with)
                } else {
                    titleText = getString(R.string.timeline_folder_unshared)
                    sharedWithLabel = getString(R.string.timeline_details_unshared_with)
                }
                // A fixed title replaces model.label. Row one opens the folder, and row two shows
                // the share target.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                titleText,
                                model.userName,
                                getString(R.string.timeline_details_folder),
                                model.getFolderName().makeUnderline(),
                                sharedWithLabel,
                                sharedWithText?.toSpannable()
                        ),
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        null,
                        null,
                        ClickConfig(
                                CollectionOrFolderClicked
                        )
                )
            }
            "folder-moved" -> {
                // parentName is a var because the "none" parent case below replaces it with the
                // collection name.
                var parentName: String? = model.fullDetails["parent-name"] as String?
                        ?: getString(R.string.timeline_unknown_text)
                // Falls back to the unknown text, so the source row has a value when the previous
                // parent is a folder.
                val previousParentName: String = model.fullDetails["previous-parent-name"] as String?
                        ?: getString(R.string.timeline_unknown_text)
                // Only the literal "none" sends a parent to the collection branch below. A missing
                // key becomes timeline_none_text.
                val parent: String = model.fullDetails["parent"] as String?
                        ?: getString(R.string.timeline_none_text)
                val previousParent: String = model.fullDetails["previous-parent"] as String?
                        ?: getString(R.string.timeline_none_text)
                // Captured so that a move into a collection root can show the collection as the
                // destination.
                val collectionName = model.collectionName
                var previousCollectionName = model.previousCollectionName
                // Picks the source target. With previous-parent "none", the folder came from a
                // collection root, and the collection model uses previousCollectionId. Otherwise
                // it came from a folder, and a folder model is built from previousFolderId.
                val previousCollectionOrFolderModel = when {
                    previousParent == "none" -> {
                        createCollectionOrFolderModel(
                                model.previousCollectionId(),
                                (model.previousCollectionName ?: getString(R.string.common_unknown_error))
                        )
                    }
                    else -> {
                        // Replaces the source row text with the previous parent folder's name, so
                        // the row names the folder that is opened.
                        previousCollectionName = previousParentName
                        createCollectionOrFolderModel(
                                model.previousFolderId(),
                                model.previousParentFolderName(),
                                true
                        )
                    }
                }
                // Picks the destination target the same way: collection root for "none", otherwise
                // the parent folder.
                val parentCollectionOrFolderModel = when {
                    parent == "none" -> {
                        // For example, with parent "none" the destination row shows collectionName
                        // rather than parent-name. A null collectionName leaves that row's value
                        // empty.
                        parentName = collectionName
                        createCollectionOrFolderModel(
                                model.getCollectionId(),
                                (model.collectionName ?: getString(R.string.common_unknown_error))
                        )
                    }
                    else -> {
                        createCollectionOrFolderModel(
                                model.parentFolderId(),
                                model.parentFolderName(),
                                true
                        )
                    }
                }
                // Three rows, each clickable and each backed by its own model: the moved folder,
                // then the source, then the destination.
                TimelineDetailsData(
                        TimelineDetailsModel(
                                model.label,
                                model.userName,
                                getString(R.string.timeline_details_unshared_with),
                                model.detailsLine1.makeUnderline(),
                                getString(R.string.timeline_details_folder_source),
                                previousCollectionName?.makeUnderline(),
                                getString(R.string.timeline_details_folder_destination),
                                parentName?.makeUnderline()
                        ),
                        createCollectionOrFolderModel(model.getFolderId(), model.getFolderName(), true),
                        previousCollectionOrFolderModel,
                        parentCollectionOrFolderModel,
                        ClickConfig(
                                CollectionOrFolderClicked,
                                CollectionOrFolderClicked,
                                CollectionOrFolderClicked
                        )
                )
            }
            else -> {
                // The fallback for unlisted types shows only a filename row. ClickConfig names
                // just its second position, as DocumentClicked.
                TimelineDetailsData(
                        TimelineDetailsModel(
                            model.label,
                                model.userName,
                                getString(R.string.timeline_details_filename),
                                model.getFilename().makeUnderline()
                        ),
                        null,
                        null,
                        null,
                        ClickConfig(
                                details2ClickableType = DocumentClicked
                        )
                )
            }
        }
    }

    /**
     * Wraps an id and a name in a CollectionOrFolderModel that only this screen uses for
     * navigation. isFolder defaults to false, so collection callers omit it.
     */
    private fun createCollectionOrFolderModel(id: String, name: String?, isFolder: Boolean = false): CollectionOrFolderModel {
        // Apart from id, name and isFolder (passed eighth), every argument is a fixed null, false
        // or empty string.
        return CollectionOrFolderModel(id, name, null, false, false, false, false, isFolder, null, false, "", false)
    }

    /**
     * Factory for starting this screen. It is kept next to onCreate so the extra key stays in
     * sync.
     */
    companion object {
        /**
         * Returns null when there is no activity to build the intent from. Callers must be ready
         * for a null intent.
         */
        fun getCallingIntent(activity: Activity?, model: TimelineModel): Intent? {
            return activity?.let {
                val intent = Intent(activity, TimelineDetailsActivity::class.java)
                // Written under the same key that onCreate reads. Renaming it in only one place
                // makes onCreate show the error toast and finish.
                intent.putExtra("timeline_model_details", model)
                intent
            }
        }
    }
}

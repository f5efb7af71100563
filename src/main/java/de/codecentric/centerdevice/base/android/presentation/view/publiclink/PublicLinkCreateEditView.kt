/*
 * Builds the form for creating or editing a public link to a collection, document or folder, and
 * sends it to the create, update or get presenters that the Context injects. A caller first
 * attaches the view, which injects the presenters and wires the switches, then calls one of the
 * init methods to pick the target and choose create or update mode. The switches and text fields
 * feed the shared accessControlDomain and requestDomain, which the action button sends off.
 * Results come back through the present callbacks and are passed on through the two companion
 * subjects.
 */
package de.codecentric.centerdevice.base.android.presentation.view.publiclink

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.AccessControlDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain
import de.codecentric.centerdevice.base.android.presentation.injection.components.PublicLinkComponent
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.CreatePublicLinkPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.CreatePublicLinkView
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkView
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.UpdatePublicLinkPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.UpdatePublicLinkView
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.getDateString
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.custom.EditTextCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R as AppR
import io.reactivex.subjects.PublishSubject
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the view for all three presenters, so one instance gets create, update and get
 * callbacks.
 */
class PublicLinkCreateEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), CreatePublicLinkView, GetPublicLinkView, UpdatePublicLinkView {

    lateinit var createPublicLinkPresenter: CreatePublicLinkPresenter
    lateinit var getPublicLinkPresenter: GetPublicLinkPresenter
    lateinit var updatePublicLinkPresenter: UpdatePublicLinkPresenter
    private var isPasswordVisible: Boolean = false
    private var expiryDate: Calendar? = null
    private var linkId: String? = null
    private var collectionId: String? = null
    private var documentId: String? = null
    private var folderId: String? = null
    private var dateDialog: DatePickerDialog? = null
    /**
     * Built only outside edit mode, so using it in the layout preview would throw.
     */
    private lateinit var requestDomain: PublicLinkRequestDomain
    /**
     * Filled by the switch listeners and the action button, then attached to requestDomain just
     * before a create or update request.
     */
    private lateinit var accessControlDomain: AccessControlDomain

    // Child views of the inflated layout, looked up on each access
    private val public_link_download_switch get() = findViewById<SwitchCompat>(R.id.public_link_download_switch)
    private val public_link_pass_switch get() = findViewById<SwitchCompat>(R.id.public_link_pass_switch)
    private val public_link_validity_switch get() = findViewById<SwitchCompat>(R.id.public_link_validity_switch)
    private val public_link_val_date get() = findViewById<TextViewCustom>(R.id.public_link_val_date)
    private val showPasswordBtn get() = findViewById<AppCompatImageView>(R.id.showPasswordBtn)
    private val public_link_action get() = findViewById<TextViewCustom>(R.id.public_link_action)
    private val public_link_download_set_times_text get() = findViewById<EditTextCustom>(R.id.public_link_download_set_times_text)
    private val public_link_pass_edit_text get() = findViewById<EditTextCustom>(R.id.public_link_pass_edit_text)
    private val public_link_download_times_text get() = findViewById<TextViewCustom>(R.id.public_link_download_times_text)
    private val public_link_limit_val_expiry_text get() = findViewById<TextViewCustom>(R.id.public_link_limit_val_expiry_text)
    private val public_link_download_set_times get() = findViewById<TextViewCustom>(R.id.public_link_download_set_times)


    /**
     * The layout editor preview has no injected domain objects, so their setup is skipped there.
     */
    init {
        if (!isInEditMode) {
            isSaveEnabled = true
            requestDomain = PublicLinkRequestDomain()
            accessControlDomain = AccessControlDomain()
        }
    }

    companion object {
        /**
         * Shared by every instance, so subscribers get the link id from any form that creates or
         * updates a link.
         */
        val createUpdateSubject: PublishSubject<String> = PublishSubject.create()
        val errorSubject: PublishSubject<String> = PublishSubject.create()
    }

    /**
     * Clears the form, then keeps collectionId as the only non-null target, so the request carries
     * just one of collection, document or folder. A non-null linkId starts a fetch through
     * getPublicLinkPresenter, so the view must already be attached and injected.
     */
    fun initCollection(collectionId: String?, linkId: String?) {
        resetViews()
        this.collectionId = collectionId
        this.documentId = null
        this.folderId = null
        this.linkId = linkId
        setForCreateOrUpdate(linkId)
    }

    /**
     * Same flow as initCollection, but for a document. A non-null documentId is also what lets the
     * download count fields appear.
     */
    fun initDoc(documentId: String?, linkId: String?) {
        resetViews()
        this.collectionId = null
        this.folderId = null
        this.documentId = documentId
        this.linkId = linkId
        setForCreateOrUpdate(linkId)
    }

    /**
     * Same flow as initCollection, with folderId as the only target left set.
     */
    fun initFolder(folderId: String?, linkId: String?) {
        resetViews()
        this.folderId = folderId
        this.collectionId = null
        this.documentId = null
        this.linkId = linkId
        setForCreateOrUpdate(linkId)
    }

    /**
     * Detaches the presenters and dismisses any open date dialog, so no callback or dialog window
     * outlives the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            createPublicLinkPresenter.detachView(this)
            updatePublicLinkPresenter.detachView(this)
            getPublicLinkPresenter.detachView(this)
            dateDialog?.dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {

            (context.getSystemService("public_link_component") as PublicLinkComponent).inject(this)

            createPublicLinkPresenter.attachView(this)
            updatePublicLinkPresenter.attachView(this)
            getPublicLinkPresenter.attachView(this)

            // Allowing downloads shows the count fields only for documents. Collections and
            // folders just toggle viewOnly.
            public_link_download_switch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (documentId != null) {
                        showDownload()
                    } else {
                        hideDownload()
                    }
                    accessControlDomain.viewOnly = false
                } else {
                    hideDownload()
                    accessControlDomain.viewOnly = true
                }
            }

            // Turning the password off clears both the typed text and the stored password, so an
            // old password is never sent.
            public_link_pass_switch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    public_link_pass_edit_text.makeVisible()
                    showPasswordBtn.makeVisible()
                } else {
                    public_link_pass_edit_text.makeGone()
                    public_link_pass_edit_text.text?.clear()
                    showPasswordBtn.makeGone()
                    accessControlDomain.password = null
                }
            }

            // Turning validity on starts the expiry at the current moment. Later date choices
            // change only the day and keep this time of day.
            public_link_validity_switch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    showValidity()
                    expiryDate = Calendar.getInstance()
                    public_link_val_date.text = expiryDate?.time?.let { it.getDateString() }
                } else {
                    hideValidity()
                    public_link_val_date.text = ""
                    expiryDate = null
                }
            }

            public_link_val_date.setOnClickListener { showFromDateDialog() }

            showPasswordBtn.setOnClickListener {
                isPasswordVisible = !isPasswordVisible
                togglePasswordVisibility(isPasswordVisible)
            }

            // Reads the current field values into accessControlDomain at click time, instead of
            // relying only on what the listeners stored.
            public_link_action.setOnClickListener {

                // The infinity symbol stands for an unlimited number of downloads
                accessControlDomain.maxDownloads = if (public_link_download_set_times_text.text?.isNotEmpty() == true
                        && public_link_download_set_times_text.text.toString()!=DecimalFormatSymbols.getInstance().infinity)
                    // An empty field or the infinity symbol gives null, which means no limit. Text
                    // that is not a number also gives null, while "5" gives 5.
                    public_link_download_set_times_text.text.toString().toIntOrNull() else null
                accessControlDomain.password = if (public_link_pass_edit_text.text?.isNotEmpty() == true)
                    public_link_pass_edit_text.text.toString() else null
                // Formats the expiry in UTC with a literal Z. For example, 14:30 local time in a
                // zone two hours ahead of UTC is sent as 12:30Z.
                accessControlDomain.expiryDate = if (expiryDate == null) null else {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    sdf.format(expiryDate?.time)
                }
                requestDomain.accessControl = accessControlDomain

                // The mode is chosen from the button label set in setForCreateOrUpdate. If the
                // label is not the create text and linkId is null or empty, nothing is sent.
                when {
                    public_link_action.text == context.getText(AppR.string.public_link_create_text) -> createPublicLinkPresenter.createPublicLink(requestDomain)
                    linkId?.isNotEmpty() == true -> updatePublicLinkPresenter.updatePublicLink(linkId!!, requestDomain)
                }
            }
        }
    }


    /**
     * The picker opens on today, and minDate blocks past days. The listener changes only an
     * existing expiryDate, so with validity off a chosen date is ignored.
     */
    private fun showFromDateDialog() {
        val newCalendar = Calendar.getInstance()
        dateDialog = DatePickerDialog(context, AppR.style.DateTimeDialogTheme,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    expiryDate?.apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, monthOfYear)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    }
                    // The label is refreshed from expiryDate, not from the picked values, so it
                    // stays in step with what will be sent.
                    public_link_val_date.text = expiryDate?.time?.let { it.getDateString() }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.init(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), null)
            datePicker.minDate = Date().time
            show()
        }
    }

    /**
     * The fetch started in setForCreateOrUpdate ends here, and the form is filled from the loaded
     * link.
     */
    override fun presentPublicLink(linkViewModel: PublicLinkModel) {
        setFieldsFrom(linkViewModel)
    }

    override fun presentUpdatedPublicLink(linkViewModel: PublicLinkModel) {
        // Throws if the returned model has no linkId.
        createUpdateSubject.onNext(linkViewModel.linkId!!)
    }

    override fun presentCreatedPublicLink(linkViewModel: PublicLinkModel) {
        createUpdateSubject.onNext(linkViewModel.linkId!!)
    }

    override fun showError(errorMessage: String) {
        errorSubject.onNext(errorMessage)
    }

    /**
     * Setting each switch runs its listener when the state changes, so the values assigned after a
     * switch change override what the listener stored.
     */
    private fun setFieldsFrom(model: PublicLinkModel) {
        val isAllowDownload = !model.viewOnly
        public_link_download_switch.isChecked = isAllowDownload
        if (isAllowDownload) {
            if (documentId != null) {
                showDownload()
                // A stored limit of 0 means unlimited and is shown as the infinity symbol. The
                // action button turns that symbol back into null. A negative value leaves the
                // field as it was.
                if (model.maxDownloads == 0)
                    public_link_download_set_times_text.setText(DecimalFormatSymbols.getInstance().infinity)
                else if(model.maxDownloads > 0)
                    public_link_download_set_times_text.setText(model.maxDownloads.toString())
            } else
                hideDownload()
        } else
            hideDownload()

        if (model.expiryDate == null) {
            public_link_validity_switch.isChecked = false
            hideValidity()
        } else {
            public_link_validity_switch.isChecked = true

            showValidity()
            public_link_val_date.text = model.expiryDate?.let { it.getDateString() }
            // Assigned after the validity switch is checked, so the model's expiry replaces the
            // current time that the listener just set.
            expiryDate = model.expiryDate!!.toCalendar()
        }

        if (model.password == null || model.password == "") {
            public_link_pass_switch.isChecked = false
            public_link_pass_edit_text.makeGone()
            showPasswordBtn.makeGone()
        } else {
            public_link_pass_switch.isChecked = true

            public_link_pass_edit_text.makeVisible()
            // A loaded password always starts masked, with the matching masked eye icon.
            ViewUtils.setPasswordVisibility(public_link_pass_edit_text, false)
            showPasswordBtn.makeVisible()
            showPasswordBtn.setImageDrawable(ContextCompat.getDrawable(context, AppR.drawable.eye_masked_vectore_drawable))
            public_link_pass_edit_text.setText(model.password)
        }


        // The download counter is shown only for documents. It includes the limit when
        // maxDownloads is above 0 and leaves it out at 0. A negative limit leaves the old text in
        // place.
        if (documentId != null) {
            public_link_download_times_text.makeVisible()
            if (model.maxDownloads > 0) {
                public_link_download_times_text.text = String.format(this.resources.getString(AppR.string.public_link_downloaded_times_with_limit), model.numDownloads, model.maxDownloads)
            } else if (model.maxDownloads == 0) {
                public_link_download_times_text.text = String.format(this.resources.getString(AppR.string.public_link_downloaded_times), model.numDownloads)
            }
        } else
            public_link_download_times_text.makeGone()
    }

    /**
     * Uses the default time zone, the same one the date label and the picker use.
     */
    private fun Date.toCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar
    }

    /**
     * With no linkId the form starts empty in create mode. Otherwise it asks for the existing link
     * and switches the button to update. The button label set here later decides which presenter
     * the action button calls.
     */
    private fun setForCreateOrUpdate(linkId: String?) {
        if (linkId == null) {
            hideValidity()
            hideDownload()

            public_link_pass_edit_text.makeGone()
            showPasswordBtn.makeGone()
            public_link_download_times_text.makeGone()
            public_link_action.text = context.getText(AppR.string.public_link_create_text)
        } else {
            getPublicLinkPresenter.getPublicLink(linkId)
            public_link_action.text = context.getText(AppR.string.public_link_update_text)
        }
        // Each init starts with the password masked, whatever state the previous use left behind.
        isPasswordVisible = false
        togglePasswordVisibility(false)

        // Copies the ids from the init method into the request, so all three are replaced on every
        // init.
        requestDomain.collection = collectionId
        requestDomain.documentId = documentId
        requestDomain.folder = folderId
    }

    private fun showValidity() {
        public_link_limit_val_expiry_text.makeVisible()
        public_link_val_date.makeVisible()
    }

    private fun showDownload() {
        public_link_download_set_times.makeVisible()
        public_link_download_set_times_text.makeVisible()
    }

    private fun hideDownload() {
        public_link_download_set_times.makeGone()
        public_link_download_set_times_text.makeGone()
    }

    private fun hideValidity() {
        public_link_limit_val_expiry_text.makeGone()
        public_link_val_date.makeGone()
    }

    /**
     * Unchecking switches that were on runs their listeners, which also clears the password and
     * expiry and sets viewOnly.
     */
    private fun resetViews() {
        public_link_download_switch.isChecked = false
        public_link_validity_switch.isChecked = false
        public_link_pass_switch.isChecked = false
        public_link_pass_edit_text.makeGone()
        showPasswordBtn.makeGone()
        public_link_download_times_text.makeGone()
        public_link_download_set_times_text.text?.clear()
        hideValidity()
        hideDownload()
    }

    /**
     * Keeps the masking of the field and the eye icon in step, both driven by the one flag.
     */
    private fun togglePasswordVisibility(isPasswordVisible: Boolean) {
        public_link_pass_edit_text?.let {
            ViewUtils.setPasswordVisibility(it, isPasswordVisible)
        }
        showPasswordBtn.setCheckedState(isPasswordVisible)
    }

    /**
     * The open eye means the password is shown, and the masked eye means it is hidden.
     */
    private fun AppCompatImageView.setCheckedState(isChecked: Boolean) {
        val newDrawable = ContextCompat.getDrawable(context, if (isChecked) AppR.drawable.eye_visible_vectore_drawable else AppR.drawable.eye_masked_vectore_drawable)
        setImageDrawable(newDrawable)
    }

    /**
     * Loading state is not shown by this view.
     */
    override fun hideLoading() {}

    override fun showLoading() {}

    /**
     * Gives the presenters this view's Context.
     */
    override val appContext: Context get() {
        return context
    }
}

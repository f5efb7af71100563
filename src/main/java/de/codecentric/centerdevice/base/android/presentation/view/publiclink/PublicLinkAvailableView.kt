/*
 * Shows one public link in a layout and lets the user open, share, edit or delete it. On attach,
 * the view takes a component from the context's system service, injects its two presenters into
 * itself and attaches to both. It then wires click listeners that read the model stored by
 * presentPublicLink. On detach, it detaches from both presenters. Deletion, edit requests and
 * errors are reported through shared companion subjects rather than direct callbacks. Because the
 * presenters are injected only on attach, init works only after attach.
 */
package de.codecentric.centerdevice.base.android.presentation.view.publiclink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.core.app.ShareCompat

import de.codecentric.centerdevice.base.android.presentation.injection.components.PublicLinkComponent
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.DeletePublicLinkPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.DeletePublicLinkView
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkView
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PublicLinkAvailableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), DeletePublicLinkView, GetPublicLinkView {
    // region variables
    @Inject
    lateinit var deletePublicLinkPresenter: DeletePublicLinkPresenter

    @Inject
    lateinit var getPublicLinkPresenter: GetPublicLinkPresenter

    private var publicLinkViewModel: PublicLinkModel? = null

    companion object {
        /**
         * Emits true on attach and false on detach; being in the companion, it is one stream
         * shared by every instance.
         */
        private val availableSubject = PublishSubject.create<Boolean>()
        /**
         * These public subjects are shared by all instances, so subscribers receive events from
         * any of these views without knowing which one sent them.
         */
        val deleteLinkSubject = PublishSubject.create<Boolean>()
        val editLinkSubject = PublishSubject.create<PublicLinkModel>()
        val errorSubject = PublishSubject.create<String>()
    }

    init {
        setSaveEnabled(true)
    }

    fun init(publicLinkId: String) {
        // In the layout editor preview nothing is injected, so touching the lateinit presenter
        // would throw.
        if (!isInEditMode) {
            getPublicLinkPresenter.getPublicLink(publicLinkId)
        }
    }
    // endregion

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // region init
            val component: PublicLinkComponent =
                context.getSystemService("public_link_component") as PublicLinkComponent
            // Injection must come before the attachView calls, since both presenter fields are
            // lateinit and unset until here.
            component.inject(this)

            // attach this view to the presenters
            getPublicLinkPresenter.attachView(this)
            deletePublicLinkPresenter.attachView(this)

            // notify observers
            availableSubject.onNext(true)
            // endregion

            // region listeners
            findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.public_link_share).setOnClickListener {
                // Share and delete do nothing until presentPublicLink has stored a model.
                if (publicLinkViewModel != null) {
                    // This requires the view's context to be an Activity, or the cast throws.
                    val builder: ShareCompat.IntentBuilder = ShareCompat.IntentBuilder.from(context as Activity)
                    builder.setType("text/plain")
                        .setChooserTitle(context?.getString(R.string.share))
                        .setText(publicLinkViewModel?.webUrl)
                        .startChooser()
                }
            }

            findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.public_link_delete).setOnClickListener {
                if (publicLinkViewModel != null) {
                    // The outcome comes back asynchronously through publicLinkDeleted.
                    deletePublicLinkPresenter.deletePublicLink(publicLinkViewModel?.linkId!!)
                }
            }

            findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.public_link_edit).setOnClickListener {
                publicLinkViewModel?.let { editLinkSubject.onNext(it) }
            }
            // endregion
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            // Mirrors the attach in onAttachedToWindow, so the presenters stop calling back into a
            // view that has left the window.
            getPublicLinkPresenter.detachView(this)
            deletePublicLinkPresenter.detachView(this)

            // notify
            availableSubject.onNext(false)
        }
    }

    override fun presentPublicLink(linkViewModel: PublicLinkModel) {
        this.publicLinkViewModel = linkViewModel
        val content = SpannableString(linkViewModel.webUrl)
        // The span covers the whole text: a 30-character URL is underlined from 0 to 30.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        val linkTextView = findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.public_link_text)
        linkTextView.setText(content)

        // The listener captures this call's model, and a later presentPublicLink replaces it.
        linkTextView.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkViewModel.webUrl))
            linkTextView.context.startActivity(intent)
        }
    }

    override fun publicLinkDeleted(status: Int) {
        // Only status 1 counts as success and notifies deleteLinkSubject; any other value shows a
        // message instead.
        if (status == 1) {
            deleteLinkSubject.onNext(true)
        } else {
            context?.showMessage("unable to delete link!")
        }
    }

    // region view overrides
    override val appContext: Context get() {
        return context
    }

    /**
     * Loading state is not shown by this view; both loading callbacks are no-ops.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(errorMessage: String) {
        // Errors are not shown here but forwarded to errorSubject for subscribers to display.
        errorSubject.onNext(errorMessage)
    }
    // endregion
}

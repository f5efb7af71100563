/*
 * Shared base for fragments that builds its helpers lazily: a dialog manager, an Rx disposable
 * container, an upload and download delegate, an intent controller and a loading dialog. Each one
 * is created on first access. getComponent fetches the dependency-injection component from the
 * host activity. onDestroy closes the dialogs and disposes the subscriptions.
 */
package de.codecentric.centerdevice.base.android.presentation.view.base

import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.manager.DialogManager
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

    val dialogManager by lazy { DialogManager() }

    internal val primaryColor = R.color.color_primary
    internal val secondary = R.color.color_primary_dark
    internal val accent = R.color.color_accent

    internal val disposables by lazy { CompositeDisposable() }
    internal val udDelegate by lazy { BaseUploadDownloadDelegate(requireActivity().application) }
    internal val intentController by lazy { IntentController() }
    internal val progressDialog by lazy {
        ProgressDialog(requireContext()).apply { setMessage(getString(R.string.common_loading_message)) }
    }
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The property's generated accessors would have the same JVM signatures as the explicit
     * functions below, so they get different names here.
     */
    @get:JvmName("isMultiSelectValue") @set:JvmName("setMultiSelectValue")
    internal var isMultiSelect = false

    internal fun isMultiSelect() = isMultiSelect
    internal fun setMultiSelect(isMultiSelect: Boolean) {
        this.isMultiSelect = isMultiSelect
    }

    /**
     * Fails with an exception if the host activity does not implement HasComponent or its
     * component is not of type C.
     */
    protected fun <C> getComponent(componentType: Class<C>): C {
        return componentType.cast((activity as HasComponent<*>).component)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading a lazy property here creates it if nothing used it before.
        progressDialog.dismiss()
        // Once disposed, the CompositeDisposable also disposes anything added to it later.
        disposables.dispose()
        dialogManager.dismiss()
    }
}

/*
 * Bootstraps the application process. It builds the Dagger component, injects the presenter and
 * background controllers, registers itself as the presenter's view and starts app data setup with
 * the known certificate fingerprints. The presenter answers through isSetupSuccess, which starts
 * the download and upload controllers. A static companion reference gives code that has no Context
 * access to the application.
 */
package de.codecentric.centerdevice.base.android.presentation

import android.app.Application
import android.content.Context
import android.view.WindowManager

import androidx.multidex.MultiDex

import com.solvalio.android.pdfProcess.PDFDocument
import com.solvalio.android.pdfViewer.fonts.StandardFontTF

import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController
import de.codecentric.centerdevice.base.android.presentation.injection.components.AppComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerAppComponent
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule
import de.codecentric.centerdevice.base.android.presentation.manager.TypefaceManager
import de.codecentric.centerdevice.base.android.presentation.presenter.core.CoreAppPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.core.CoreView
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.authorization.ssl.SPKIPinUtil
import de.landbw.izlbw.izmyshare.android.R

import javax.inject.Inject

import timber.log.Timber

class CDApplication : Application(), CoreView {

    @Inject
    lateinit var coreAppPresenter: CoreAppPresenter
    @Inject
    lateinit var downloadsController: DownloadController
    @Inject
    lateinit var uploadController: UploadController
    @Inject
    lateinit var notificationsController: NotificationsController
    @Inject
    lateinit var windowManager: WindowManager
    lateinit var appComponent: AppComponent

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so everything later in startup can load classes that sit outside
        // the primary dex file.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so that getInstance works for anything created during the rest of onCreate.
        instance = this
        appComponent = DaggerAppComponent
                .builder()
                .appModule(AppModule(this))
                .build()
        // The lateinit fields above are filled here, and reading any of them before this line
        // throws UninitializedPropertyAccessException.
        appComponent.inject(this)
        // Attaching the view before initAppData lets the presenter call isSetupSuccess back on
        // this object.
        coreAppPresenter.attachView(this)
        val allowedPublicKeys = SPKIPinUtil.knownFingerprintStrings
        coreAppPresenter.initAppData(allowedPublicKeys)
        PresentationSharedPreferences.init(this)
        TypefaceManager.overrideFont(applicationContext, "SERIF", "fonts/Lato-Regular.ttf")

        PDFDocument.setKey(getString(R.string.solvalio_key), this)
        StandardFontTF.mAssetMgr = assets
        initializeDebugDetection()
    }

    override fun isSetupSuccess(success: Boolean) {
        Timber.e("isSetupSuccess: $success")
        // Both controllers start whether success is true or false.
        this.downloadsController.start()
        this.uploadController.start()
    }

    override val appContext: Context get() {
        return this
    }

    private fun initializeDebugDetection() {
    }

    companion object {

        /**
         * Reading it before onCreate has run throws, because the lateinit field is still unset.
         */
        private lateinit var instance: Context
        fun getInstance(): Context {
            return instance
        }
    }

}

/*
 * Describes a scanned or picked document to open in the PDF editor. Model carries the file path,
 * upload target, tenant and origin flags. newModel builds a model from plain values, and Request
 * turns it into the intent that starts EditPDFActivity.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit

import android.app.Activity
import android.content.Intent

import de.codecentric.centerdevice.base.android.presentation.model.TenantModel

sealed class Scan(val model: Model?) {

    interface Model {
        val absolutePath: String
        val uploadPair: Pair<Int, String>?
        val initialUploadDestination: String
        val tenantModel: TenantModel
        val isScanFromGallery: Boolean
        val isFromScanActivity: Boolean
    }

    class Request(model: Model) : Scan(model) {

        fun getIntent(callingActivity: Activity): Intent {

            // model is declared nullable on Scan, so this check lets the compiler smart-cast it to
            // a non-null Model for newInstance.
            return if (model == null) {
                throw IllegalStateException("Model mustn't be null")
            } else {
                EditPDFActivity.newInstance(callingActivity, model)
            }
        }
    }

    companion object {
        /**
         * isFile becomes isScanFromGallery and fromScanActivity becomes isFromScanActivity. Both
         * default to false, so a caller that omits them describes a document from neither the
         * gallery nor the scan activity.
         */
        fun newModel(absoluteFilePath: String, transferType: Pair<Int, String>?, uploadDestination: String, tenant: TenantModel, isFile: Boolean = false, fromScanActivity: Boolean = false): Model {
            // The anonymous object keeps the arguments as fixed vals, so each model is a snapshot
            // of the values passed in.
            return object : Model {
                override val absolutePath = absoluteFilePath
                override val uploadPair = transferType
                override val initialUploadDestination: String = uploadDestination
                override val tenantModel = tenant
                override val isScanFromGallery: Boolean = isFile
                override val isFromScanActivity: Boolean = fromScanActivity
            }
        }
    }
}

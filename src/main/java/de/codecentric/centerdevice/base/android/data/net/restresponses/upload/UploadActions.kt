/*
 * Declares an empty type that the upload reply uses for its "upload-actions" value.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.upload

class UploadActions

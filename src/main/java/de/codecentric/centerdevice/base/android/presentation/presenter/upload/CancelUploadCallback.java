/*
 * Adds no members to PresentingView; it gives cancel-upload callbacks a type of their own.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload;

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView;

public interface CancelUploadCallback extends PresentingView {
}

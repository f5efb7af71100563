/*
 * Marker extension of LoadDataView with no members of its own.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.users;

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView;

public interface UsersView extends LoadDataView {
}

/*
 * Sets the viewModelFactory field of a given BaseFragment by direct assignment; the class holds no
 * state of its own.
 */
package de.codecentric.centerdevice.base.android.presentation.view.base;

import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;

public final class BaseFragment_MembersInjector {
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

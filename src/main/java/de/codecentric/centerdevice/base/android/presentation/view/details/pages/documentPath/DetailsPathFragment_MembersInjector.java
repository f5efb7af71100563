/*
 * Wires a DocumentGetPathViewModel, a RemoveFromFolderViewModel and a
 * RemoveFromCollectionViewModel into a DetailsPathFragment. Each static method assigns one field
 * on the given instance and touches nothing else. The three calls share no state and may run in
 * any order, and calling one again simply replaces the reference it set before.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath;

import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel.RemoveFromCollectionViewModel;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel.RemoveFromFolderViewModel;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentGetPathViewModel;

public final class DetailsPathFragment_MembersInjector {
  /**
   * The field is named getPathViewModel rather than after its type, so a rename of either must
   * keep this assignment in step.
   */
  public static void injectGetPathViewModel(DetailsPathFragment instance,
      DocumentGetPathViewModel getPathViewModel) {
    instance.getPathViewModel = getPathViewModel;
  }

  public static void injectRemoveFromFolderViewModel(DetailsPathFragment instance,
      RemoveFromFolderViewModel removeFromFolderViewModel) {
    instance.removeFromFolderViewModel = removeFromFolderViewModel;
  }

  public static void injectRemoveFromCollectionViewModel(DetailsPathFragment instance,
      RemoveFromCollectionViewModel removeFromCollectionViewModel) {
    instance.removeFromCollectionViewModel = removeFromCollectionViewModel;
  }
}

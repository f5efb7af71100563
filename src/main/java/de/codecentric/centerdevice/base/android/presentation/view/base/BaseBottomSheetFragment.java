/*
 * The sheet callback is a single final object per fragment, so the same instance can be handed to
 * a behavior and later removed from it. It reacts only to the hidden state and ignores slides.
 * getComponent lets a subclass reach the dependency component of whichever activity hosts it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent;

/**
 * Base of the bottom sheet menus. Subclasses hand getBottomSheetBehaviorCallback() to their sheet's
 * behavior, so that swiping the sheet away dismisses the fragment. Written in Java so that callers
 * may use both getBottomSheetBehaviorCallback() and bottomSheetBehaviorCallback.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Closes the dialog and removes the fragment once the sheet has been
                        // swiped fully away.
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    public BottomSheetBehavior.BottomSheetCallback getBottomSheetBehaviorCallback() {
        return bottomSheetBehaviorCallback;
    }

    /**
     * Throws ClassCastException if the host is not a HasComponent or its component is not a
     * componentType.
     */
    protected <C> C getComponent(Class<C> componentType) {
        // Looked up on every call from the activity hosting the fragment at that moment; before
        // attach getActivity is null and the getComponent call throws NullPointerException, so
        // call it only while attached.
        return componentType.cast(((HasComponent<?>) getActivity()).getComponent());
    }
}

package de.codecentric.centerdevice.base.android.presentation.model

import androidx.fragment.app.Fragment

/**
 * A holder of fragment instances and titles for tabs.
 */
class FragmentHolderModel(
        val tabText: String?,
        val fragment: Fragment
)

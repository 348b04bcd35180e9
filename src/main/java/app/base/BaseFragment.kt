package app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's settings sheets: a Material bottom sheet. */
open class BaseFragment : BottomSheetDialogFragment()

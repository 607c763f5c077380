package com.velnora.switch51.Utils

import android.view.View
import com.velnora.switch51.R

/** Shows and hides the spin_kit spinner found in the given view's tree. */
object LoadingDialog {
    fun show(view: View) {
        // Does nothing when the tree has no spin_kit view.
        view.findViewById<View>(R.id.spin_kit)?.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.findViewById<View>(R.id.spin_kit)?.visibility = View.GONE
    }
}

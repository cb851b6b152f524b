/*
 * Stand-in for LDialog (top.limuyang2.ldialog), which no registry reached here serves.
 */
package top.limuyang2.ldialog

import androidx.fragment.app.FragmentManager
import top.limuyang2.ldialog.base.BaseLDialog

class LDialog : BaseLDialog<LDialog>() {
    companion object {
        @JvmStatic
        fun init(fragmentManager: FragmentManager): LDialog = LDialog().apply { manager = fragmentManager }
    }
}

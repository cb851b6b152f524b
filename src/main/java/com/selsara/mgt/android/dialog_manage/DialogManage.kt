/*
 * Shows a reusable confirmation dialog built with LDialog. deleteDialog sets the width, layout and
 * background, then binds the title and both buttons in the view handler once the dialog's view
 * exists. Cancel only closes the dialog, while confirm closes it and then reports back through the
 * callback, so callers act only on confirmation.
 */
package com.selsara.mgt.android.dialog_manage

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.selsara.mgt.android.R
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

/**
 * 弹窗
 */
object DialogManage {
    fun deleteDialog(
        supportFragmentManager: FragmentManager,
        title: String,
        contentBack: (Int) -> Unit
    ) {
        LDialog.init(supportFragmentManager)
            .setWidthScale(0.8f)
            .setLayoutRes(R.layout.dialog_delete)
            .setBackgroundDrawableRes(R.drawable.white_6_shape)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                    val tvCancel = holder.getView<TextView>(R.id.tvCancel)
                    val tvSure = holder.getView<TextView>(R.id.tvSure)

                    tvTitle.text = title

                    //点击事件
                    tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    // The callback always receives 0, and it runs after dismiss, so the dialog is
                    // already closing when the caller's work starts.
                    tvSure.setOnClickListener {
                        dialog.dismiss()
                        contentBack(0)
                    }
                }
            })
            .show()
    }
}

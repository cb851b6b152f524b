/*
 * Stand-in for LDialog (top.limuyang2.ldialog), which no registry reached here serves: a
 * DialogFragment that inflates the given layout and hands its views to a ViewHandlerListener.
 */
package top.limuyang2.ldialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class ViewHandlerListener {
    abstract fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>)
}

class ViewHolder(val convertView: View) {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T = convertView.findViewById<View>(id) as T
}

fun ViewHolder.setOnClickListener(viewId: Int, listener: View.OnClickListener) {
    getView<View>(viewId).setOnClickListener(listener)
}

@Suppress("UNCHECKED_CAST")
abstract class BaseLDialog<T : BaseLDialog<T>> : DialogFragment() {
    internal var manager: FragmentManager? = null
    private var layoutRes = 0
    private var widthScale = 0f
    private var gravity = Gravity.CENTER
    private var backgroundRes = 0
    private var cancelableOutside = true
    private var viewHandlerListener: ViewHandlerListener? = null

    fun setLayoutRes(@LayoutRes layoutRes: Int): T = apply { this.layoutRes = layoutRes } as T
    fun setWidthScale(scale: Float): T = apply { widthScale = scale } as T
    fun setGravity(gravity: Int): T = apply { this.gravity = gravity } as T
    fun setBackgroundDrawableRes(@DrawableRes res: Int): T = apply { backgroundRes = res } as T
    fun setCancelableOutside(cancelable: Boolean): T = apply { cancelableOutside = cancelable } as T
    fun setCancelableAll(cancelable: Boolean): T = apply {
        isCancelable = cancelable
        cancelableOutside = cancelable
    } as T

    fun setViewHandlerListener(listener: ViewHandlerListener): T = apply { viewHandlerListener = listener } as T
    fun setViewHandlerListener(listener: (holder: ViewHolder, dialog: BaseLDialog<*>) -> Unit): T =
        setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) = listener(holder, dialog)
        })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHandlerListener?.convertView(ViewHolder(view), this)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        dialog?.setCanceledOnTouchOutside(cancelableOutside)
        if (backgroundRes == 0) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        else window.setBackgroundDrawableResource(backgroundRes)
        val width = if (widthScale > 0) (resources.displayMetrics.widthPixels * widthScale).toInt()
        else ViewGroup.LayoutParams.WRAP_CONTENT
        // The height is always wrap_content, and no dim amount or animation is set on the window;
        // the library's dialog also accepts a height scale, a dim amount and an animation style.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(gravity)
    }

    fun show(): T = apply { show(manager!!, javaClass.simpleName) } as T
}

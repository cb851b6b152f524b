/*
 * Stand-in for the mPaaS mini-program engine (com.mpaas.mriver): the frame of a title bar.
 */
package com.mpaas.mriver.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TitleBarFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

/*
 * Stand-in for Net (com.drake.net): coroutine scopes on the main thread. scopeNetLife ends with
 * its owner's lifecycle (at once for an owner already destroyed); scopeDialog shows a loading
 * dialog while it runs. A failed request ends the block and shows its message as a toast.
 */
package com.drake.net.utils

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NetCoroutineScope(context: Context, owner: LifecycleOwner) : CoroutineScope {
    private val appContext = context.applicationContext
    override val coroutineContext = Dispatchers.Main + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> if (e !is CancellationException) toast(e.message ?: e.toString()) }

    init {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) cancel()
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    private fun toast(message: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    }
}

/**
 * This stub always ends with ON_DESTROY and always runs on the main thread, whereas Net's
 * scopeNetLife takes a lifecycle event and a dispatcher as arguments, with ON_DESTROY and the main
 * dispatcher as defaults.
 */
fun FragmentActivity.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(this, this).also { it.launch(block = block) }

fun Fragment.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(requireContext(), this).also { it.launch(block = block) }

fun FragmentActivity.scopeDialog(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val scope = NetCoroutineScope(this, this)
    @Suppress("DEPRECATION")
    val dialog = ProgressDialog(this).apply {
        setMessage("加载中...")
        setOnCancelListener { scope.cancel() }
        show()
    }
    scope.launch(block = block).invokeOnCompletion { Handler(Looper.getMainLooper()).post { dialog.dismiss() } }
    return scope
}

fun Fragment.scopeDialog(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    requireActivity().scopeDialog(block)

/*
 * Stand-in for Net (com.drake.net): the deferred result of a request.
 */
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred

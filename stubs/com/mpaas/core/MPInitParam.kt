/*
 * Stand-in for the mPaaS framework (com.mpaas.*): the components to initialise at start-up.
 */
package com.mpaas.core

class MPInitParam private constructor() {
    val components = ArrayList<ComponentInitParam>()

    fun addComponentInitParam(param: ComponentInitParam) {
        components.add(param)
    }

    interface ComponentInitParam {
        fun init()
    }

    companion object {
        @JvmStatic
        fun obtain() = MPInitParam()
    }
}

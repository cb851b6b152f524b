/*
 * Stand-in for the mPaaS framework (com.mpaas.*), which no registry reached here serves: start-up
 * builds the app's init parameters and runs each component's init in the app's process.
 */
package com.mpaas

import android.app.Application
import android.content.Context
import com.mpaas.core.MPInitParam

interface MPInitParamManifest {
    fun initParam(application: Context): MPInitParam
}

object MP {
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application, manifest: MPInitParamManifest) {
        this.application = application
        manifest.initParam(application).components.forEach { it.init() }
    }
}

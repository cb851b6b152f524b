/*
 * Stand-in for appupdate (com.azhon.appupdate), which no registry reached here serves: the
 * download listener whose callbacks the app overrides.
 */
package com.azhon.appupdate.listener

import java.io.File

abstract class OnDownloadListenerAdapter {
    open fun start() {}
    open fun downloading(max: Int, progress: Int) {}
    open fun done(apk: File) {}
    open fun error(e: Throwable) {}
}

/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): the page lifecycle points that a
 * registered extension may implement.
 */
package com.alibaba.ariver.app.api.point.page

import com.alibaba.ariver.app.api.Page

interface PageStartedPoint {
    fun onPageStarted(page: Page)
}

interface PageResumePoint {
    fun onPageResume(page: Page)
}

interface PagePausePoint {
    fun onPagePause(page: Page)
}

interface PageDestroyPoint {
    fun onPageDestroy(page: Page)
}

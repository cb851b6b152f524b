/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): the caller of a bridge action.
 */
package com.alibaba.ariver.engine.api.bridge.model

import android.app.Activity

class ApiContext(val activity: Activity?)

/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): an installed mini-program version.
 */
package com.alibaba.ariver.resource.api.models

class AppModel(val appId: String, val appVersion: String)

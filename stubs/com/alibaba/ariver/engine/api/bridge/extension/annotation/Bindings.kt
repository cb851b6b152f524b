/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): what a bridge action's parameters are
 * bound to.
 */
package com.alibaba.ariver.engine.api.bridge.extension.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BindingApiContext

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BindingParam(val value: String)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BindingCallback

/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): marks a bridge action.
 */
package com.alibaba.ariver.kernel.api.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ActionFilter

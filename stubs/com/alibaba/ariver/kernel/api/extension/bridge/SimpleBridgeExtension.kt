/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): the base of a bridge extension.
 */
package com.alibaba.ariver.kernel.api.extension.bridge

abstract class SimpleBridgeExtension

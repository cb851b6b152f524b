/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): a message as the chat shows it.
 */
package io.rong.imkit.model

import io.rong.imlib.model.Message

class UiMessage(val message: Message) {
    val messageDirection get() = message.messageDirection
    val content get() = message.content
}

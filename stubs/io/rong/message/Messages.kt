/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the built-in message types the app reads.
 */
package io.rong.message

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

abstract class JsonMessage(private vararg val fields: Pair<String, String?>) : MessageContent() {
    override fun encode(): ByteArray = getBaseJsonObject().apply { fields.forEach { putOpt(it.first, it.second) } }
        .toString().toByteArray()
}

/**
 * These tags keep the default flag 0, while the SDK's own content types set flags that mark them
 * as stored and, for most of them, counted as unread.
 */
@MessageTag("RC:TxtMsg")
class TextMessage(val content: String) : JsonMessage("content" to content)

@MessageTag("RC:ImgMsg")
class ImageMessage(val imageUrl: String? = null) : JsonMessage("imageUri" to imageUrl)

@MessageTag("RC:HQVCMsg")
class HQVoiceMessage(val duration: Int = 0) : JsonMessage("duration" to duration.toString())

@MessageTag("RC:FileMsg")
class FileMessage(val name: String) : JsonMessage("name" to name)

@MessageTag("RC:ReferenceMsg")
class ReferenceMessage(val editSendText: String) : JsonMessage("content" to editSendText)

@MessageTag("RC:RcNtf")
class RecallNotificationMessage(val operatorId: String? = null) : JsonMessage("operatorId" to operatorId)


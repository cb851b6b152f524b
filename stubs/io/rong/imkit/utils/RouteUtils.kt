/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): opens the conversation activity the app
 * registers, with targetId, conversation type and the extra bundle.
 */
package io.rong.imkit.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.rong.imlib.model.ConversationIdentifier

object RouteUtils {
    enum class RongActivityType { ConversationActivity }

    private val activities = HashMap<RongActivityType, Class<out Activity>>()

    @JvmStatic
    fun registerActivity(type: RongActivityType, activity: Class<out Activity>) {
        activities[type] = activity
    }

    @JvmStatic
    fun routeToConversationActivity(context: Context, identifier: ConversationIdentifier, disableSystemEmoji: Boolean, bundle: Bundle?) {
        val intent = Intent(context, activities[RongActivityType.ConversationActivity])
            .putExtra("targetId", identifier.targetId)
            .putExtra("ConversationType", identifier.type.name)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

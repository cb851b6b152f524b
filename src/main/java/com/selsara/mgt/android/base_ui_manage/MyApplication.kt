/*
 * Starts process-wide services at launch. MMKV storage, toasts and the network host are set up on
 * every launch. The chat SDK and the mini-app framework start only when the first_run preference
 * is true. initThirdPartySdk is a companion function marked @JvmStatic, so it can also be called
 * from elsewhere, including Java code, as a plain static method. Within it the chat SDK is
 * initialised first, then its message types, providers, extension config and conversation screen
 * are registered, and the mini-app framework starts last.
 */
package com.selsara.mgt.android.base_ui_manage

import android.app.Application
import android.content.Context
import com.drake.net.NetConfig
import com.hjq.toast.Toaster
import com.mpaas.MP
import com.selsara.mgt.android.mpaas_config.MriverInitImpl
import com.selsara.mgt.android.rong_im.CustomMessageCouponProvider
import com.selsara.mgt.android.rong_im.CustomMessageProvider
import com.selsara.mgt.android.rong_im.CustomMessageProviderForHouseType
import com.selsara.mgt.android.rong_im.MyConversationUI
import com.selsara.mgt.android.rong_im.MyCustomCouponContent
import com.selsara.mgt.android.rong_im.MyCustomHouseTypeContent
import com.selsara.mgt.android.rong_im.MyCustomTextContent
import com.selsara.mgt.android.rong_im.MyExtensionConfig
import com.selsara.mgt.android.util.PreferUtils
import com.tencent.mmkv.MMKV
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.utils.RouteUtils

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // MMKV must be initialised before any defaultMMKV() call, and HomeActivity and the login
        // code read the token and account_type from it.
        MMKV.initialize(this)
        Toaster.init(this)
        // 武汉好房 host until LoginUI's tabs choose one; a later launch goes straight to HomeActivity
        NetConfig.host = "https://api.housing-app.example"
        // Third-party SDKs start only once the terms have been agreed (see SplashActivity).
        if (PreferUtils.getBoolean(this, "first_run")) {
            initThirdPartySdk(this, this)
        }
    }

    companion object {
        @JvmStatic
        fun initThirdPartySdk(context: Context, application: Application) {
            RongIM.init(application, "YOUR_APP_KEY")
            // The custom content classes are registered right after init, so messages of these
            // types can be decoded. The three providers below then display them in a conversation.
            RongIM.registerMessageType(
                listOf(MyCustomTextContent::class.java, MyCustomCouponContent::class.java, MyCustomHouseTypeContent::class.java)
            )
            RongConfigCenter.conversationConfig().addMessageProvider(CustomMessageProvider())
            RongConfigCenter.conversationConfig().addMessageProvider(CustomMessageCouponProvider())
            RongConfigCenter.conversationConfig().addMessageProvider(CustomMessageProviderForHouseType())
            RongExtensionManager.getInstance().extensionConfig = MyExtensionConfig()
            // Routes the SDK's conversation screen to MyConversationUI instead of its default
            // activity.
            RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationUI::class.java)
            MP.init(application, MriverInitImpl())
        }
    }
}

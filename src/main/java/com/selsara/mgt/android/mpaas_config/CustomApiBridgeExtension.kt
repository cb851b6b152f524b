/*
 * Exposes native actions to the mini program runtime. Each @ActionFilter method on this
 * SimpleBridgeExtension becomes a bridge API that the mini program calls by name, with arguments
 * bound from the call's parameters through @BindingParam and the calling page's context through
 * @BindingApiContext. Most actions start or finish an Android activity from the page's hosting
 * activity: leaving the mini program, opening a private chat, the dialer, the login screen, a PDF
 * viewer or an external browser. The two logout actions share state with SendToken2MiniProgram
 * through the MMKV keys "token" and "rong_token". getSystemVersionInfo is the only action that
 * answers the caller, through its BridgeCallback.
 */
package com.selsara.mgt.android.mpaas_config

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam
import com.alibaba.ariver.engine.api.bridge.model.ApiContext
import com.alibaba.ariver.kernel.api.annotation.ActionFilter
import com.alibaba.ariver.kernel.api.extension.bridge.SimpleBridgeExtension
import com.selsara.mgt.android.home.ui.LoginUI
import com.selsara.mgt.android.home.ui.PDFLoadUrlWebVIew
import com.mpaas.mriver.api.resource.MriverResource
import com.tencent.mmkv.MMKV

import io.rong.imkit.RongIM
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

class CustomApiBridgeExtension : SimpleBridgeExtension() {
    /*
     *     //////////////////////////////////////////////////////----MpaasEvent----/////////////////////////////////////////////////////////////////////
     */


    /**
     * 1-小程序返回。
     * @param apiContext 页面上下文
     */
    @ActionFilter
    fun tinyToBack(@BindingApiContext apiContext: ApiContext) {
        // Finishing the hosting activity closes the whole mini program screen, not a single page;
        // the !! requires the context to have an activity attached.
        apiContext.activity!!.finish()
    }

    /**
     * 2-小程序跳转自定义Native。
     * @param apiContext
     * @param userId          对方id
     * @param icon            对方头像
     * @param nickname        对方姓名
     */
    @ActionFilter
    fun chatToNative(
        @BindingApiContext apiContext: ApiContext,
        @BindingParam("userId") userId: String,
        @BindingParam("icon") icon: String,
        @BindingParam("nickname") nickname: String
    ) {
        // A PRIVATE conversation type with userId as the target opens a one-to-one chat with that
        // user.
        val config = ConversationIdentifier(
            Conversation.ConversationType.PRIVATE,
            userId
        )
        val bundle = Bundle()
        bundle.putString("nick", nickname)
        //融云路由跳转到聊天页面 第一个参数為上下文(Context), 第二个是會話標誌(ConversationIdentifier), 第三个是否啟動時清除棧頂, 第四个是用戶自定的参数(包括會話標題 @param Bundle intentParams).
        RouteUtils.routeToConversationActivity(
            apiContext.activity as Context,
            config,
            false,
            bundle
        )
    }

    /**
     * 3-小程序跳转到系统电话。
     * @param apiContext
     * @param phoneNumber
     */
    @ActionFilter
    fun nativeToCallPhone(
        @BindingApiContext apiContext: ApiContext,
        @BindingParam("phoneNumber") phoneNumber: String
    ) {
        // ACTION_DIAL only opens the dialer with the number filled in, for example "tel:12345",
        // and the user still has to press call.
        val intent: Intent = Intent(
            Intent.ACTION_DIAL, Uri.parse(
                "tel:$phoneNumber"
            )
        )
        apiContext.activity!!.startActivity(intent)
    }

    /**
     * 4-小程序跳转native登录页面。
     * @param apiContext 页面上下文
     */
    @ActionFilter
    fun tinyToNativeLogin(@BindingApiContext apiContext: ApiContext) {
        //注销融云
        RongIM.getInstance().logout()
        //MMKV存储的值清除
        MMKV.defaultMMKV().removeValueForKey("token")
        // With "token" gone, SendToken2MiniProgram's launch methods find no stored token and start
        // the mini program without one in the query.
        MMKV.defaultMMKV().removeValueForKey("rong_token")
        //跳登录页
        val intent = Intent(apiContext.activity as Context, LoginUI::class.java)
        //清空任务栈后启动登录页
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Because CLEAR_TASK is combined with NEW_TASK, LoginUI becomes the only activity in the
        // new task, so back cannot return to the mini program.
        apiContext.activity!!.startActivity(intent)

    }

    /**
     * Builds a success response holding the locally known mini program version and a fixed app
     * version string, then sends it as JSON to the calling page.
     */
    @ActionFilter
    fun getSystemVersionInfo(@BindingCallback callback: BridgeCallback) {
        val result = BridgeResponse.SUCCESS.get()
        //小程序版本
        result.put("tinyVersion", MriverResource.getAppModel("YOUR_HOUSE_MINI_APP_ID").appVersion)
        //应用版本
        result.put("appVersion", "1.1.5.0")
        callback.sendJSONResponse(result)
    }

    @ActionFilter
    fun pdfLoadUrl(
        @BindingApiContext apiContext: ApiContext,
        @BindingParam("param1") param1: String

    ) {
        // The URL reaches the PDF screen unchanged under the extra key "param1".
        val intent = Intent(apiContext.activity as Context, PDFLoadUrlWebVIew::class.java)
        intent.putExtra("param1",param1)
        apiContext.activity!!.startActivity(intent)
    }

    /**
     * Does the same as tinyToNativeLogin except that it skips RongIM.logout(), so the chat
     * connection is left as it is.
     */
    @ActionFilter
    fun tinyToLoginOut(@BindingApiContext apiContext: ApiContext) {
        //MMKV存储的值清除
        MMKV.defaultMMKV().removeValueForKey("token")
        MMKV.defaultMMKV().removeValueForKey("rong_token")
        //跳登录页
        val intent = Intent(apiContext.activity as Context, LoginUI::class.java)
        //清空任务栈后启动登录页
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        apiContext.activity!!.startActivity(intent)
    }

    @ActionFilter
    fun facialScan(
        @BindingApiContext apiContext: ApiContext,
        @BindingParam("param1") url: String
    ) {
        // Whatever app handles ACTION_VIEW for this URI opens it; if no app does, startActivity
        // throws ActivityNotFoundException.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // CATEGORY_BROWSABLE limits the targets to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        apiContext.activity!!.startActivity(intent)
    }



    @ActionFilter
    fun tinyToBankWeb(
        @BindingApiContext apiContext: ApiContext,
        @BindingParam("param1") url: String,
        @BindingParam("type")type:String
        ) {
        // The launch is the same as in facialScan, so the URL is opened in an external browsable
        // app.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        apiContext.activity!!.startActivity(intent)
    }
}

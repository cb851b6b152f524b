package com.selsara.mgt.android.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseBindingFragment
import com.selsara.mgt.android.databinding.FragmentNewsBinding
import com.selsara.mgt.android.home.adapter.MessageAdapter
import com.selsara.mgt.android.home.bean.AllMsgReadBean
import com.selsara.mgt.android.home.bean.MessageBean
import com.selsara.mgt.android.home.bean.MyListMsg
import com.selsara.mgt.android.mpaas_config.SendToken2MiniProgram
import com.selsara.mgt.android.rong_im.MyConversationListActivity
import com.selsara.mgt.android.rong_im.MyCustomTextContent
import com.selsara.mgt.android.rong_im.OtherUserHeadNickBean
import com.selsara.mgt.android.util.DateUtils
import com.selsara.mgt.android.util.NavigationBarUtil
import com.drake.net.Delete
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.textview.BadgeView
import io.rong.calllib.RongCallCommon
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.message.FileMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class NewsFragment : BaseBindingFragment<FragmentNewsBinding>() {

    lateinit var adapter: MessageAdapter
    var list = ArrayList<MyListMsg>()
    lateinit var payCount: BadgeView
    lateinit var tvTime: TextView
    lateinit var reContent: RelativeLayout
    lateinit var tvContent: TextView
    var conversationTypes = arrayOf<Conversation.ConversationType>()
    var userToken = ""
    var tokenLabel = ""
    var appKey = ""
    private var accountType = 0


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewsBinding {
        return FragmentNewsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        context?.let {
            NavigationBarUtil.setViewStatusHeight(binding.viewHight, it)
        }
        val mmkv = MMKV.defaultMMKV()!!
        userToken = "" + mmkv.decodeString("token")
        accountType = mmkv.decodeInt("account_type", 0)
        if (accountType == 0) {
            tokenLabel = "Authorization"
        } else {
            tokenLabel = "iam-token"
        }
        mmkv.decodeInt("API_URL_STATUS", 0)
        appKey = "YOUR_APP_KEY"



        tvTime = binding.tvTime
        reContent = binding.reContent
        tvContent = binding.tvContent
        payCount = binding.payCount
        payCount.hide()
        conversationTypes = arrayOf(
            Conversation.ConversationType.PRIVATE
        )

        setRefreshView()
        getNewsListData()
        getIMConversationListData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
       if (msg == "login_success"){
           getNewsListData()
           getIMConversationListData()
       }
    }

    override fun onResume() {
        super.onResume()
        setUnreadMsgCountChange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // 清除对未读消息数变化的监听
        UnReadMessageManager.getInstance().removeObserver(unreadCountObserver)
    }

    // 监听消息变化
    private fun setUnreadMsgCountChange() {
        // 添加对变化的监听
        UnReadMessageManager.getInstance().addObserver(conversationTypes, unreadCountObserver)
    }

    // 消息变化回调
    private val unreadCountObserver: UnReadMessageManager.IUnReadMessageObserver =
        UnReadMessageManager.IUnReadMessageObserver { i -> //i是未读消息数
            if (i > 0) {
                if (payCount != null) {
                    payCount.show()
                    payCount.setText("" + i)
                }
            } else { //隐藏
                if (payCount != null) {
                    payCount.hide()
                }
            }
            //需要手动刷新列表
            getIMConversationListData()
        }

    private fun getIMConversationListData() {
        RongCoreClient.getInstance().getConversationListByPage(object :
            IRongCoreCallback.ResultCallback<List<Conversation?>?>() {

            override fun onSuccess(conversationList: List<Conversation?>?) {
                if (conversationList?.size!! > 0) {
                    reContent.visibility = View.VISIBLE
                    val time = conversationList?.get(0)?.receivedTime
                    val content = conversationList?.get(0)?.latestMessage
                    if (!TextUtils.isEmpty(time.toString()) && time!! > 0) {


                        val timeText = time?.let { DateUtils.getTimeHour(it) }
                        tvTime.setText(timeText)

                    }
                    if (content is TextMessage) {
                        val msg = content.content
                        tvContent.text = msg.replace("\n", "")
                    } else if (content is ImageMessage) {
                        tvContent.text = "[图片]"
                    } else if (content is MyCustomTextContent) {
                        tvContent.text = "[图片]"
                    } else if (content is HQVoiceMessage) {
                        tvContent.text = "[语音]"
                    } else if (content is FileMessage) {
                        tvContent.text = "[文件]" + content.name
                    } else if (content is ReferenceMessage) {
                        tvContent.text = content.editSendText
                    } else if (content is RecallNotificationMessage) {
                        tvContent.text = "你撤回了一条消息"
                    } else if (content is CallSTerminateMessage) { //语音通话、音视频通话
                        val mediaType = content.mediaType
                        if (mediaType == RongCallCommon.CallMediaType.VIDEO) {
                            tvContent.text = "[视频通话]"
                        } else if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                            tvContent.text = "[语音通话]"
                        }
                    }
                } else {
                    reContent.visibility = View.GONE
                }
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode) {}
        }, 0, 1, false, *conversationTypes)
    }


    private fun setRefreshView() {
        adapter = MessageAdapter(list)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            //跳转到小程序消息页面
            val group_code = list[position].group_code

            val id = list[position].id
            SendToken2MiniProgram.jumpMiniProgramPageMsg(
                "packageTmp/pages/message/" + group_code,
                id,
                requireActivity()
            )
            setMultiMsgReadData(id)
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            msgDeleteDialog(list[position].id)
            true
        }
        binding.smartRefresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh()
            getIMConversationListData()
            getNewsListData()
            refreshSelfData()
        }
        binding.smartRefresh.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishLoadMore()
        }
        binding.llHudong.setOnClickListener {
            startActivity(Intent(context, MyConversationListActivity::class.java))
        }
        binding.ivRead.setOnClickListener {
            //全部已读
            setAllMsgReadData()
            cleanAllImUnreadNum()
        }
    }

    private fun cleanAllImUnreadNum() {
        RongCoreClient.getInstance().getUnreadConversationList(object :
            IRongCoreCallback.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                for (index in 0 until conversations!!.size) {
                    IMCenter.getInstance()
                        .clearMessagesUnreadStatus(
                            Conversation.ConversationType.PRIVATE,
                            conversations[index].targetId,
                            object : RongIMClient.ResultCallback<Boolean?>() {
                                override fun onSuccess(aBoolean: Boolean?) {
                                    binding.payCount.hide()
                                }

                                override fun onError(e: RongIMClient.ErrorCode?) {
                                }
                            })
                }
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode) {

            }
        }, *conversationTypes)
    }

    private fun getNewsListData() {
        scopeNetLife {
            val messageList = Get<ArrayList<MessageBean>>("/ums-api/v1/message_groups/get_all") {
                param("channel", "PMSG")
                addHeader(tokenLabel, "Bearer " + userToken)
                addHeader("appKey", appKey)
            }.await()
            list.clear()
            for (index in 0 until messageList.size) {
                if (messageList[index].latest_message != null) {
                    val msg =
                        MyListMsg(
                            if (TextUtils.isEmpty(messageList[index].icon)) {
                                ""
                            } else {
                                messageList[index].icon
                            },
                            messageList[index].latest_message.group_name,
                            messageList[index].latest_message.subject,
                            messageList[index].group_code, messageList[index].id,
                            messageList[index].un_read_num,
                            messageList[index].latest_message.create_time
                        )
                    list.add(msg)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    //设置消息已读
    private fun setMultiMsgReadData(id: String) {
        val groupIds = ArrayList<String>()
        groupIds.add(id)
        scopeNetLife {
            val bean = Post<AllMsgReadBean>("/ums-api/v1/user/messages/read") {
                json(
                    "group_ids" to groupIds
                )
                addHeader(tokenLabel, "Bearer " + userToken)
                addHeader("appKey", appKey)
            }.await()

            //重新获取
            getNewsListData()
        }
    }

    //自定义删除消息弹窗
    private fun msgDeleteDialog(id: String) {
        LDialog.init(childFragmentManager) //manager in activity or fragment
            .setLayoutRes(R.layout.dialog_delete_msg) //布局
            .setWidthScale(0.8f) //宽度比例(如需设置宽度，请直接在布局中修改android:layout_width )
            .setBackgroundDrawableRes(R.drawable.white_6_shape) //背景
            .setGravity(Gravity.CENTER) //对齐方式
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val commit = holder.getView<TextView>(R.id.tvCommit)
                    val cancel = holder.getView<TextView>(R.id.tvCancel)
                    commit.setOnClickListener { v ->
                        deleteMsgData(id)
                        dialog.dismiss()
                    }
                    cancel.setOnClickListener { v ->
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    //删除消息
    private fun deleteMsgData(id: String) {
        scopeNetLife {
            val bean = Delete<AllMsgReadBean>("/ums-api/v1/user/messages") {
                addQuery(
                    "group_ids", id
                )
                addHeader(tokenLabel, "Bearer " + userToken)
                addHeader("appKey", appKey)
            }.await()

            //重新获取
            getNewsListData()
        }
    }

    //全部消息已读
    private fun setAllMsgReadData() {
        scopeNetLife {
            val bean = Post<AllMsgReadBean>("/ums-api/v1/user/messages/read_all") {
                addHeader(tokenLabel, "Bearer " + userToken)
                addHeader("appKey", appKey)
            }.await()

            //重新获取
            getNewsListData()
            Toaster.showShort("已全部已读")
        }
    }

    //获取自己的信息
    private fun refreshSelfData() {
        val mmkv = MMKV.defaultMMKV()!!
        val id = mmkv.decodeString("user_id")

        scopeNetLife {
            val bean = Get<OtherUserHeadNickBean>("/ums-api/v1/rongyun/userinfo") {
                param(
                    "user_id", id
                )
                addHeader(tokenLabel, "Bearer " + userToken)
                addHeader("appKey", appKey)
            }.await()
            if (!TextUtils.isEmpty(bean.user_portrait)) {
                val userinfo = UserInfo(
                    id,
                    bean.user_name,
                    Uri.parse(bean.user_portrait)
                )
                RongIM.getInstance().refreshUserInfoCache(userinfo)
            }
        }
    }


}

/*
 * Declares the client side of a form-posting HTTP backend as a Retrofit service interface.
 * Retrofit builds the implementation at runtime. Each method sends the caller's field map as
 * URL-encoded form fields in a POST body, to a path relative to the base URL set when Retrofit is
 * built. The JSON reply is parsed into a ResultEntity wrapper around the declared payload type.
 * Because each method returns an RxJava Flowable, an RxJava call adapter must be registered with
 * Retrofit. The Flowable emits the parsed wrapper, and network or parsing failures arrive as
 * onError. Some server paths serve two methods with different payload types: friendList, aboutUs
 * and redPacketDetail each do this.
 */
package com.priviro.bc_base.http

import com.priviro.bc_base.entity.ApkVersion
import com.priviro.bc_base.entity.Collect
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.entity.CustomerService
import com.priviro.bc_base.entity.DeviceEntity
import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.priviro.bc_base.entity.GroupJoinVerifyBean
import com.priviro.bc_base.entity.Hudgens
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.LooseChangeEntity
import com.priviro.bc_base.entity.MySignData
import com.priviro.bc_base.entity.NavEntity
import com.priviro.bc_base.entity.SplashImage
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.entity.WhiteListEntity
import com.priviro.bc_base.entity.black.BlackListBean
import com.priviro.bc_base.entity.contact.CommentMine
import com.priviro.bc_base.entity.contact.CommentModel
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.bc_base.entity.contact.Fans
import com.priviro.bc_base.entity.contact.UserCircleDetailModel
import com.priviro.bc_base.entity.group.Forbidden
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.entity.wallet.ChatRedPacketDetailEntity
import com.priviro.bc_base.entity.wallet.MucRedPacketDetailEntity
import com.priviro.bc_base.entity.wallet.NoticeEntity
import com.priviro.bc_base.entity.wallet.OpenRedPacketEntity
import com.priviro.bc_base.entity.wallet.RedPacketRecordEntity
import com.priviro.bc_base.entity.wallet.SendRedPacketEntity
import com.priviro.bc_base.entity.wallet.TransferAccountEntity
import com.priviro.bc_base.entity.wallet.TransferDetailsEntity
import com.priviro.bc_base.entity.wallet.TransferRecordEntity
import com.priviro.bc_base.entity.wallet.WalletEntity
import com.priviro.bc_base.entity.wallet.WithdrawRecordBean
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

import java.util.ArrayList

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@JvmSuppressWildcards
interface Api {
    companion object {
        const val PARENT_PATH = "index.php/"

        /**
         * This is a full absolute address, not a path. It is not combined with PARENT_PATH or the
         * Retrofit base URL, and no endpoint in this interface uses it in an annotation.
         */
        const val SHARE_PATH = "http://app.example/Public/Share/app.html"
    }

    /**
     * 获取公共配置
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/getCommonConfig")
    fun getCommonConfig(@FieldMap map: Map<String, Any>): Flowable<ResultEntity<CommonConfig.CommonConfigParams>>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/login")
    fun login(@FieldMap map: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/register")
    fun register(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/getPassword")
    fun resetPassword(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 设置用户备注
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/setUserRemark")
    fun setRemark(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/feedback")
    fun feedback(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 获取我的个人信息
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/getPersonalData")
    fun getUserInfo(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<User>>

    /***
     * 举报用户
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/userReport")
    fun report(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * Web页面
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/aboutUs")
    fun webPage(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<String>>

    /***
     * 修改密码
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/changePassword")
    fun modifyPassword(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 获取验证码
     */

    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/sendCode")
    fun sendCode(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 获取app最新版本信息
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/getAppVersion")
    fun versonUpdate(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<ApkVersion>>

    /***
     * 保存用户个人资料
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/savePersonalData")
    fun savePersonalData(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/checkCode")
    fun varfiyCode(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 客户服务
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/servicer")
    fun getCustomerService(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<CustomerService>>

    /***
     * 设置是否允许用户手机号被搜索
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/handleAllowPhoneSearch")
    fun handleAllowPhoneSearch(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 设置是否允许用户ID被搜索
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/handleAllowIdSearch")
    fun handleAllowIdSearch(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 设为黑名单
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/userBlock")
    fun black(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 获取好友列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/friendList")
    fun getFriendList(@FieldMap map: Map<String, Any>): Flowable<ResultEntity<List<Contacts>>>

    /***
     * 获取动态列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/index")
    fun getDynamicList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<Dynamic>>>

    /**
     * Posts the caller's fields to the circle user-detail path. The reply is parsed as a single
     * UserCircleDetailModel object, not as a list, unlike the Dynamic lists that Home/Circle/index
     * and Home/Me/cardList return. Which user is shown is decided entirely by the keys the caller
     * puts in the map; this method adds no fields of its own.
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/userDetail")
    fun getUserCircle(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<UserCircleDetailModel>>
    /***
     *  发布动态评论
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/comment")
    fun comment(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     *  收到的评论列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/commentList")
    fun getCommentMineList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<CommentMine>>>

    /***
     *  点赞关注操作
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/focus")
    fun like(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>
    /***
     *  动态详情
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/detail")
    fun getComment(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<CommentModel>>
    /***
     *  删除动态评论
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/commentDelete")
    fun deleteComment(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     *  获取部分中奖广播
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/listOfWinning")
    fun hudgens(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<Hudgens>>>?

    /***
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/setPayKey")
    fun setPayKey(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 更新支付密码
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/editPayKey")
    fun editPayKey(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 发布话题
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Circle/add")
    fun releaseTopic(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 获取零钱明细
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Pay/userMoneyLog")
    fun getLooseChangeList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<LooseChangeEntity>>>

    /**
     * 转账Log
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Pay/transferLog")
    fun getTransferRecord(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<TransferRecordEntity>>>

    /**
     * 转账详情
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Pay/transferDetail")
    fun getTransferDetails(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<TransferDetailsEntity>>

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/collectionList")
    fun collectList(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<ListModel<Collect>>>

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/collection")
    fun collection(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 获取红包记录
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/myRedPacketLog")
    fun myRedPacketLog(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<RedPacketRecordEntity>>>

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/addFriend")
    fun addFriend(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 获取用户设备列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/deviceList")
    fun getDeviceList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<DeviceEntity>>>

    /***
     * 获取好友申请列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/message/applyFriendList")
    fun applyFriendList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<FriendApplyRecordBean>>>
    /***
     * 删除设备
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/deleteDevice")
    fun deleteDevice(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 驳回或接受好友申请
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/message/handleFriendApply")
    fun handleFriendApply(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/delCollection")
    fun delCollection(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 转发消息
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/relayMsg")
    fun relayMessage(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 群聊信息
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/getGroupInfo")
    fun groupInfo(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<Group>>

    /**
     * 群通知置顶
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/setTop")
    fun lordNoticeTop(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * is allow room members see each other
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/isAllowSeeMember")
    fun isAllowSeeMember(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 进出群通知
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/setUserType")
    fun userNotice(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 入群验证
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/joinVerify")
    fun groupJoinVerify(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 获取入群审核列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/groupJoinVerifyList")
    fun groupJoinVerifyList(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<List<GroupJoinVerifyBean>>>

    /**
     * 设置群成员备注
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/setUserRemark")
    fun groupMemberRemark(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 修改群名称
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/changeName")
    fun modifyGroupNick(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 群禁言
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/setBanned")
    fun forbidden(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 处理入群申请
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/handleGroupJoin")
    fun handleGroupJoin(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 禁言群成员
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/addGagUser")
    fun forbiddenMember(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 群禁言用户列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/bannedList")
    fun forbiddenMemberList(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<List<Forbidden>>>

    /***
     * 取消群禁言（全体或个人）
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/rollBackGagUser")
    fun delForbiddenMember(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 设置管理员
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/setManager")
    fun assignment(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 删除管理员
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/delManager")
    fun deleteAdmin(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * Returns the group list parsed as List<Group>. This is the same Group model that groupInfo
     * returns for a single group. As a result, a change to Group's fields affects how both
     * responses are parsed, and both endpoints' JSON must stay compatible with it.
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/getGroupList")
    fun getGroupList(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<List<Group>>>

    /***
     * 设置群信息（群名，群公告等）
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/setGroup")
    fun setGroupInfo(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 查询群成员
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/queryUser")
    fun queryGroupMember(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<ListModel<MemberBean>>>

    /***
     * 添加群管理员
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/addGroupManagement")
    fun addGroupManagement(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 创建群聊
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/createRoom")
    fun createGroup(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 邀请好友进群
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/friendListTOGroup")
    fun groupInvite(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<List<MemberBean>>>

    /***
     * 踢人
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/kickOut")
    fun kickoutGroupMember(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>
    /***
     * 退群
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/quit")
    fun exitGroup(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>
    /***
     * 解散群聊
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/dismiss")
    fun dissolutionGroup(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>
    /***
     * 添加群成员
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/addUser")
    fun addGroupMember(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>
    /***
     * 发送红包
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Redpacket/sendRedPacket")
    fun sendRedPacket(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<SendRedPacketEntity>>

    /***
     * 拆红包
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Redpacket/takeRedPacket")
    fun takeRedPacket(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<OpenRedPacketEntity>>

    /***
     * 私信红包详情
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Redpacket/redPacketDetail")
    fun redPacketDetail(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<ChatRedPacketDetailEntity>>

    /***
     * 群红包详情
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Redpacket/redPacketDetail")
    fun mucRedPacketDetail(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<MucRedPacketDetailEntity>>

    /***
     * 是否拆过红包
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Redpacket/isTakeRedPacket")
    fun isTakeRedPacket(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 提现记录
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Pay/myWithdrawLog")
    fun myWithdrawLog(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<WithdrawRecordBean>>>

    /***
     * 获取最新公告
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Notice/getLastestNotice")
    fun getLastestNotice(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<NoticeEntity>>

    /***
     * 判断是否已设置支付密码
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/isSetPayKey")
    fun isSetPayKey(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Pay/transfer")
    fun transferAccount(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<TransferAccountEntity>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Pay/withdraw")
    fun withdraw(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 获取账户资金
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/getAccountMoney")
    fun getAccountMoney(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<WalletEntity>>

    /**
     * 按手机号或id搜索用户
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/searchUser")
    fun phoneSearchFriend(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 移除好友
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/delFriend")
    fun deleteUser(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

  /**
     * 获取闪屏页图片
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/getImg")
    fun splashPic(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<ArrayList<SplashImage>>>

    /**
     * 每日签到
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Signin/signin")
    fun signIn(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 每日签到签到数据
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Signin/mySignData")
    fun mySignData(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<MySignData>>

    /**
     * 兑换签到奖励
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Signin/exchangeAward")
    fun exchangeSignInAward(@FieldMap params: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /**
     * 黑名单列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/blackList")
    fun getBlackList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<BlackListBean>>>

    /**
     * 选择好友列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/friendList")
    fun getChooseFriendList(@FieldMap map: Map<String, Any>): Flowable<ResultEntity<List<UserInfo>>>

    /***
     * 白名单
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/redpacketWhiteList")
    fun redPacketWhiteList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<WhiteListEntity>>>

    /***
     * 配置白名单
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/redPacketLimit")
    fun configPacketWhiteList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 控制用户收发红包权限
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Message/handleRedpacketWhiteList")
    fun handleRedPacketWhiteList(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 本机绑定新设备锁
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/userDeviceData")
    fun userDeviceData(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 控制本机锁
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/handleDeviceLock")
    fun handleDeviceLock(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<JsonObject>>

    /***
     * 发现页功能导航
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Main/getNavData")
    fun getNavData(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<NavEntity>>>

    /***
     * 获取关于我们的网页内容
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/User/aboutUs")
    fun getAboutUsRichText(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<String>>

    /***
     * 关注或粉丝
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/focusOrFans")
    fun getMineFansOrFollow(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<Fans>>>

    /***
     * 个人专属话题列表
     */
    @FormUrlEncoded
    @POST("${PARENT_PATH}Home/Me/cardList")
    fun getMineTopic(@FieldMap encryption: Map<String, Any>): Flowable<ResultEntity<List<Dynamic>>>

}

/*
 * Loads a conversation's messages of the two listed types from RongIMClient and groups them by
 * day. Each subscription makes one getHistoryMessages query starting at time and emits a single
 * list in which a TimeMessage(1) entry holding the day string comes before each run of messages
 * from a new day. The time and headId fields persist between subscriptions and are reset only when
 * nextPage is 1, so a later load that continues the same day adds no repeated header.
 */
package com.priviro.contacts.dataSource

import com.priviro.im.entity.TimeMessage
import com.valrinor.framework.abs.datasource.RxCustomDataSource

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.text.SimpleDateFormat
import java.util.Locale

class ChatPictureDataSource(
    var conversationType: Conversation.ConversationType?,
    var mTargetId: String?,
    var time: Long? = System.currentTimeMillis(),
    var headId: Int? = 0
) : RxCustomDataSource<List<TimeMessage>>() {

    /**
     * Formats sentTime as a day string in the default time zone. That string's hashCode marks the
     * boundaries between days.
     */
    private val f = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun loadListFromNetWork(params: HashMap<String, Any>?): Flowable<List<TimeMessage>> {
        //用于显示头背景
        return Flowable.create(
            object : FlowableOnSubscribe<List<TimeMessage>> {
                override fun subscribe(it: FlowableEmitter<List<TimeMessage>>) {
                    // Restarts the query from the current time and clears headId, so the first
                    // message gets a header.
                    if (nextPage == 1) {
                        time = System.currentTimeMillis()
                        headId = 0
                    }
                    RongIMClient.getInstance().getHistoryMessages(
                        conversationType,
                        mTargetId,
                        arrayOf(
                            "RC:ImgMsg",
                            "RC:SightMsg"
                        ).toList(), time!!,
                        50, RongCommonDefine.GetMessageDirection.FRONT,
                        object : RongIMClient.ResultCallback<List<Message>>() {
                            override fun onSuccess(messages: List<Message>?) {
                                val timeMessages = ArrayList<TimeMessage>()
                                if (messages != null && messages.size >0) {
                                    for (i in messages.indices) {
                                        val dayId = f.format(messages[i].sentTime)
                                        // For example, days A, A, B give header A, msg, msg,
                                        // header B, msg. On a later subscription whose first
                                        // message is also day B, no header is added.
                                        if (headId == 0 || headId != dayId.hashCode()) {
                                            headId = dayId.hashCode()
                                            timeMessages.add(TimeMessage(1).apply { time = dayId })
                                        }
                                        timeMessages.add(TimeMessage().apply {
                                            message = messages[i]
                                            time = dayId
                                        })
                                    }
                                }
                                // A null or empty result still emits an empty list. onComplete is
                                // never called.
                                it.onNext(timeMessages)
                            }

                            // The RongIM errorCode is dropped, and subscribers get only a generic
                            // Exception.
                            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                it.onError(Exception("加载失败"))
                            }
                        })
                }
            }, BackpressureStrategy.BUFFER
        )
    }


}

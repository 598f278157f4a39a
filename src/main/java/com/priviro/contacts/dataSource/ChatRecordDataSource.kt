/*
 * Loads one conversation's message history from the RongIM client as a single list of UIMessage
 * for the framework's custom data source. loadListFromNetWork wraps the asynchronous
 * getHistoryMessages callback in a Flowable. The result reaches the sender through the
 * loadSubscriberOnNext overloads. On the first page, oldestMessageId is reset before the query.
 */
package com.priviro.contacts.dataSource

import com.valrinor.framework.abs.datasource.RxCustomDataSource
import com.valrinor.framework.mvchelper.mvc.ResponseSender

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class ChatRecordDataSource(
    var conversationType: Conversation.ConversationType?,
    var mTargetId: String?,
    var oldestMessageId:Long? = -1
) : RxCustomDataSource<List<UIMessage>>()
{

    /**
     * Message object names passed to the history query; only messages of these types are
     * requested.
     */
    private val objectNames = arrayListOf(
        "RC:TxtMsg",
        "RC:VcMsg",
        "RC:ImgMsg",
        "RC:ImgTextMsg",
        "RC:FileMsg",
        "RC:LBSMsg",
        "RC:SightMsg",
        "RC:PSImgTxtMsg",
        "RC:PSMultiImgTxtMsg"
    )


    override fun loadSubscriberOnNext(o: Any?, sender: ResponseSender<*>?)
    {
        // Casting both arguments selects the typed overload below instead of calling this one
        // again.
        loadSubscriberOnNext(o as List<UIMessage>?, sender as ResponseSender<List<UIMessage>>?)
    }


    override fun loadListFromNetWork(params: HashMap<String, Any>?): Flowable<List<UIMessage>>
    {

        return Flowable.create<List<UIMessage>>({ e ->
            if (nextPage == 1)
            {
                // Resets the starting id to its default on the first page; the !! below throws if
                // the id was set to null.
                this.oldestMessageId = -1
            }

            RongIMClient.getInstance()
                .getHistoryMessages(
                    conversationType, mTargetId, objectNames.toList(), oldestMessageId!!, 500,
                    RongCommonDefine.GetMessageDirection.FRONT,object:  RongIMClient.ResultCallback<List<Message?>?>(){
                        override fun onSuccess(data: List<Message?>?)
                        {
                            val list = ArrayList<UIMessage>()
                            // A null or empty result still emits an empty list, so subscribers get
                            // an empty page instead of nothing.
                            if (data != null && data.isNotEmpty())
                            {
                                data.forEach { g ->
                                    list.add(UIMessage.obtain(g))
                                }
                            }
                            e.onNext(list)
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?)
                        {
                            // Every error code becomes the same fixed exception, and the code
                            // itself is dropped.
                            e.onError(Exception("加载失败"))
                        }

                    })
        }, BackpressureStrategy.BUFFER)

    }


    protected fun loadSubscriberOnNext(
        data: List<UIMessage>?,
        sender: ResponseSender<List<UIMessage>>?
    )
    {
        // With a null sender the data is discarded.
        sender?.sendData(data)
    }
}

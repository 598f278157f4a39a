/*
 * Only messages whose senderUserId equals lordId reach MessageListAdapter. Each single-item and
 * collection entry point applies the same check before delegating to the superclass.
 */
package com.priviro.im.adapter

import android.content.Context

import io.rong.imkit.model.UIMessage

/**
 * 只显示 lordId 所发送消息的adapter
 */
class TopMessageListAdapterEx(var mContext: Context, var lordId: String) : MessageListAdapter(mContext) {
    override fun addCollection(collection: MutableCollection<UIMessage>?) {
        // A null collection stays null and is passed to super unchanged.
        var list: ArrayList<UIMessage>? = null
        if (collection != null) {
            list = ArrayList<UIMessage>()
            collection.forEach {
                if (it.senderUserId.equals(lordId)) list.add(it)
            }
        }

        super.addCollection(list)
    }

    override fun addCollection(vararg collection: UIMessage?) {
        val list = ArrayList<UIMessage?>()
        collection.forEach {
            // Null entries are dropped because the safe call yields null, which cannot equal the
            // non-null lordId.
            if (it?.senderUserId == lordId) list.add(it)
        }
        super.addCollection(list)
    }

    override fun add(t: UIMessage?) {
        if(t?.senderUserId==lordId) super.add(t)
    }

    override fun add(t: UIMessage?, position: Int) {
        if(t?.senderUserId==lordId) super.add(t, position)
    }
}

package com.priviro.contacts.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.priviro.contacts.R
import com.valrinor.framework.utils.glid.GlideUtils
import io.rong.imkit.model.UIConversation
import io.rong.imkit.widget.adapter.ConversationListAdapter

/**
 * Conversations found by the conversation search: the portrait and the title of each. It shows the
 * caller's list as it is, so the caller refills that list and notifies. A tap or long tap goes to
 * onPortraitItemClick.
 */
class ConversationRecyclerAdapter(private val context: Context, private val list: ArrayList<UIConversation>?) :
    RecyclerView.Adapter<ConversationRecyclerAdapter.Holder>() {

    var onPortraitItemClick: ConversationListAdapter.OnPortraitItemClick? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val portrait: ImageView = view.findViewById(R.id.iv_header)
        val title: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_layout_search_contact, parent, false))

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list!![position]
        holder.title.text = data.uiConversationTitle
        GlideUtils.loadCircleImage(context, data.iconUrl?.toString(), holder.portrait)
        holder.itemView.setOnClickListener { onPortraitItemClick?.onPortraitItemClick(it, data) }
        holder.itemView.setOnLongClickListener { onPortraitItemClick?.onPortraitItemLongClick(it, data) ?: false }
    }
}

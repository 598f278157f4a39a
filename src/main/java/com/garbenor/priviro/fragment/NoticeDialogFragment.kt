/*
 * Fills the dialog_notice layout from noticeEntity when the view is created, so noticeEntity must
 * be set before the fragment is shown.
 */
package com.garbenor.priviro.fragment

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.garbenor.priviro.R
import com.priviro.bc_base.entity.wallet.NoticeEntity

/**
 * 最新公告：标题、内容，点“我知道了”关闭
 */
class NoticeDialogFragment : DialogFragment() {
    var noticeEntity: NoticeEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_notice, container, false)
        view.findViewById<TextView>(R.id.tv_notice_title).text = noticeEntity?.title ?: "公告"
        // Content is parsed as HTML; null content shows as empty text.
        view.findViewById<TextView>(R.id.tv_notice_content).text = Html.fromHtml(noticeEntity?.content ?: "")
        // dismissAllowingStateLoss also closes the dialog when the click comes after the
        // fragment's state was saved.
        view.findViewById<View>(R.id.tv_notice_confirm).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}

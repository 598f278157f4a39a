/*
 * Text helpers: highlighting and making clickable a bracketed protocol title, adding or removing
 * the configured IM id prefix on single or separator-joined ids, and masking the middle of a phone
 * number.
 */
package com.priviro.bc_base.utils

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.priviro.bc_base.R
import com.priviro.bc_base.entity.CommonConfig

object StringUtils {
    /**
     * Colours the first 《…》 span, brackets included, and makes it clickable with the given
     * listener.
     */
    fun protocol(context: Context,protocol: CharSequence,textView: TextView, listener: (View) -> Unit){
        textView.movementMethod = LinkMovementMethod.getInstance()
        val spanString = SpannableStringBuilder(protocol)
        val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.theme_text_color))
        // If either bracket is missing, the indices fall outside the text and setSpan throws.
        val s = protocol.indexOf("《")
        val e = protocol.indexOf("》")+1
        spanString.setSpan(colorSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.invoke(widget)
            }
            override fun updateDrawState(ds: TextPaint) {
                // 不使用默认的链接颜色和下划线
            }
        }
        spanString.setSpan(clickableSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spanString
    }

    /**
     * 去除前缀
     * @param id
     * @return
     */
    fun clearPrefixById(id: String): String {
        // Strips the prefix only when one is configured and present. For example, with prefix
        // "u_", "u_42" becomes "42" and "42" stays "42".
        return if (!TextUtils.isEmpty(CommonConfig.OSS.RONG_IM_PREFIX) && id.startsWith(CommonConfig.OSS.RONG_IM_PREFIX!!)) {
            id.substring(CommonConfig.OSS.RONG_IM_PREFIX!!.length)
        } else {
            id
        }
    }

    /**
     * 加上前缀
     * @param id
     * @return
     */
    fun addPrefixById(id: String): String {
        // Adds the prefix only if it is not already there, so calling this twice does not double
        // it.
        return if (!TextUtils.isEmpty(CommonConfig.OSS.RONG_IM_PREFIX) && !id.startsWith(CommonConfig.OSS.RONG_IM_PREFIX!!)) {
            CommonConfig.OSS.RONG_IM_PREFIX + id
        } else {
            id
        }
    }

    /**
     * 根据分隔符去除前缀
     * @param ids
     * @param split
     * @return
     */
    fun clearPrefixBySplitItems(ids: String, split: String): String? {
        // The separator is treated as a regular expression, not as literal text.
        val arr = ids.split(split.toRegex()).toTypedArray()
        for (i in arr.indices) {
            arr[i] = clearPrefixById(arr[i])
        }
        val builder = StringBuilder()
        // Both branches join the cleaned items with the same separator and give the same result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.append(java.lang.String.join(split, *arr))
        } else {
            for (i in arr.indices) {
                builder.append(arr[i])
                if (i < arr.size - 1) builder.append(split)
            }
        }
        return builder.toString()
    }


    /**
     * description：隐藏手机号中间几位
     */
    fun replacePhoneNumberCenterZero(str: String):String?{
        if(!TextUtils.isEmpty(str)){
            // Keeps the first three and last two characters, for example "13812345678" becomes
            // "138******78". Input shorter than five characters makes replaceRange throw.
            return str.replaceRange(3,str.length -2,"******").toString()
        }
        // Empty input returns an empty string.
        return ""
    }
    
}

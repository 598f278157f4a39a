/*
 * Adds a time-stamped MD5 signature to request parameters, then writes the signature and time into
 * the caller's own map and returns it, because the cast at the top does not copy the map.
 */
package com.priviro.bc_base.http

import com.valrinor.framework.utils.md5.MD5

import java.util.TreeMap

/**
 *
 * description：参数加密
 */
object Encryption {
    @Suppress("UNCHECKED_CAST")
    fun encryption(params: MutableMap<String, out Any?>): MutableMap<String, Any> {
        //MD5加密时间戳传输，后面对参数名进行排序 按字母(键名)排列
        val paramsNew = params as MutableMap<String, Any>
        val sign = TreeMap(params)
        //得到当前时间戳（秒）
        val current_time = System.currentTimeMillis() / 1000
        sign["time"] = current_time

        //组装参数
        val stringBuffer = StringBuilder()
        stringBuffer.append(current_time)
        stringBuffer.append("SIGN_SALT_PLACEHOLDER")
        // Values are joined in key order with time included; for example, {b=2, a=1} at time 100
        // gives "100" plus the fixed string plus "#1#2#100".
        for (entry in sign.entries) {
            stringBuffer.append("#").append(entry.value)
        }
        paramsNew["sign"] = MD5.getStringMD5(stringBuffer.toString())
        paramsNew["time"] = current_time
        return paramsNew
    }
}

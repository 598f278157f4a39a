/*
 * Serializes any object to JSON with one shared Gson instance.
 */
package com.garbenor.priviro.utils

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun gsonString(any: Any?): String = gson.toJson(any)
}

/*
 * Holds the configuration values as one params object with a completeness check, plus a single
 * shared object of mutable settings.
 */
package com.priviro.bc_base.entity

class CommonConfig {

    class CommonConfigParams(
        val key: String? = "",
        val oss_bucket: String? = "",
        val oss_access_key: String? = "",
        val oss_access_secret: String? = "",
        val oss_endpoint: String? = "",
        val prefix: String? = "",
        val show_wallet: Int? = 0
    ) {
        /**
         * 功能描述：配置信息非空判断（任一项为空则返回true，全部非空则返回false）
         */
        fun isNullOrEmptyParams(): Boolean {
            // show_wallet is not checked; all strings set except prefix = "" gives true.
            return (key.isNullOrEmpty()
                    || oss_bucket.isNullOrEmpty() || oss_access_key.isNullOrEmpty()
                    || oss_access_secret.isNullOrEmpty() || oss_endpoint.isNullOrEmpty()
                    || prefix.isNullOrEmpty())
        }
    }

    /**
     * A Kotlin object, so every reader sees the same fields; SHOW_WALLET is the only non-nullable
     * one.
     */
    object OSS {
        val DEFAULT_HEAD_LOGO = "https://cdn.example/system/%E9%BB%98%E8%AE%A4%E7%94%A8%E6%88%B7%E5%A4%B4%E5%83%8F.png"

        var ACCESS_KEY: String? = ""
        var ACCESS_SECRET: String? = ""
        var BUCKET_NAME: String? = ""
        var END_POINT: String? = ""
        var RONG_IM_KEY: String? = ""
        var RONG_IM_PREFIX: String? = ""
        var SHOW_WALLET = 0
    }
}

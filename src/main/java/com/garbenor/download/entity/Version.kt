/*
 * Immutable description of an available release that can only be built through the nested Builder,
 * because the constructor is private. Each setter returns the builder so calls chain, and build
 * copies the four builder values into a new Version.
 */
package com.garbenor.download.entity

/**
 * 服务器返回的新版本：版本号、更新说明、安装包地址、是否强制更新
 */
class Version private constructor(builder: Builder) {
    val releaseCode: String? = builder.releaseCode
    val tipsData: String? = builder.tipsData
    val url: String? = builder.url
    val mandatory: Boolean = builder.mandatory

    class Builder {
        internal var releaseCode: String? = null
        internal var tipsData: String? = null
        internal var url: String? = null
        internal var mandatory = false

        fun setReleaseCode(releaseCode: String?) = apply { this.releaseCode = releaseCode }
        fun setTipsData(tipsData: String?) = apply { this.tipsData = tipsData }
        fun setUrl(url: String?) = apply { this.url = url }
        fun setMandatory(mandatory: Boolean) = apply { this.mandatory = mandatory }
        fun build() = Version(this)
    }
}

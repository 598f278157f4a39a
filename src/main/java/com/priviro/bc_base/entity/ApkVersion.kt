package com.priviro.bc_base.entity

class ApkVersion {
    var version: String = ""
    var content: String? = null
    var url: String = ""
    // 2 means the update is forced
    var mandatory: Int = 0
}

package com.priviro.bc_base.entity

/**
 * A page of items under the key list, plus the section letters of the index bar. Both start
 * empty, so callers add to them without a null check; index may be absent from the payload.
 */
open class ListModel<T> {
    var list: MutableList<T> = ArrayList()
    var index: MutableList<String?> = ArrayList()
}

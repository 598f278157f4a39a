/*
 * Plain holder of one device record; strings default to empty, add_time to 0.
 */
package com.priviro.bc_base.entity

class DeviceEntity {
    var id: String? = ""
    var user_id: String? = ""
    var device_id: String? = ""
    var device_name: String? = ""
    var add_time: Long = 0
}

/*
 * Pairs a userId with a time string, and time defaults to "0".
 */
package com.priviro.bc_base.entity.group

class Forbidden(){
    var userId:String? = ""
    var time:String? = "0"
}

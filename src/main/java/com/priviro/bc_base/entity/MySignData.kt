/*
 * Holds one sign-in status record; constructor arguments only seed the mutable snake_case fields,
 * and each has a default so a no-argument instance exists.
 */
package com.priviro.bc_base.entity

class MySignData (
    day:Int = 0,
    awardState:Int = 1,
    rule:String = "",
    content:String = "",
    isSignIn:Int = 0,
    minDays:Int = 0
) {
    var signin_days:Int = day  //签到天数
    var award_state:Int = awardState  //是否可领取，0不可领取，1可领取
    var sign_rule:String = rule  //签到规则
    var award_content:String = content //奖励内容
    var is_signin:Int = isSignIn //是否已签到，0未签到,1已签到
    var min_days:Int = minDays
}

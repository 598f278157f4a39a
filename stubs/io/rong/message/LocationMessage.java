/* Stand-in for the IM SDK (io.rong.message), which can't be had: a location message (latitude, longitude, poi). */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends JsonMessageContent {
    public LocationMessage(byte[] data) { super(data); }
    public static final Creator<LocationMessage> CREATOR = creator(LocationMessage.class);
}

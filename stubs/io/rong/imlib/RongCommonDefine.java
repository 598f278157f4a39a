/* Stand-in for the IM SDK (io.rong.imlib), which can't be had: shared enums. */
package io.rong.imlib;

public class RongCommonDefine {
    /** FRONT: messages older than the timestamp, newest first; BEHIND: newer ones, oldest first. */
    public enum GetMessageDirection { FRONT, BEHIND }
}

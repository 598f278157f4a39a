/* Stand-in for the IM SDK (io.rong.imlib), which can't be had: the object name and store flags of a message type. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread (bit 2 on top of ISPERSISTED). */
    int ISCOUNTED = 3;
    /** A status message: delivered only, never stored. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}

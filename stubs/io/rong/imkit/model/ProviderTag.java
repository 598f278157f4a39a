/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: how a message provider shows its content type. */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;

    boolean showPortrait() default true;

    boolean showSummaryWithName() default true;

    boolean centerInHorizontal() default false;

    /** Not shown in the conversation. */
    boolean hide() default false;
}

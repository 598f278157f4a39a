/* Stand-in for the IM SDK's push client (io.rong.push), which can't be had: vendor push is not set up; the config is kept. */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig config;
    public static void setPushConfig(PushConfig pushConfig) { config = pushConfig; }
}

/* Stand-in for the IM SDK's push config (io.rong.push), which can't be had: records which vendor pushes were asked for. */
package io.rong.push.pushconfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records the requested push vendors but keeps only each vendor's first key, while the SDK keeps
 * both keys that vendor registration needs.
 */
public class PushConfig {
    final Map<String, String> vendors = new LinkedHashMap<>();

    public static class Builder {
        private final PushConfig config = new PushConfig();
        public Builder enableOppoPush(String appKey, String appSecret) { config.vendors.put("oppo", appKey); return this; }
        public Builder enableHWPush(boolean enable) { if (enable) config.vendors.put("hw", ""); return this; }
        public Builder enableMiPush(String appId, String appKey) { config.vendors.put("mi", appId); return this; }
        public Builder enableVivoPush(boolean enable) { if (enable) config.vendors.put("vivo", ""); return this; }
        public Builder enableFCM(boolean enable) { if (enable) config.vendors.put("fcm", ""); return this; }
        public Builder enableMeiZuPush(String appId, String appKey) { config.vendors.put("meizu", appId); return this; }
        public PushConfig build() { return config; }
    }
}

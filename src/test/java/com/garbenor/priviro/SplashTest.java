/*
 * Checks the splash screen with no backend: the config fetch fails, a retry dialog appears, and
 * retry must bring up a different dialog offering 退出.
 */
package com.garbenor.priviro;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void withoutBackendTheSplashOffersRetryAndRetryAsksAgain() throws Exception {
        AppDriver.noBackend();
        AppDriver app = new AppDriver().launch();
        app.waitFor("配置文件获取失败,请重新获取");
        assertTrue(app.top() instanceof SplashActivity);
        Dialog first = app.dialog();

        app.tap("重试");
        // The condition compares dialog identity, so the first dialog shown again would not count.
        app.waitUntil("a second config dialog", () -> app.dialog() != null && app.dialog() != first);
        assertNotSame(first, app.dialog());
        assertTrue(app.screen().contains("退出"));
    }
}

package com.garbenor.priviro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app under Robolectric from the manifest's launcher against the
 * backend replacement, and prints what each screen shows as it changes. The privacy dialog of a first
 * run is agreed to and the guide pages are swiped through; `-Dstart.seconds=N` sets how long it watches (default 10). Not a test: surefire runs
 * it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend replacement on port " + AppDriver.backend().port());
        AppDriver app = new AppDriver().launch();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 10);
        String last = "";
        while (System.currentTimeMillis() < end) {
            app.advance(100);
            String now = app.screen();
            if (!now.equals(last)) {
                System.out.println("---- screen ----\n" + now);
                last = now;
            }
            if (app.dialog() != null && now.contains("《用户协议》")) {
                System.out.println(">> tap 同意");
                app.tap("同意");
            }
            if (app.top() instanceof com.priviro.account.GuideActivity) {
                if (now.contains("立即体验")) {
                    System.out.println(">> tap 立即体验");
                    app.tap("立即体验");
                } else {
                    System.out.println(">> swipe");
                    app.swipe();
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}

package com.garbenor.priviro;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priviro.account.LoginActivity;
import com.valrinor.framework.utils.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Account steps the tests share: a fresh phone number, a user signed up directly at the backend replacement (as
 * set-up, the register screens have their own tests), the way from the app's start to the login screen, and login.
 */
public final class Accounts {
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    private Accounts() {}

    /** A phone number no other test uses. */
    public static String newPhone() {
        return "1390" + String.format("%07d", next.incrementAndGet());
    }

    /** Posts a form to the backend replacement as the app does (uid header = plain user id), returns the envelope. */
    public static JsonObject api(String path, String uid, String... keyValues) {
        AppDriver.backend();
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/index.php/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("uid", uid == null ? "0" : uid.replace("px_", ""));
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            }
            JsonObject env = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            if (env.get("code").getAsInt() != 0) throw new AssertionError(path + ": " + env);
            return env;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs a user up at the backend replacement; returns the user id. */
    public static String signUp(String phone, String password) {
        api("Home/User/sendCode", null, "phone", phone, "type", "1");
        api("Home/User/checkCode", null, "phone", phone, "type", "1", "code", AppDriver.backend().lastSmsCode(phone));
        return api("Home/User/register", null, "phone", phone, "password", password, "nickname", "u" + phone.substring(7))
                .getAsJsonObject("data").get("uid").getAsString();
    }

    /** Starts the app with the backend replacement, agrees to the privacy terms, goes through guide and ad to login. */
    public static AppDriver toLogin() {
        AppDriver.backend();
        AppDriver app = new AppDriver().launch();
        app.waitFor("同意");
        app.tap("同意");
        app.waitUntil("the guide", () -> app.top() instanceof com.priviro.account.GuideActivity);
        ((android.support.v4.view.ViewPager) app.top().findViewById(com.priviro.account.R.id.viewpager)).setCurrentItem(1);
        app.tap("立即体验");
        app.tap("跳过");
        app.waitUntil("the login screen", () -> app.top() instanceof LoginActivity);
        return app;
    }

    /** Logs in on the login screen. */
    public static void login(AppDriver app, String phone, String password) {
        app.type("请输入手机号", phone);
        app.type("请输入密码", password);
        app.tap("登录");
    }

    /** Waits until login or registration has led on to the main screen, with the user id saved; returns it. */
    public static String waitForMain(AppDriver app) {
        app.waitUntil("the main screen", () -> !"0".equals(Preferences.getString("last_login_user_id", "0"))
                && (app.top() == null || app.top().getClass().getSimpleName().equals("MainActivity")));
        return Preferences.getString("last_login_user_id", "0");
    }
}

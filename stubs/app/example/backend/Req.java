// Stand-in for the app's HTTP backend (and its cloud object store and IM cloud), written for tests and
// local runs. This file: one API request (form fields, caller, paging) and small shared helpers.
package app.example.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    static final String PREFIX = "px_";

    /** A failed call: becomes the envelope's code and msg. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    interface Handler { Object call(Req r); }

    final Map<String, String> p;
    final String uidHeader;
    final Model.State st;
    final BackendServer srv;

    Req(Map<String, String> p, String uidHeader, Model.State st, BackendServer srv) {
        this.p = p; this.uidHeader = uidHeader; this.st = st; this.srv = srv;
    }

    static ApiError fail(String msg) { return new ApiError(1, msg); }

    String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

    /** The first non-empty of several field names. */
    String any(String... keys) {
        for (String k : keys) if (!s(k).isEmpty()) return s(k);
        return "";
    }

    String need(String k, String what) {
        String v = s(k);
        if (v.isEmpty()) throw fail(what + "不能为空");
        return v;
    }

    int i(String k, int def) {
        try { return s(k).isEmpty() ? def : Integer.parseInt(s(k)); } catch (NumberFormatException e) { throw fail("参数错误: " + k); }
    }

    /** A user, group or record id as sent by the app, prefix stripped. */
    long id(String k) {
        Long v = parseId(s(k));
        if (v == null) throw fail("参数错误: " + k);
        return v;
    }

    List<Long> ids(String k) {
        List<Long> out = new ArrayList<>();
        for (String part : s(k).split(",")) {
            Long v = parseId(part.trim());
            if (v != null && !out.contains(v)) out.add(v);
        }
        return out;
    }

    static Long parseId(String v) {
        v = strip(v);
        try { return v.isEmpty() ? null : Long.parseLong(v); } catch (NumberFormatException e) { return null; }
    }

    static String strip(String v) {
        if (v == null) return "";
        v = v.trim();
        return v.startsWith(PREFIX) ? v.substring(PREFIX.length()) : v;
    }

    static String pid(long id) { return PREFIX + id; }

    /** Amount in cents from a decimal string ("5", "5.5", "5.50"). */
    long money(String k) {
        try {
            BigDecimal d = new BigDecimal(need(k, "金额"));
            if (d.scale() > 2 && d.stripTrailingZeros().scale() > 2) throw fail("金额最多两位小数");
            long c = d.movePointRight(2).longValueExact();
            if (c <= 0) throw fail("金额必须大于0");
            return c;
        } catch (ArithmeticException | NumberFormatException e) {
            throw fail("金额格式错误");
        }
    }

    static String yuan(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format("%02d", Math.abs(cents) % 100);
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** The signed-in caller, from the uid header; -2 when the session is unknown. */
    Model.User me() {
        Long id = parseId(uidHeader);
        Model.User u = id == null ? null : st.users.get(id);
        if (u == null || u.phone == null) throw new ApiError(-2, "登录异常，请重新登录");
        return u;
    }

    Model.User user(long id) {
        Model.User u = st.users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    Model.User user(String k) { return user(id(k)); }

    /** Paging as the app's data sources send it: 1-based page, optional size; all when absent. */
    <T> List<T> page(List<T> all) {
        String pg = any("page", "page_num", "pageNum", "p"), sz = any("page_size", "pageSize", "limit", "size");
        if (pg.isEmpty() && sz.isEmpty()) return all;
        int page, size;
        try {
            page = pg.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pg));
            size = sz.isEmpty() ? 0 : Integer.parseInt(sz);
        } catch (NumberFormatException e) { return all; }
        if (size <= 0) return page == 1 ? all : Collections.<T>emptyList();
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
}

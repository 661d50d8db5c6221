/*
 * StubServer: a stand-in for the app's server, which can't be had. It does the real work in memory, on data
 * seeded from stub-seed.json afresh for each start(); files come from stub-files/. The README names it.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.UnaryOperator;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String[] PROFILE = {"name", "gender", "dob", "mds_speciality", "current_year",
            "final_exam_year", "mobile", "email", "mpin"};
    private static final Set<String> USER_CALLS = Set.of("update_profile", "menu", "course_packages", "questions",
            "save_review", "give_feedback", "cart", "save_order", "subscriptions", "notifications");
    private static final String JSON = "application/json; charset=UTF-8";
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private final HttpServer http;
    private final JsonObject db;
    private final Set<String> marks = new HashSet<>(); // "user:question:completed|review"
    private final Map<String, String> feedback = new HashMap<>(); // "user:question" -> text
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Map<String, String> cartCoupon = new HashMap<>();
    private final List<JsonObject> subs = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>(); // user id -> the code last texted to the user
    private final Random random = new Random();
    private int rowSeq;

    private StubServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stub-seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://localhost:" + port() + "/"; }
    public void stop() { http.stop(0); }

    /** The code last texted to the user with this mobile (an SMS gateway's part), or null. */
    public String sentOtp(String mobile) {
        JsonObject user = find("users", "mobile", mobile);
        return user == null ? null : otps.get(s(user, "id"));
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonObject sub = find(subs, "id", path.replaceFirst("^/(invoice|receipt)/", "").replaceFirst("\\.pdf$", ""));
            if (path.startsWith("/api/")) {
                JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                send(ex, 200, JSON, api(path.substring(5), in, base).toString());
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (sub != null && path.equals("/invoice/" + s(sub, "id"))) {
                send(ex, 200, "text/html; charset=UTF-8", invoice(sub));
            } else if (sub != null && path.equals("/receipt/" + s(sub, "id") + ".pdf")) {
                send(ex, 200, "application/pdf", receipt(sub));
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            send(ex, 500, JSON, fail("message", e.toString()).toString());
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=UTF-8", "Not found");
    }

    /** Sends stub-files/name, or 404 when there is no such file. */
    private static void file(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("/") ? null : StubServer.class.getResourceAsStream("/stub-files/" + name);
        if (in == null) { notFound(ex); return; }
        String type = URLConnection.guessContentTypeFromName(name);
        try (in) { send(ex, 200, type != null ? type : "application/octet-stream", in.readAllBytes()); }
    }

    private JsonObject api(String call, JsonObject in, String base) {
        String uid = s(in, "user_id"), mf = call.equals("cart") || call.equals("notifications") ? "msg" : "message";
        JsonObject u = find("users", "id", uid);
        if (USER_CALLS.contains(call) && u == null) return fail(mf, "User not found");
        switch (call) {
        case "login": {
            JsonObject user = find("users", "mobile", s(in, "mobile"));
            if (user == null || !s(user, "mpin").equals(s(in, "mpin"))) return fail(mf, "Invalid mobile number or MPIN");
            return ok("message", "Login successful", "userdata", user);
        }
        case "register": {
            if (find("users", "mobile", s(in, "mobile")) != null) return fail(mf, "Mobile number already registered");
            JsonObject user = obj("id", "" + (table("users").size() + 1));
            for (String k : PROFILE) user.addProperty(k, Objects.toString(s(in, k), ""));
            user.addProperty("image", "");
            table("users").add(user);
            return ok("message", "Registered successfully", "userdata", s(user, "id"));
        }
        case "update_profile": {
            JsonObject other = find("users", "mobile", s(in, "mobile"));
            if (other != null && other != u) return fail(mf, "Mobile number already registered");
            for (String k : PROFILE) if (s(in, k) != null) u.addProperty(k, s(in, k));
            return ok("message", "Profile updated", "userdata", uid);
        }
        case "get_otp": {
            JsonObject user = byEmailPhone(in);
            if (user == null) return fail(mf, "No user with this email and phone number");
            String otp = "" + (100000 + random.nextInt(900000));
            otps.put(s(user, "id"), otp);
            System.out.println("SMS to " + s(user, "mobile") + ": Code " + otp + " resets your MPIN");
            return ok("message", "OTP sent");
        }
        case "reset_mpin": {
            JsonObject user = byEmailPhone(in);
            if (user == null || s(in, "mpin") == null) return fail(mf, "No user with this email and phone number");
            if (s(in, "otp") == null || !s(in, "otp").equals(otps.get(s(user, "id")))) return fail(mf, "Invalid OTP");
            otps.remove(s(user, "id"));
            user.addProperty("mpin", s(in, "mpin"));
            return ok("message", "MPIN reset successfully");
        }
        case "menu":
            return ok("userdata", obj("user_active", "1",
                    "courses", list(table("courses"), null, null, c -> withUrl(pick(c, "id", "name", "image"), base)),
                    "sliders", list(table("banners"), null, null, b -> withUrl(pick(b, "banner_id", "name", "image", "sequence"), base))));
        case "course_packages": {
            String cid = s(in, "course_id");
            if (find("courses", "id", cid) == null) return fail(mf, "Course not found");
            return ok("show_enroll", holds(uid, cid, null) ? "0" : "1", "data",
                    obj("packages", list(table("packages"), "course_id", cid, p -> pick(p, "id", "name", "subject_id", "price"))));
        }
        case "questions": {
            JsonObject p = find("packages", "id", s(in, "package_id"));
            if (p == null) return fail(mf, "Package not found");
            String subject = s(in, "subject_id"), flag = s(in, "flag");
            boolean subscribed = holds(uid, s(p, "course_id"), s(p, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject q : list(table("questions"), "package_id", s(p, "id"), q -> q)) {
                String key = uid + ":" + s(q, "id");
                boolean c = marks.contains(key + ":completed"), r = marks.contains(key + ":review");
                if (subject != null && !subject.equals(s(q, "subject_id")) || flag != null
                        && !(flag.equals("0") && !c && !r || flag.equals("1") && c || flag.equals("2") && r)) continue;
                out.add(obj("id", s(q, "id"), "name", s(q, "name"), "subject_id", s(q, "subject_id"),
                        "is_paid", !q.get("free").getAsBoolean() && !subscribed ? "1" : "0", "is_completed", c ? "1" : "0",
                        "is_review", r ? "1" : "0", "is_feedback", feedback.containsKey(key) ? "1" : "0",
                        "pdf_file", base + "files/" + s(q, "pdf_file"), "course_name", s(q, "title"),
                        "master_package_id", s(p, "id"), "master_course_id", s(p, "course_id")));
            }
            return ok("data", out);
        }
        case "save_review": {
            String flag = s(in, "flag"), qid = s(in, "question_id");
            if (find("questions", "id", qid) == null) return fail(mf, "Question not found");
            if (!"completed".equals(flag) && !"review".equals(flag)) return fail(mf, "Unknown flag");
            String key = uid + ":" + qid + ":" + flag;
            boolean on = marks.add(key) || !marks.remove(key); // toggles
            return ok("message", (on ? "Marked " : "Unmarked ") + flag);
        }
        case "give_feedback": {
            String qid = s(in, "question_id"), text = s(in, "feedback");
            if (find("questions", "id", qid) == null) return fail(mf, "Question not found");
            if (text == null || text.isBlank()) return fail(mf, "Feedback is empty");
            feedback.put(uid + ":" + qid, text);
            return ok("message", "Thank you for your feedback");
        }
        case "cart":
            return cart(uid, in);
        case "coupons":
            return ok("data", obj("coupons", list(table("coupons"), null, null, c -> pick(c, "coupon_code", "coupon_lebel"))));
        case "save_order": {
            List<JsonObject> rows = cart(uid);
            if (rows.isEmpty()) return fail(mf, "Your cart is empty");
            int discount = discount(uid);
            LocalDate today = LocalDate.now();
            for (JsonObject row : rows) { // the discount comes off the first rows
                int price = row.get("price").getAsInt(), off = Math.min(price, discount);
                discount -= off;
                JsonObject sub = obj("id", "" + (subs.size() + 1), "customer_id", uid, "course_id", s(row, "course_id"),
                        "package_id", s(row, "package_id"),
                        "course_name", s(row, "package_name"), "subtotal", "" + price, "coupon_discount", "" + off,
                        "coupon_code", cartCoupon.getOrDefault(uid, ""), "total", "" + (price - off),
                        "ordered_on", today.format(DAY),
                        "subscription_validity", "Valid till <b>" + today.plusYears(1).format(DAY) + "</b>");
                for (String k : new String[]{"transection_id", "order_id", "name", "email", "mobile"})
                    sub.addProperty(k, Objects.toString(s(in, k), Objects.toString(s(u, k), "")));
                subs.add(sub);
            }
            carts.remove(uid);
            cartCoupon.remove(uid);
            return ok("message", "Order placed successfully");
        }
        case "subscriptions": {
            List<JsonObject> out = list(subs, "customer_id", uid, x -> {
                JsonObject sub = x.deepCopy();
                sub.addProperty("view_report", base + "invoice/" + s(sub, "id"));
                sub.addProperty("download_report", base + "receipt/" + s(sub, "id") + ".pdf");
                return sub;
            });
            return ok("message", out.isEmpty() ? "No subscriptions yet" : "Your subscriptions", "data", out);
        }
        case "notifications": {
            List<JsonObject> out = list(table("notifications"), "user_id", uid, n -> pick(n, "id", "body", "message"));
            return ok("msg", out.isEmpty() ? "No notifications for you" : "Notifications", "userdata", out);
        }
        case "delete_notification": {
            JsonObject n = find("notifications", "id", s(in, "notification_id"));
            if (n == null) return fail("msg", "Notification not found");
            table("notifications").remove(n);
            return ok("msg", "Deleted");
        }
        case "pages": {
            JsonElement page = db.getAsJsonObject("pages").get(Objects.toString(s(in, "slug"), ""));
            return page == null ? fail(mf, "Page not found") : ok("content", page);
        }
        default:
            return fail(mf, "Unknown call " + call);
        }
    }

    private JsonObject cart(String uid, JsonObject in) {
        List<JsonObject> rows = cart(uid);
        String msg;
        switch (Objects.toString(s(in, "flag"), "")) {
        case "course": case "question": { // a row for a whole course, or for one package
            boolean course = s(in, "flag").equals("course");
            JsonObject item = course ? find("courses", "id", s(in, "course_id")) : find("packages", "id", s(in, "package_id"));
            if (item == null) return fail("msg", course ? "Course not found" : "Package not found");
            String cid = course ? s(item, "id") : s(item, "course_id"), pid = course ? null : s(item, "id");
            boolean there = list(rows, "course_id", cid, r -> r).stream().anyMatch(r -> Objects.equals(pid, s(r, "package_id")));
            if (!there) rows.add(obj("temp_order_id", "" + ++rowSeq, "course_id", cid, "package_id", pid,
                    "package_name", s(item, "name"), "price", item.get("price").getAsInt()));
            msg = there ? "Already in cart" : "Added to cart";
            break;
        }
        case "cart":
            msg = "Your cart";
            break;
        case "coupon_code": {
            JsonObject c = find("coupons", "coupon_code", s(in, "coupon_code"));
            if (c == null) return fail("msg", "Invalid coupon code");
            cartCoupon.put(uid, s(c, "coupon_code"));
            msg = "Coupon applied: " + s(c, "coupon_lebel");
            break;
        }
        case "remove": {
            JsonObject row = find(rows, "temp_order_id", s(in, "temp_order_id"));
            if (row == null) return fail("msg", "Item not in cart");
            rows.remove(row);
            msg = "Removed from cart";
            break;
        }
        default:
            return fail("msg", "Unknown flag");
        }
        int sum = 0;
        List<String> names = new ArrayList<>();
        for (JsonObject r : rows) {
            sum += r.get("price").getAsInt();
            names.add(s(r, "package_name"));
        }
        return ok("msg", msg, "total", Math.max(0, sum - discount(uid)), "package_name", String.join(", ", names), "userdata",
                list(rows, null, null, r -> obj("temp_order_id", s(r, "temp_order_id"), "flag", "remove",
                        "package_name", s(r, "package_name"), "price", s(r, "price"))));
    }

    private int discount(String uid) {
        JsonObject coupon = find("coupons", "coupon_code", cartCoupon.get(uid));
        return coupon == null ? 0 : coupon.get("discount").getAsInt();
    }

    private List<JsonObject> cart(String uid) { return carts.computeIfAbsent(uid, k -> new ArrayList<>()); }

    /** Whether the user bought the whole course, or (given a package) that package of it. */
    private boolean holds(String uid, String courseId, String packageId) {
        return subs.stream().anyMatch(x -> uid.equals(s(x, "customer_id")) && courseId.equals(s(x, "course_id"))
                && (s(x, "package_id") == null || s(x, "package_id").equals(packageId)));
    }

    /** The user with the email whose mobile is the phone's last 10 digits. */
    private JsonObject byEmailPhone(JsonObject in) {
        String phone = Objects.toString(s(in, "phone"), "");
        JsonObject u = phone.length() < 10 ? null : find("users", "mobile", phone.substring(phone.length() - 10));
        return u != null && s(u, "email").equalsIgnoreCase(s(in, "email")) ? u : null;
    }

    private JsonArray table(String name) { return db.getAsJsonArray(name); }

    private JsonObject find(String table, String key, String value) { return find(table(table), key, value); }

    private static JsonObject find(Iterable<? extends JsonElement> rows, String key, String value) {
        for (JsonElement e : rows) if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** The rows whose key equals value (all rows when key is null), each mapped. */
    private static List<JsonObject> list(Iterable<? extends JsonElement> rows, String key, String value, UnaryOperator<JsonObject> map) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows)
            if (key == null || Objects.equals(value, s(e.getAsJsonObject(), key))) out.add(map.apply(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject withUrl(JsonObject o, String base) {
        o.addProperty("image", base + "files/" + s(o, "image"));
        return o;
    }

    /** Copies the named keys, every value as a string. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k));
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = obj("status", 1);
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static JsonObject fail(String field, String message) { return obj("status", 0, field, message); }

    private static String invoice(JsonObject sub) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Invoice</title></head><body><h2>Invoice #");
        html.append(s(sub, "id")).append("</h2><table>");
        for (String k : new String[]{"ordered_on", "name", "email", "mobile", "course_name", "transection_id", "order_id", "subtotal", "coupon_code", "coupon_discount", "total"})
            html.append("<tr><th>").append(k.replace('_', ' ')).append("</th><td>").append(s(sub, k).replace("&", "&amp;").replace("<", "&lt;")).append("</td></tr>");
        return html.append("</table><p>").append(s(sub, "subscription_validity")).append("</p></body></html>").toString();
    }

    /** A one-page PDF receipt of the subscription's own fields, one line each, with its byte offsets computed. */
    private static byte[] receipt(JsonObject sub) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 18 TL (Receipt #" + s(sub, "id") + ") Tj");
        String[] labels = {"Date", "Name", "Course", "Transaction ID", "Subtotal", "Coupon", "Discount", "Total", "Validity"};
        String[] keys = {"ordered_on", "name", "course_name", "transection_id", "subtotal", "coupon_code", "coupon_discount",
                "total", "subscription_validity"};
        for (int i = 0; i < keys.length; i++) {
            String line = labels[i] + ": " + s(sub, keys[i]).replaceAll("<[^>]*>", "");
            text.append(" T* (").append(line.replaceAll("[\\\\()]", "\\\\$0").replaceAll("[^\\x20-\\xff]", "?")).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) { // one byte a character, so lengths are byte offsets
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n").append(xref).append("trailer\n<< /Size ")
                .append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(ISO_8859_1);
    }
}

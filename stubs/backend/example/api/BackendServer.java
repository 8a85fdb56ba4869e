/*
 * Stand-in for the app's backend (http://api.example/...), which cannot be had here: a small HTTP
 * server on 127.0.0.1 that keeps its state in memory, loaded from a seed JSON file (orders by id,
 * coupons by code, announcements, which driver read which announcement, uploaded work photos), and
 * answers each call from that state. The app reaches it through the JVM's proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=the port), so the URLs in the app stay as written.
 * Start it alone with: BackendServer <port> <seed file>.
 */
package example.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final List<String> WORK_PICS = Arrays.asList("head_pic", "idcard_front",
            "idcard_back", "drivercard_front", "drivercard_back");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final JSONObject state;
    private final HttpServer server;
    private int nextRouteId = 1;

    public BackendServer(int port, String seedFile) throws IOException {
        state = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        for (String key : new String[]{"orders", "coupons", "reads", "work_pics"}) {
            if (state.getJSONObject(key) == null) {
                state.put(key, new JSONObject());
            }
        }
        if (state.getJSONArray("announcements") == null) {
            state.put("announcements", new JSONArray());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("backend stand-in on 127.0.0.1:" + backend.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The whole state, to see what the calls changed.
     */
    public JSONObject state() {
        return state;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form, files);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        JSONObject reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath().substring(1), form, files);
        }
        byte[] out = (reply == null ? "{}" : reply.toJSONString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String path, Map<String, String> form, Map<String, byte[]> files) {
        switch (path) {
            case "customersv3/endOrder": {
                JSONObject order = order(form, "6");
                if (order.containsKey("result")) {
                    return order;
                }
                order.put("status", "7");
                for (String key : new String[]{"driver_route_id", "distance", "driver_time", "subtotal",
                        "driving_charge", "waiting_time", "waiting_charge", "end_address", "end_latitude",
                        "end_longitude", "parking_charge", "road_toll_charge", "remote_charge"}) {
                    order.put(key, form.get(key));
                }
                return ok();
            }
            case "customersv1/submitOrder": {
                JSONObject order = order(form, "7");
                if (order.containsKey("result")) {
                    return order;
                }
                order.put("status", "8");
                JSONObject submitted = new JSONObject();
                submitted.putAll(form);
                order.put("submission", submitted);
                return ok();
            }
            case "customersv1/start_on_site_waiting":
                return move(form, "5", "2");
            case "orders/driver_cancel_order":
                return move(form, "3", "2", "5");
            case "customersv2/driver_exchange_order": {
                JSONObject reply = move(form, "1", "2", "5");
                if ("1".equals(reply.get("result"))) {
                    state.getJSONObject("orders").getJSONObject(form.get("order_id")).remove("driver_id");
                }
                return reply;
            }
            case "customersv1/start_order": {
                JSONObject reply = move(form, "6", "2", "5");
                if ("1".equals(reply.get("result"))) {
                    String routeId = "route" + nextRouteId++;
                    state.getJSONObject("orders").getJSONObject(form.get("order_id")).put("driver_route_id", routeId);
                    reply.put("driver_route_id", routeId);
                }
                return reply;
            }
            case "drivers/verify_coupon": {
                JSONObject coupon = state.getJSONObject("coupons").getJSONObject(String.valueOf(form.get("coupon_code")));
                JSONObject reply = new JSONObject();
                reply.put("result", "0");
                if (coupon == null || !coupon.getString("secret").equals(form.get("coupon_secret"))) {
                    reply.put("message", "代金卡卡号或密码错误");
                } else if (coupon.containsKey("used_for")) {
                    reply.put("message", "代金卡已使用");
                } else {
                    coupon.put("used_for", form.get("order_no"));
                    reply.put("result", "1");
                    reply.put("credits", coupon.getString("credits"));
                }
                return reply;
            }
            case "customersv2/list_all_mobile": {
                JSONArray data = new JSONArray();
                for (Object item : state.getJSONArray("announcements")) {
                    JSONObject announcement = (JSONObject) ((JSONObject) item).clone();
                    announcement.put("is_readed", readers(announcement.getString("id")).contains(form.get("driver_id")) ? "1" : "0");
                    data.add(announcement);
                }
                JSONObject reply = ok();
                reply.put("data", data);
                return reply;
            }
            case "customersv2/read_annoucement": {
                String id = String.valueOf(form.get("annoucement_id"));
                for (Object item : state.getJSONArray("announcements")) {
                    if (id.equals(((JSONObject) item).getString("id"))) {
                        if (!readers(id).contains(form.get("driver_id"))) {
                            readers(id).add(form.get("driver_id"));
                        }
                        return JSON.parseObject("{\"result\":\"pass\"}");
                    }
                }
                return fail("公告不存在");
            }
            case "drivers/upload_work_pic": {
                JSONObject sizes = new JSONObject();
                for (String name : WORK_PICS) {
                    byte[] file = files.get(name);
                    if (file == null || file.length == 0) {
                        return fail("缺少照片 " + name);
                    }
                    sizes.put(name, file.length);
                }
                state.getJSONObject("work_pics").put(String.valueOf(form.get("driver_id")), sizes);
                return ok();
            }
            default:
                return null;
        }
    }

    /**
     * The posted order when its status is the one given, else a failure reply with the reason.
     */
    private JSONObject order(Map<String, String> form, String... statuses) {
        JSONObject order = state.getJSONObject("orders").getJSONObject(String.valueOf(form.get("order_id")));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!Arrays.asList(statuses).contains(order.getString("status"))) {
            return fail("订单状态为" + order.getString("status") + "，不能进行此操作");
        }
        return order;
    }

    private JSONObject move(Map<String, String> form, String to, String... from) {
        JSONObject order = order(form, from);
        if (order.containsKey("result")) {
            return order;
        }
        order.put("status", to);
        return ok();
    }

    private JSONArray readers(String announcementId) {
        JSONObject reads = state.getJSONObject("reads");
        if (reads.getJSONArray(announcementId) == null) {
            reads.put(announcementId, new JSONArray());
        }
        return reads.getJSONArray(announcementId);
    }

    private static JSONObject ok() {
        JSONObject reply = new JSONObject();
        reply.put("result", "1");
        return reply;
    }

    private static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject();
        reply.put("result", "0");
        reply.put("msg", msg);
        return reply;
    }

    /**
     * Splits a multipart/form-data body into its fields and files. ISO-8859-1 keeps every byte as
     * one char, so file contents pass through unchanged.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form,
                                       Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (!name.find() || part.length() < headerEnd + 6) {
                continue;
            }
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, headerEnd).contains("filename=")) {
                files.put(name.group(1), content);
            } else {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}

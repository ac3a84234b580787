/*
 * Part of the stand-in for the HISM app's backend server: the calls after login (home, tasks,
 * notices, messages, plots, sign-in and tracks, 两违 check records, info gathering, feedback,
 * uploads, contacts and friends, profile), the static files and the plain web pages the app opens.
 * What the app posts is kept in memory and returned by the matching list, detail and count calls.
 */
package com.nordatec.mnr.hism.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.nordatec.mnr.hism.server.StandInServer.Call;
import static com.nordatec.mnr.hism.server.StandInServer.Reply;
import static com.nordatec.mnr.hism.server.StandInServer.array;
import static com.nordatec.mnr.hism.server.StandInServer.fail;
import static com.nordatec.mnr.hism.server.StandInServer.field;
import static com.nordatec.mnr.hism.server.StandInServer.filter;
import static com.nordatec.mnr.hism.server.StandInServer.jsonArray;
import static com.nordatec.mnr.hism.server.StandInServer.ok;
import static com.nordatec.mnr.hism.server.StandInServer.page;
import static com.nordatec.mnr.hism.server.StandInServer.search;
import static com.nordatec.mnr.hism.server.StandInServer.sortDesc;
import static com.nordatec.mnr.hism.server.StandInServer.str;

final class AppRoutes {

    private final StandInServer server;
    /** user id → the traffic count of that user's last report */
    private final Map<String, Long> deviceFlows = new java.util.concurrent.ConcurrentHashMap<>();

    AppRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        registerPages();
        registerHome();
        registerMessages();
        registerPlots();
        registerSignIn();
        registerChecks();
        registerInfoGather();
        registerUploadsAndFeedback();
        registerMailList();
        registerMy();
    }

    // ---------------------------------------------------------------- pages, static files, tiles

    private void registerPages() {
        server.open("*", "/api/appVersion", call -> {
            JsonObject result = new JsonObject();
            JsonObject version = server.seed.getAsJsonObject("settings").getAsJsonObject("appVersion").deepCopy();
            version.addProperty("filePath", "http://" + call.headers.get("host") + str(version, "filePath"));
            result.add("data", version);
            return result;
        });
        for (String prefix : new String[]{"/CCMobile/**", "/WF/**", "/cockpit/**", "/collectionCockpit/**"}) {
            server.open("*", prefix, this::webPage);
        }
        server.open("GET", "/static/**", this::staticFile);
        server.open("GET", "/tiles/**", call -> png(call.path.hashCode(), 256));
    }

    /** A plain page standing in for the workflow/statistics web pages. */
    private Object webPage(Call call) {
        StringBuilder rows = new StringBuilder();
        for (Map.Entry<String, String> entry : call.query.entrySet()) {
            rows.append("<tr><td>").append(escape(entry.getKey())).append("</td><td>").append(escape(entry.getValue())).append("</td></tr>");
        }
        String who = call.user == null ? "未登录" : str(call.user, "name");
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(call.path) + "</title></head><body>"
                + "<h3>" + escape(call.path) + "</h3><p>当前用户：" + escape(who) + "</p><table>" + rows + "</table>"
                + "<script>function done(){if(window.WebViewJavascriptBridge){WebViewJavascriptBridge.callHandler('submitFromWeb',"
                + "JSON.stringify({methodName:'saveNodeSuccess',WorkID:'" + escape(String.valueOf(call.q("WorkID"))) + "'}),function(){});}}</script>"
                + "<button onclick=\"done()\">保存</button></body></html>");
    }

    private Object staticFile(Call call) {
        String path = StandInServer.decode(call.path);
        byte[] data = server.files.get(path);
        if (data != null) {
            return new Reply(200, server.fileTypes.getOrDefault(path, "application/octet-stream"), data);
        }
        JsonObject seeded = server.seed.getAsJsonObject("files");
        if (seeded != null && seeded.has(path)) {
            return new Reply(200, "text/plain; charset=utf-8", seeded.get(path).getAsString().getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/static/image/appModule")) {
            return webPage(call);
        }
        // icons, avatars and module images named by the seed data: a plain one-colour picture
        for (JsonElement icon : array(server.seed, "plottingIcons")) {
            if (path.equals(str(icon.getAsJsonObject(), "path"))) {
                return png(Color.decode(str(icon.getAsJsonObject(), "color")).getRGB(), 48);
            }
        }
        if (path.startsWith("/static/icon/") || path.startsWith("/static/avatar/")) {
            return png(path.hashCode(), 48);
        }
        return Reply.json(404, fail("文件不存在"));
    }

    static Reply png(int rgb, int size) {
        try {
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    image.setRGB(x, y, rgb & 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- home

    private void registerHome() {
        server.route("GET", "/api/yhqx", call -> {
            JsonArray roles = new JsonArray();
            for (JsonElement role : array(call.user, "roles")) {
                String name = str(role.getAsJsonObject(), "name");
                JsonObject item = new JsonObject();
                // the level names LwHomeFragment compares, for the 两违 roles (省级/市县管理组/市县核查组)
                item.addProperty("name", name.contains("省级") ? "省级用户" : name.contains("市县管理组") ? "市县管理员" : name.contains("市县核查组") ? "市县核查员" : name);
                roles.add(item);
            }
            return ok(roles);
        });
        server.route("GET", "/api/taskList", call -> {
            List<JsonObject> tasks = search(filter(server.table("tasks"), call, "ssmk"), call.q("taskName"));
            JsonArray districts = array(server.seed, "districts");
            String userDistrict = str(call.user, "userDistrictId");
            List<JsonObject> counted = new ArrayList<>();
            for (JsonObject task : tasks) {
                // the tasks of the token user's district: set for it, for a district above it or below it
                if (MoreRoutes.districtPath(districts, str(task, "districtId")).contains(userDistrict)
                        || MoreRoutes.districtPath(districts, userDistrict).contains(str(task, "districtId"))) {
                    counted.add(withCounts(task));
                }
            }
            return ok(page(counted, call.qInt("page", 0), call.qInt("size", 10)));
        });
        server.route("GET", "/api/homeTaskList", call -> {
            JsonArray result = new JsonArray();
            for (JsonObject task : server.table("tasks")) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "no", "taskName", "taskType"}) {
                    item.addProperty(key, str(task, key));
                }
                result.add(item);
            }
            return ok(result);
        });
        server.route("GET", "/api/homeStatistics", this::homeStatistics);
        server.route("GET", "/api/noticeList", call ->
                page(sortDesc(server.table("notices"), "updateTime"), call.qInt("page", 0), call.qInt("size", 10)));
        server.route("GET", "/api/checkAddressList", call -> ok(districtTree(call.user)));
        server.route("GET", "/api/districtsTreeByUser", call -> ok(districtTree(call.user)));
        server.route("POST", "/api/uploadRid", call -> {
            JsonObject body = call.jsonObject();
            synchronized (call.user) {
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    if (!entry.getKey().equals("id")) {
                        call.user.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            return ok(null);
        });
        server.route("POST", "/api/flowUp", call -> {
            JsonObject body = call.jsonObject();
            body.addProperty("id", server.nextId());
            body.addProperty("userId", call.userId());
            body.addProperty("createTime", System.currentTimeMillis());
            // flow is "total,wifi" in bytes, as the traffic list reads it; the app sends the device's count since it
            // started (-1 + -1 if it can't count: no traffic), so a user's record of the day holds the growth since each
            // previous report, or the whole count when it is lower (the device restarted), summed
            long count = Math.max(0, Long.parseLong(str(body, "flow").split(",")[0]));
            Long previous = deviceFlows.put(call.userId(), count);
            long used = previous == null || count < previous ? count : count - previous;
            List<JsonObject> records = server.table("trafficRecords");
            synchronized (records) {
                JsonObject today = null;
                for (JsonObject record : records) {
                    if (String.valueOf(call.userId()).equals(str(record, "userId")) && day(body).equals(day(record))) {
                        today = record;
                    }
                }
                if (today == null) {
                    today = body;
                    records.add(body);
                } else {
                    used += today.get("flowNum").getAsLong();
                }
                today.addProperty("flow", String.valueOf(used));
                today.addProperty("flowNum", used);
            }
            return ok("上报成功", null);
        });
        server.route("GET", "/api/queryMyTodoList", call -> {
            JsonObject result = new JsonObject();
            List<JsonObject> todo = filter(server.table("flows"), call, "workId");
            result.addProperty("totalElements", todo.size());
            return ok(result);
        });
        server.route("GET", "/api/recordLocation", call -> {
            JsonObject record = new JsonObject();
            record.addProperty("id", server.nextId());
            record.addProperty("userId", call.userId());
            record.addProperty("time", System.currentTimeMillis());
            server.table("locationRecords").add(record);
            return ok(null);
        });
        server.route("POST", "/api/zbzh", call -> {
            JsonObject body = call.jsonObject();
            String wkId = String.valueOf(str(body, "wkId"));
            if (wkId.matches("EPSG:454[5-9]")) {
                // CGCS2000 3-degree Gauss-Kruger zones with central meridians 108..120 E, no zone prefix
                double centralMeridian = 108 + 3 * (Integer.parseInt(wkId.substring(5)) - 4545);
                JsonArray converted = new JsonArray();
                for (JsonElement wkt : array(body, "wktList")) {
                    java.util.regex.Matcher pair = java.util.regex.Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s+(-?\\d+(?:\\.\\d+)?)").matcher(wkt.getAsString());
                    StringBuffer lonLat = new StringBuffer();
                    while (pair.find()) {
                        double[] point = gaussKrugerToLonLat(Double.parseDouble(pair.group(1)), Double.parseDouble(pair.group(2)), centralMeridian);
                        pair.appendReplacement(lonLat, Math.round(point[0] * 1e7) / 1e7 + " " + Math.round(point[1] * 1e7) / 1e7);
                    }
                    pair.appendTail(lonLat);
                    converted.add(lonLat.toString());
                }
                return ok(converted);
            }
            if (!wkId.endsWith("4326") && !wkId.endsWith("4490")) {
                return fail("不支持的坐标系：" + wkId);
            }
            // EPSG:4326 and EPSG:4490 (CGCS2000) coordinates are taken as the same lon/lat
            return ok(array(body, "wktList"));
        });
        server.route("GET", "/api/templateDownload", call ->
                ok(page(server.table("templates"), call.qInt("page", 0), call.qInt("size", 10))));
    }

    /**
     * Inverse transverse Mercator (scale 1, false easting 500000 m) on the CGCS2000 ellipsoid:
     * easting/northing in metres to {lon, lat} in degrees.
     */
    static double[] gaussKrugerToLonLat(double easting, double northing, double centralMeridian) {
        double a = 6378137.0;
        double f = 1 / 298.257222101;
        double e2 = f * (2 - f);
        double ep2 = e2 / (1 - e2);
        double mu = northing / (a * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256));
        double e1 = (1 - Math.sqrt(1 - e2)) / (1 + Math.sqrt(1 - e2));
        double phi1 = mu + (3 * e1 / 2 - 27 * Math.pow(e1, 3) / 32) * Math.sin(2 * mu)
                + (21 * e1 * e1 / 16 - 55 * Math.pow(e1, 4) / 32) * Math.sin(4 * mu)
                + 151 * Math.pow(e1, 3) / 96 * Math.sin(6 * mu) + 1097 * Math.pow(e1, 4) / 512 * Math.sin(8 * mu);
        double sin = Math.sin(phi1);
        double c1 = ep2 * Math.cos(phi1) * Math.cos(phi1);
        double t1 = Math.tan(phi1) * Math.tan(phi1);
        double n1 = a / Math.sqrt(1 - e2 * sin * sin);
        double r1 = a * (1 - e2) / Math.pow(1 - e2 * sin * sin, 1.5);
        double d = (easting - 500000) / n1;
        double lat = phi1 - n1 * Math.tan(phi1) / r1 * (d * d / 2 - (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * Math.pow(d, 4) / 24
                + (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * Math.pow(d, 6) / 720);
        double lon = (d - (1 + 2 * t1 + c1) * Math.pow(d, 3) / 6
                + (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * Math.pow(d, 5) / 120) / Math.cos(phi1);
        return new double[]{centralMeridian + Math.toDegrees(lon), Math.toDegrees(lat)};
    }

    private JsonObject withCounts(JsonObject task) {
        JsonObject copy = task.deepCopy();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        int total = 0;
        int todayCount = 0;
        int wait = 0;
        for (String table : new String[]{"checkRecords", "gatherRecords", "flows"}) {
            for (JsonObject record : snapshot(server.table(table))) {
                if (str(task, "id").equals(field(record, "taskId")) || str(task, "id").equals(field(record, "task"))) {
                    total++;
                    if (today.equals(day(record))) {
                        todayCount++;
                    }
                    if (!"1".equals(field(record, "clshstatus"))) {
                        wait++;
                    }
                }
            }
        }
        if ("1".equals(str(task, "taskType"))) {
            // a 卫片核查 task waits on its spots without a check record, as its 待核查 tab lists them
            wait = 0;
            for (JsonObject spot : snapshot(server.table("spots"))) {
                if (str(task, "id").equals(field(spot, "taskId")) && MoreRoutes.checkRecord(server, spot) == null) {
                    wait++;
                }
            }
        }
        copy.addProperty("cumulative", String.valueOf(total));
        copy.addProperty("today", String.valueOf(todayCount));
        copy.addProperty("wait", String.valueOf(wait));
        return copy;
    }

    private Object homeStatistics(Call call) {
        int totalTask = server.table("tasks").size();
        int totalEvent = server.table("flows").size() + server.table("checkRecords").size();
        int doneEvent = 0;
        for (JsonObject record : snapshot(server.table("checkRecords"))) {
            if ("1".equals(field(record, "clshstatus"))) {
                doneEvent++;
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("totalTaskCount", String.valueOf(totalTask));
        vo.addProperty("doneTaskCount", "0");
        vo.addProperty("totalEventCount", String.valueOf(totalEvent));
        vo.addProperty("doneEventCount", String.valueOf(doneEvent));
        vo.addProperty("generEmpWorksCount", String.valueOf(server.table("flows").size()));
        vo.add("overtimeList", new JsonArray());
        return ok(vo);
    }

    /** AddressResponseVo {content:[district tree]} under the user's district. */
    private JsonObject districtTree(JsonObject user) {
        String districtId = str(user, "userSSSXId");
        JsonArray content = new JsonArray();
        JsonObject found = findDistrict(array(server.seed, "districts"), districtId);
        if (found == null || "460000".equals(districtId)) {
            content = array(server.seed, "districts").deepCopy();
        } else {
            content.add(found.deepCopy());
        }
        JsonObject vo = new JsonObject();
        vo.add("content", content);
        return vo;
    }

    JsonObject findDistrict(JsonArray districts, String id) {
        for (JsonElement element : districts) {
            JsonObject district = element.getAsJsonObject();
            if (String.valueOf(id).equals(str(district, "id"))) {
                return district;
            }
            JsonObject found = findDistrict(array(district, "children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- messages

    private void registerMessages() {
        server.route("GET", "/api/messageNum", call -> {
            int unread = 0;
            for (JsonObject message : mine(server.table("messages"), call)) {
                if (!"1".equals(str(message, "isReaded"))) {
                    unread++;
                }
            }
            return ok(String.valueOf(unread));
        });
        server.route("GET", "/api/messageList", call -> messagePage(call, call.q("msgTypes")));
        server.route("GET", "/api/shareList", call -> messagePage(call, call.q("typeId")));
        server.route("POST", "/api/messageStateChange", call -> {
            // one message {id, isReaded} (push/deep link), the selected ones {ids: "1,2", isReaded},
            // or all of the caller's messages {isOneKeyRead: "1", isReaded}
            JsonObject body = call.jsonObject();
            String isReaded = str(body, "isReaded") == null ? "1" : str(body, "isReaded");
            List<JsonObject> changed = new ArrayList<>();
            if ("1".equals(str(body, "isOneKeyRead"))) {
                changed.addAll(mine(server.table("messages"), call));
            } else {
                String ids = str(body, "ids") != null && !str(body, "ids").isEmpty() ? str(body, "ids") : str(body, "id");
                for (String id : String.valueOf(ids).split(",")) {
                    JsonObject message = byId(server.table("messages"), id.trim());
                    if (message != null) {
                        changed.add(message);
                    }
                }
            }
            if (changed.isEmpty()) {
                return fail("消息不存在");
            }
            for (JsonObject message : changed) {
                message.addProperty("isReaded", isReaded);
            }
            return ok(null);
        });
        server.route("DELETE", "/api/deleteMessage", call -> {
            int removed = 0;
            for (String id : String.valueOf(call.q("ids")).split(",")) {
                JsonObject message = byId(server.table("messages"), id.trim());
                if (message != null && String.valueOf(call.userId()).equals(str(message, "receiveUserId"))) {
                    server.table("messages").remove(message);
                    removed++;
                }
            }
            return removed > 0 ? ok("删除成功", null) : fail("消息不存在");
        });
        server.route("POST", "/api/tSUserMessage", call -> {
            JsonObject body = call.jsonObject();
            JsonObject content = body.has("content") && body.get("content").isJsonObject() ? body.getAsJsonObject("content") : new JsonObject();
            JsonObject payload = new JsonObject();
            payload.addProperty("position", String.valueOf(content.get("position")));
            payload.addProperty("info", str(call.user, "name") + "分享了位置");
            sendMessage(str(body, "receiveUserId"), 3954, "位置分享", payload, call.user);
            return ok("分享成功", null);
        });
    }

    private JsonObject messagePage(Call call, String types) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject message : mine(server.table("messages"), call)) {
            if (call.q("isReaded") != null && !call.q("isReaded").equals(str(message, "isReaded"))) {
                continue;
            }
            if (types != null && !("," + types + ",").contains("," + str(message, "typeId") + ",")) {
                continue;
            }
            result.add(message);
        }
        JsonObject page = page(sortDesc(result, "createTime"), call.qInt("page", 0), call.qInt("size", 10));
        page.add("total", page.get("totalElements"));
        return ok(page);
    }

    void sendMessage(String receiveUserId, int typeId, String title, JsonObject payload, JsonObject sender) {
        JsonObject message = new JsonObject();
        message.addProperty("id", server.nextId());
        message.addProperty("typeId", typeId);
        message.addProperty("title", title);
        message.addProperty("content", payload.toString());
        message.addProperty("createTime", System.currentTimeMillis());
        message.addProperty("isReaded", "0");
        message.addProperty("receiveUserId", receiveUserId);
        message.addProperty("sendUserId", sender == null ? null : str(sender, "id"));
        server.table("messages").add(message);
        StandInServer.log("message " + typeId + " to user " + receiveUserId + ": " + title);
    }

    // ---------------------------------------------------------------- plots

    private void registerPlots() {
        server.route("GET", "/api/plotting", call -> {
            List<JsonObject> plots = new ArrayList<>();
            String start = call.q("startDate");
            String end = call.q("endDate");
            for (JsonObject plot : filter(server.table("plots"), call, "poltType", "dataSource", "graphicsType")) {
                if (!String.valueOf(call.userId()).equals(str(plot, "createUserId")) || plot.has("shareCopy")) {
                    continue;
                }
                String day = day(plot);
                if ((start != null && day.compareTo(start) < 0) || (end != null && day.compareTo(end) > 0)) {
                    continue;
                }
                if (call.q("keyWord") != null && !String.valueOf(str(plot, "name")).contains(call.q("keyWord"))) {
                    continue;
                }
                plots.add(plot);
            }
            return ok(page(sortDesc(plots, "createTime"), call.qInt("page", 0), call.qInt("size", 10)));
        });
        server.route("GET", "/api/plotting/{id}", call -> {
            JsonObject plot = byId(server.table("plots"), call.p("id"));
            return plot == null ? fail("标绘不存在") : ok(plot);
        });
        server.route("POST", "/api/plotting", call -> ok("保存成功", savePlot(call, call.jsonObject())));
        server.route("POST", "/api/tBPoltShare", call -> ok("提交成功", savePlot(call, call.jsonObject())));
        server.route("PUT", "/api/plotting", call -> {
            JsonObject body = call.jsonObject();
            JsonObject plot = byId(server.table("plots"), str(body, "id"));
            if (plot == null) {
                return fail("标绘不存在");
            }
            merge(plot, body);
            plot.addProperty("updateTime", System.currentTimeMillis());
            plot.addProperty("updateUserId", call.userId());
            return ok("修改成功", null);
        });
        server.route("DELETE", "/api/plotting/{id}", call -> {
            JsonObject plot = byId(server.table("plots"), call.p("id"));
            if (plot == null) {
                return fail("标绘不存在");
            }
            server.table("plots").remove(plot);
            return ok("删除成功", null);
        });
        server.route("POST", "/api/createBatchPolts", call -> {
            // the counts travel as strings (MapPresenter.createBatchPolts reads them so); a plot without a shape fails
            JsonArray saved = new JsonArray();
            int total = 0;
            for (JsonElement element : call.json().getAsJsonArray()) {
                total++;
                String graphics = str(element.getAsJsonObject(), "graphics");
                if (graphics != null && !graphics.trim().isEmpty()) {
                    saved.add(savePlot(call, element.getAsJsonObject()));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalSize", String.valueOf(total));
            result.addProperty("successSize", String.valueOf(saved.size()));
            result.addProperty("failSize", String.valueOf(total - saved.size()));
            result.add("successList", saved);
            return ok(result);
        });
        server.route("GET", "/api/poltSerialNumberByUser", call -> {
            int count = 0;
            for (JsonObject plot : snapshot(server.table("plots"))) {
                if (String.valueOf(call.userId()).equals(str(plot, "createUserId"))) {
                    count++;
                }
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("serialNumber", "BH" + call.userId() + "-" + String.format(Locale.ROOT, "%04d", count + 1));
            return ok(vo);
        });
        server.route("POST", "/api/sharePlotting", call -> {
            JsonObject body = call.jsonObject();
            JsonObject plot = byId(server.table("plots"), str(body, "id"));
            if (plot == null) {
                // a plot not kept yet is kept as a shared copy, outside the sender's own list
                plot = savePlot(call, body);
                plot.addProperty("shareCopy", true);
            }
            JsonObject payload = new JsonObject();
            payload.addProperty("id", plot.get("id").getAsLong());
            payload.addProperty("shareUser", str(call.user, "name"));
            for (String receiver : String.valueOf(str(body, "acceptUserId")).split(",")) {
                sendMessage(receiver.trim(), 3960, str(call.user, "name") + "分享了标绘：" + str(plot, "name"), payload, call.user);
            }
            return ok("分享成功", null);
        });
    }

    private JsonObject savePlot(Call call, JsonObject body) {
        JsonObject plot = body.deepCopy();
        plot.addProperty("id", server.nextId());
        plot.addProperty("createUserId", call.userId());
        plot.addProperty("createUserName", str(call.user, "name"));
        plot.addProperty("createTime", System.currentTimeMillis());
        server.table("plots").add(plot);
        return plot;
    }

    // ---------------------------------------------------------------- sign-in and tracks

    private void registerSignIn() {
        server.route("POST", "/api/signIn", call -> {
            JsonObject sign = call.jsonObject();
            // a new sign-in carries no time (0): it is signed at the server's time
            if (!sign.has("signTime") || "0".equals(str(sign, "signTime"))) {
                sign.addProperty("signTime", System.currentTimeMillis());
            }
            sign.addProperty("id", server.nextId());
            sign.addProperty("userId", call.userId());
            server.table("signIns").add(sign);
            return sign;
        });
        server.route("GET", "/api/signInList", call -> {
            List<JsonObject> signs = new ArrayList<>();
            for (JsonObject sign : mine(server.table("signIns"), call, "userId")) {
                // time is a day (yyyy-MM-dd) or, for the calendar's marks, a month (yyyy-MM)
                if (call.q("time") == null || day(sign, "signTime").startsWith(call.q("time"))) {
                    signs.add(sign);
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("content", jsonArray(sortDesc(signs, "signTime")));
            return ok(vo);
        });
        server.route("POST", "/api/tSTrack", call -> {
            JsonObject body = call.jsonObject();
            body.addProperty("id", server.nextId());
            body.addProperty("userId", call.userId());
            body.addProperty("createTime", System.currentTimeMillis());
            server.table("tracks").add(body);
            return ok(null);
        });
        server.route("GET", "/api/queryTrack", call -> {
            StringBuilder line = new StringBuilder();
            for (JsonObject track : mine(server.table("tracks"), call, "userId")) {
                if (call.q("time") != null && !call.q("time").equals(day(track))) {
                    continue;
                }
                for (JsonElement point : new JsonParser().parse(String.valueOf(str(track, "track"))).getAsJsonArray()) {
                    JsonArray xy = point.getAsJsonArray();
                    line.append(line.length() == 0 ? "" : ", ").append(xy.get(0).getAsString()).append(' ').append(xy.get(1).getAsString());
                }
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("content", line.length() == 0 ? "" : "LINESTRING (" + line + ")");
            return ok(vo);
        });
    }

    // ---------------------------------------------------------------- 两违 check records

    private void registerChecks() {
        server.route("POST", "/api/checkInfoSubmit", call -> {
            JsonObject record = saveByKey("checkRecords", call, call.jsonObject(), "tbbh", "sssx");
            record.addProperty("clshstatus", "1");
            markChecked(record);
            return ok("提交成功", null);
        });
        server.route("POST", "/api/saveWfjzzzZcByGidInterior", call -> {
            JsonObject record = saveByKey("checkRecords", call, call.jsonObject(), "tbbh", "sssx");
            if (!record.has("clshstatus")) {
                record.addProperty("clshstatus", "0");
            }
            markChecked(record);
            return ok("保存成功", null);
        });
        server.route("GET", "/api/checkList", call -> {
            List<JsonObject> records = filter(checkRows(), call, "clshstatus", "nfqs", "tbbh", "sssx", "ssxzcode", "ssxzccode");
            // only the rows inside the checker's district
            JsonArray area = new JsonArray();
            area.add(findDistrict(array(server.seed, "districts"), str(call.user, "userDistrictId")));
            records.removeIf(record -> findDistrict(area, field(record, "sssx")) == null);
            return page(sortDesc(records, "updatetime"), call.qInt("page", 0), call.qInt("size", 10));
        });
        StandInServer.Handler recordByTbbh = call -> {
            List<JsonObject> records = filter(checkRows(), call, "tbbh", "sssx");
            return records.isEmpty() ? fail("未找到核查信息") : ok(records.get(0));
        };
        server.route("GET", "/api/getGhdcWfjzzzZcByTbbhInterior", recordByTbbh);
        server.route("GET", "/api/getSuspectedZcByGidInterior", recordByTbbh);
        server.route("GET", "/api/checkPhoto", call -> ok(jsonArray(filter(server.table("checkPhotos"), call, "tbbh"))));
        server.route("GET", "/api/getWfjzzzMaterialByTbbh", call -> ok(jsonArray(filter(server.table("checkPhotos"), call, "tbbh"))));
        server.route("POST", "/api/upPicNew", call -> ok(savePhotos(call, "checkPhotos", 4)));
        server.route("POST", "/api/appUploadClueAtt", call -> ok(savePhotos(call, "cluePhotos", 9)));
        server.route("GET", "/api/queryClueMaterialByTbbh", call -> ok(jsonArray(filter(server.table("cluePhotos"), call, "tbbh", "workid"))));
        server.route("GET", "/api/queryNfqs", call -> {
            JsonArray result = new JsonArray();
            for (JsonElement option : array(server.seed.getAsJsonObject("ghdcWfjzzzZd"), "GHDC_WFJZZZ_ZD_NFQS")) {
                result.add(str(option.getAsJsonObject(), "value"));
            }
            return ok(result);
        });
        server.route("GET", "/api/querySSXZC", call -> {
            JsonObject district = findDistrict(array(server.seed, "districts"), call.q("ssxzCode"));
            JsonArray result = new JsonArray();
            for (JsonElement child : array(district, "children")) {
                JsonObject option = new JsonObject();
                option.addProperty("id", str(child.getAsJsonObject(), "id"));
                option.addProperty("label", str(child.getAsJsonObject(), "name"));
                option.addProperty("value", str(child.getAsJsonObject(), "id"));
                result.add(option);
            }
            return ok(result);
        });
        server.route("GET", "/api/queryYSTBXX", call -> {
            List<JsonObject> spots = filter(server.table("spots"), call, "NFQS", "SFHC", "TBBH", "SSSX");
            // only the spots inside the checker's district, as in /api/checkList
            JsonArray area = new JsonArray();
            area.add(findDistrict(array(server.seed, "districts"), str(call.user, "userDistrictId")));
            spots.removeIf(spot -> findDistrict(area, field(spot, "sssx")) == null);
            return ok(page(spots, call.qInt("page", 0), call.qInt("size", 10)));
        });
        server.route("GET", "/api/queryYstbGraphic", call -> spotWkt(call));
        server.route("GET", "/api/queryGjYstbGraphic", call -> spotWkt(call));
        server.route("GET", "/api/tbbhCxWkt", call -> spotWkt(call));
        server.route("GET", "/api/tbbhCxWkt2", call -> spotWkt(call));
    }

    /** The spot of a saved check record is checked (是否核查 是), so the lists of spots still to check drop it. */
    private void markChecked(JsonObject record) {
        for (JsonObject spot : snapshot(server.table("spots"))) {
            if (String.valueOf(str(spot, "tbbh")).equals(field(record, "tbbh"))) {
                spot.addProperty("SFHC", "是");
            }
        }
    }

    /** The check records, plus each handed-down spot without a record yet as a not reported row. */
    private List<JsonObject> checkRows() {
        List<JsonObject> rows = new ArrayList<>(snapshot(server.table("checkRecords")));
        for (JsonObject spot : snapshot(server.table("spots"))) {
            boolean recorded = false;
            for (JsonObject record : snapshot(server.table("checkRecords"))) {
                recorded |= str(spot, "tbbh").equals(field(record, "tbbh"));
            }
            if (!recorded) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(spot, "tbbh"));
                for (String[] key : new String[][]{{"tbbh", "tbbh"}, {"sssx", "sssx"}, {"nfqs", "nfqs"},
                        {"ssxzcode", "SSXZ"}, {"ssxzname", "SSXZNAME"}, {"sssxname", "SSSXNAME"}}) {
                    row.addProperty(key[0], field(spot, key[1]));
                }
                row.addProperty("clshstatus", "0");
                row.addProperty("updatetime", "");
                rows.add(row);
            }
        }
        return rows;
    }

    private Object spotWkt(Call call) {
        List<JsonObject> spots = filter(server.table("spots"), call, "tbbh", "sssx");
        return spots.isEmpty() ? fail("未找到图斑") : ok(str(spots.get(0), "wkt"));
    }

    // ---------------------------------------------------------------- info gathering (乱占耕地)

    private void registerInfoGather() {
        server.route("POST", "/api/saveGatherInfoInterior", call -> {
            JsonObject body = call.jsonObject();
            body.addProperty("USERID", call.userId());
            saveByKey("gatherRecords", call, body, "TBBH", "SSSX");
            return ok("保存成功", null);
        });
        server.route("GET", "/api/queryInfoGatherHCList", call -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : filter(server.table("gatherRecords"), call, "tbbh", "sssx")) {
                if (call.q("ssxz") != null && !call.q("ssxz").equals(field(record, "SSXZCODE"))) {
                    continue;
                }
                records.add(record);
            }
            return ok(page(sortDesc(records, "GXSJ"), call.qInt("page", 0), call.qInt("size", 10)));
        });
        server.route("GET", "/api/deleteGatherInfoInterior", call -> {
            List<JsonObject> records = filter(server.table("gatherRecords"), call, "tbbh", "sssx");
            if (records.isEmpty() || call.q("tbbh") == null) {
                return fail("未找到采集信息");
            }
            server.table("gatherRecords").removeAll(records);
            return ok("删除成功", null);
        });
        server.route("GET", "/api/updateInfoGatherTBZB", call -> {
            List<JsonObject> records = filter(server.table("gatherRecords"), call, "tbbh", "sssx");
            if (records.isEmpty() || call.q("tbbh") == null) {
                return fail("未找到采集信息");
            }
            for (JsonObject record : records) {
                record.addProperty("TBZB", call.q("wkt"));
                if (call.q("status") != null) {
                    record.addProperty("TBZT", call.q("status"));
                }
            }
            return ok("修改成功", null);
        });
        server.route("POST", "/api/saveFlieInfoGatherInterior", call -> {
            savePhotos(call, "gatherFiles", 9);
            return ok("保存成功", null);
        });
        server.route("GET", "/api/queryFlieInfoGatherInterior", call -> ok(jsonArray(filter(server.table("gatherFiles"), call, "tbbh", "sssx"))));
        server.route("GET", "/api/deleteFlieInfoGatherInterior", call -> {
            JsonObject file = byId(server.table("gatherFiles"), call.q("id"));
            if (file == null) {
                return fail("附件不存在");
            }
            server.table("gatherFiles").remove(file);
            server.files.remove(str(file, "filepath"));
            return ok("删除成功", null);
        });
    }

    // ---------------------------------------------------------------- uploads and feedback

    private void registerUploadsAndFeedback() {
        server.route("POST", "/api/appUploadFiles", call -> ok(saveAnnexes(call)));
        server.route("POST", "/api/uploadFiles2", call -> ok(saveAnnexes(call)));
        server.route("GET", "/api/tBAnnex/findByBid/{id}/{typeFlag}", call -> {
            List<JsonObject> annexes = new ArrayList<>();
            for (JsonObject annex : snapshot(server.table("annexes"))) {
                if (call.p("id").equals(str(annex, "bid")) && call.p("typeFlag").equals(str(annex, "typeFlag"))) {
                    annexes.add(annex);
                }
            }
            return ok(jsonArray(annexes));
        });
        server.route("DELETE", "/api/tBAnnex/{id}", call -> {
            JsonObject annex = byId(server.table("annexes"), call.p("id"));
            if (annex == null) {
                return fail("附件不存在");
            }
            server.table("annexes").remove(annex);
            server.files.remove(str(annex, "path"));
            return ok("删除成功", null);
        });
        server.route("POST", "/api/tSFeedback", call -> {
            JsonObject body = call.jsonObject();
            JsonObject feedback = body.deepCopy();
            feedback.addProperty("id", server.nextId());
            feedback.addProperty("userId", call.userId());
            feedback.addProperty("feedbackTime", System.currentTimeMillis());
            feedback.addProperty("status", "0");
            server.table("feedbacks").add(feedback);
            for (JsonElement annexId : array(body, "annexIds")) {
                JsonObject annex = byId(server.table("annexes"), str(annexId.getAsJsonObject(), "id"));
                if (annex != null) {
                    annex.addProperty("bid", str(feedback, "id"));
                    annex.addProperty("typeFlag", "3");
                }
            }
            return ok("提交成功", null);
        });
        server.route("GET", "/api/userTSFeedback", call -> {
            List<JsonObject> feedbacks = filter(mine(server.table("feedbacks"), call, "userId"), call, "status");
            JsonObject vo = new JsonObject();
            vo.add("content", jsonArray(sortDesc(feedbacks, "feedbackTime")));
            vo.addProperty("totalElements", feedbacks.size());
            return vo;
        });
    }

    /** One annex per file part: ImgUpResponsVo {result: annex id, path, annextype, annexname}. */
    private JsonArray saveAnnexes(Call call) {
        JsonArray result = new JsonArray();
        List<Multipart.Part> parts = call.parts();
        for (int i = 0; i < parts.size(); i++) {
            Multipart.Part part = parts.get(i);
            if (!part.isFile()) {
                continue;
            }
            // a photo's type comes first in the text parts named after its file (SceneInfoPresenter.initRequestBody)
            boolean typed = i + 1 < parts.size() && !parts.get(i + 1).isFile() && part.fileName.equals(parts.get(i + 1).name);
            long id = server.nextId();
            String path = storeFile(id, part);
            JsonObject annex = new JsonObject();
            annex.addProperty("id", id);
            annex.addProperty("result", String.valueOf(id));
            annex.addProperty("path", path);
            annex.addProperty("annexname", part.fileName);
            annex.addProperty("annextype", typed ? parts.get(i + 1).text() : extension(part.fileName));
            annex.addProperty("uploadtime", System.currentTimeMillis());
            annex.addProperty("createUserId", call.userId());
            server.table("annexes").add(annex);
            result.add(annex);
        }
        return result;
    }

    /**
     * Photos with their describing text parts, each named like the file and sent after it:
     * 4 (filetype, tbbh, sssx, nfqs) or 9 ("0", azimuth, lon, lat, filetype, "0", sssx, tbbh, workid).
     */
    private JsonArray savePhotos(Call call, String table, int textParts) {
        JsonArray result = new JsonArray();
        List<Multipart.Part> parts = call.parts();
        for (int i = 0; i < parts.size(); i++) {
            Multipart.Part part = parts.get(i);
            if (!part.isFile()) {
                continue;
            }
            List<String> values = new ArrayList<>();
            for (int j = i + 1; j < parts.size() && !parts.get(j).isFile() && values.size() < textParts; j++) {
                values.add(parts.get(j).text());
            }
            long id = server.nextId();
            String path = storeFile(id, part);
            JsonObject photo = new JsonObject();
            photo.addProperty("id", String.valueOf(id));
            photo.addProperty("filename", part.fileName);
            photo.addProperty("filepath", path);
            if (textParts == 4) {
                photo.addProperty("filetype", at(values, 0));
                photo.addProperty("tbbh", at(values, 1));
                photo.addProperty("sssx", at(values, 2));
                photo.addProperty("nfqs", at(values, 3));
            } else {
                photo.addProperty("azimuth", at(values, 1));
                photo.addProperty("lon", at(values, 2));
                photo.addProperty("lat", at(values, 3));
                photo.addProperty("filetype", at(values, 4));
                photo.addProperty("sssx", at(values, 6));
                photo.addProperty("tbbh", at(values, 7));
                photo.addProperty("workid", at(values, 8));
            }
            server.table(table).add(photo);
            JsonObject response = new JsonObject();
            response.addProperty("result", String.valueOf(id));
            response.addProperty("path", path);
            response.addProperty("annextype", str(photo, "filetype"));
            result.add(response);
        }
        return result;
    }

    private static String at(List<String> values, int index) {
        return index < values.size() ? values.get(index) : "";
    }

    private String storeFile(long id, Multipart.Part part) {
        String name = StandInServer.decode(part.fileName == null ? "file" : part.fileName).replace('/', '_');
        String path = "/static/upload/" + id + "/" + name;
        server.files.put(path, part.data);
        server.fileTypes.put(path, part.contentType == null ? "application/octet-stream" : part.contentType);
        return path;
    }

    static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- contacts and friends

    private void registerMailList() {
        server.route("GET", "/api/mailList/contactTabs", call -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement element : array(server.seed, "depts")) {
                JsonObject dept = element.getAsJsonObject();
                JsonObject tab = new JsonObject();
                tab.addProperty("tabId", str(dept, "id"));
                tab.addProperty("tabName", str(dept, "name"));
                tab.addProperty("userDeptName", str(dept, "name"));
                tab.addProperty("showSubMessage", true);
                tab.add("userList", userList(usersIn(dept, true)));
                tabs.add(tab);
            }
            return ok(tabs);
        });
        server.route("GET", "/api/mailList/contacts", call -> {
            JsonObject dept = findDept(array(server.seed, "depts"), call.q("departId"));
            JsonObject vo = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject user : dept == null ? new ArrayList<JsonObject>() : usersIn(dept, false)) {
                list.add(contact(user));
            }
            JsonArray deptList = new JsonArray();
            for (JsonElement child : array(dept, "children")) {
                JsonObject item = child.getAsJsonObject().deepCopy();
                item.remove("children");
                deptList.add(item);
            }
            vo.add("list", list);
            vo.add("deptList", deptList);
            return ok(vo);
        });
        server.route("GET", "/api/mailList/contactsQuery", call -> {
            JsonArray content = new JsonArray();
            for (JsonObject user : server.users) {
                if (call.q("name") == null || String.valueOf(str(user, "name")).contains(call.q("name"))
                        || String.valueOf(str(user, "phone")).contains(call.q("name"))) {
                    content.add(contact(user));
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("content", content);
            vo.addProperty("totalElements", content.size());
            return vo;
        });
        server.route("GET", "/api/mailList/depts", call -> {
            JsonObject vo = new JsonObject();
            vo.add("content", array(server.seed, "depts").deepCopy());
            return ok(vo);
        });
        server.route("GET", "/api/mailList/orgTree", call -> {
            JsonObject dept = findDept(array(server.seed, "depts"), call.q("deptId"));
            JsonArray result = new JsonArray();
            if (dept != null) {
                for (JsonElement child : array(dept, "children")) {
                    result.add(departmentVo(child.getAsJsonObject(), str(dept, "id"), 1));
                }
            }
            return ok(result);
        });
        server.route("GET", "/api/mailList/orgUsers", call -> {
            JsonObject dept = findDept(array(server.seed, "depts"), call.q("orgId") != null ? call.q("orgId") : call.q("deptId"));
            return ok(userList(dept == null ? new ArrayList<JsonObject>() : usersIn(dept, false)));
        });
        server.route("GET", "/api/mailList/users", call -> {
            JsonObject dept = findDept(array(server.seed, "depts"), call.q("departId"));
            if (dept != null) {
                return ok(userList(usersIn(dept, true)));
            }
            // the app's search (LinkUserSearchActivity, ContactsFragment) sends a name key here
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : server.users) {
                String key = call.q("departId");
                if (key != null && (String.valueOf(str(user, "name")).contains(key) || String.valueOf(str(user, "username")).contains(key))) {
                    found.add(user);
                }
            }
            return ok(userList(found));
        });
        server.route("GET", "/api/mailList/friends", call -> {
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject link : snapshot(server.table("friends"))) {
                if (String.valueOf(call.userId()).equals(str(link, "userId"))) {
                    JsonObject friend = server.userById(str(link, "friendId"));
                    // the contacts tab sends the signed-in user's own name as key: all friends
                    boolean own = String.valueOf(call.q("key")).equals(str(call.user, "username"));
                    if (friend != null && (call.q("key") == null || own || String.valueOf(str(friend, "name")).contains(call.q("key")))) {
                        friends.add(friend);
                    }
                }
            }
            return ok(userList(friends));
        });
        server.route("POST", "/api/mailList/addFriend", call -> {
            JsonObject accept = server.userById(call.q("acceptUserId"));
            if (accept == null) {
                accept = server.userByName(call.q("acceptUserId"));
            }
            if (accept == null) {
                return fail("用户不存在");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", server.nextId());
            request.addProperty("userId", call.userId());
            request.addProperty("acceptUserId", str(accept, "id"));
            request.addProperty("reason", call.q("reason"));
            request.addProperty("state", "0");
            server.table("friendRequests").add(request);
            JsonObject payload = new JsonObject();
            payload.addProperty("type", "1");
            payload.addProperty("req_desc", call.q("reason"));
            // the reply names the requester by user name (ContactsPresenter.responseFriend)
            payload.addProperty("req_user", str(call.user, "username"));
            payload.addProperty("requestId", str(request, "id"));
            sendMessage(str(accept, "id"), 3961, str(call.user, "name") + "请求添加您为好友", payload, call.user);
            return ok("好友申请已发送", null);
        });
        server.route("POST", "/api/mailList/addFriendResponse", call -> {
            JsonObject request = byId(server.table("friendRequests"), call.q("requestId"));
            JsonObject requester = server.userByName(call.q("requestId"));
            for (JsonObject pending : snapshot(server.table("friendRequests"))) {
                // the app answers with the requester's user name: the latest open request of that user to me
                if (request == null && requester != null && str(requester, "id").equals(str(pending, "userId"))
                        && String.valueOf(call.userId()).equals(str(pending, "acceptUserId")) && "0".equals(str(pending, "state"))) {
                    request = pending;
                }
            }
            if (request == null || !String.valueOf(call.userId()).equals(str(request, "acceptUserId"))) {
                return fail("好友申请不存在");
            }
            request.addProperty("state", call.q("state"));
            request.addProperty("responseReason", call.q("reason"));
            if ("1".equals(call.q("state"))) {
                link(str(request, "userId"), str(request, "acceptUserId"));
                link(str(request, "acceptUserId"), str(request, "userId"));
            }
            return ok("处理成功", null);
        });
        server.route("DELETE", "/api/mailList/deleteFriend", call -> {
            String userId = call.q("userId") != null ? call.q("userId") : call.userId();
            String deleteId = call.q("deleteId");
            // the contacts tab names both users by user name
            if (server.userByName(userId) != null) {
                userId = str(server.userByName(userId), "id");
            }
            if (server.userByName(deleteId) != null) {
                deleteId = str(server.userByName(deleteId), "id");
            }
            int removed = 0;
            for (JsonObject link : snapshot(server.table("friends"))) {
                boolean forward = userId.equals(str(link, "userId")) && String.valueOf(deleteId).equals(str(link, "friendId"));
                boolean back = userId.equals(str(link, "friendId")) && String.valueOf(deleteId).equals(str(link, "userId"));
                if (forward || back) {
                    server.table("friends").remove(link);
                    removed++;
                }
            }
            return removed > 0 ? ok("删除成功", null) : fail("好友不存在");
        });
    }

    private void link(String userId, String friendId) {
        for (JsonObject link : snapshot(server.table("friends"))) {
            if (userId.equals(str(link, "userId")) && friendId.equals(str(link, "friendId"))) {
                return;
            }
        }
        JsonObject link = new JsonObject();
        link.addProperty("id", server.nextId());
        link.addProperty("userId", userId);
        link.addProperty("friendId", friendId);
        server.table("friends").add(link);
    }

    private JsonObject departmentVo(JsonObject dept, String parentId, int depth) {
        JsonObject vo = new JsonObject();
        vo.addProperty("deptId", str(dept, "id"));
        vo.addProperty("deptName", str(dept, "name"));
        vo.addProperty("parentId", parentId);
        vo.addProperty("depth", depth);
        vo.addProperty("userSize", usersIn(dept, true).size());
        JsonArray children = new JsonArray();
        for (JsonElement child : array(dept, "children")) {
            children.add(departmentVo(child.getAsJsonObject(), str(dept, "id"), depth + 1));
        }
        vo.add("childrens", children);
        return vo;
    }

    private JsonObject findDept(JsonArray depts, String id) {
        for (JsonElement element : depts) {
            JsonObject dept = element.getAsJsonObject();
            if (String.valueOf(id).equals(str(dept, "id"))) {
                return dept;
            }
            JsonObject found = findDept(array(dept, "children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<JsonObject> usersIn(JsonObject dept, boolean withChildren) {
        List<String> ids = new ArrayList<>();
        collectDeptIds(dept, ids, withChildren);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject user : server.users) {
            if (ids.contains(str(user, "deptId"))) {
                result.add(user);
            }
        }
        return result;
    }

    private void collectDeptIds(JsonObject dept, List<String> into, boolean withChildren) {
        into.add(str(dept, "id"));
        if (withChildren) {
            for (JsonElement child : array(dept, "children")) {
                collectDeptIds(child.getAsJsonObject(), into, true);
            }
        }
    }

    private JsonArray userList(List<JsonObject> users) {
        JsonArray list = new JsonArray();
        for (JsonObject user : users) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(user, "id"));
            item.addProperty("name", str(user, "name"));
            item.addProperty("username", str(user, "username"));
            item.addProperty("userName", str(user, "username"));
            item.addProperty("phone", str(user, "phone"));
            item.addProperty("job", str(user, "job"));
            JsonObject dept = findDept(array(server.seed, "depts"), str(user, "deptId"));
            item.addProperty("deptName", dept == null ? "" : str(dept, "name"));
            item.addProperty("avatar", str(user, "avatar"));
            list.add(item);
        }
        return list;
    }

    private static JsonObject contact(JsonObject user) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "username", "phone", "avatar"}) {
            item.addProperty(key, str(user, key));
        }
        return item;
    }

    // ---------------------------------------------------------------- profile (MyService)

    private void registerMy() {
        server.route("PUT", "/api/users", call -> {
            JsonObject body = call.jsonObject();
            JsonObject user = server.userById(str(body, "id"));
            if (user == null || user != call.user) {
                return fail("只能修改自己的信息");
            }
            synchronized (user) {
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    if (entry.getKey().equals("enabled")) {
                        // the app sends the account state as "1"/"0"; it is kept as the flag login checks
                        String enabled = entry.getValue().isJsonNull() ? "1" : entry.getValue().getAsString();
                        user.addProperty("enabled", "1".equals(enabled) || "true".equalsIgnoreCase(enabled));
                    } else if (!entry.getKey().equals("id") && !entry.getKey().equals("password") && !entry.getKey().equals("username")) {
                        user.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            return ok("修改成功", null);
        });
        server.route("GET", "/api/getUserMsgReceivConfigByUserId", call -> {
            JsonObject user = call.q("userId") == null ? call.user : server.userById(call.q("userId"));
            JsonObject vo = new JsonObject();
            vo.addProperty("msgReceivConfig", user == null || str(user, "msgReceivConfig") == null ? "{}" : str(user, "msgReceivConfig"));
            return ok(vo);
        });
        server.route("POST", "/api/users/updateAvatar", call -> {
            JsonArray saved = saveAnnexes(call);
            if (saved.size() == 0) {
                return fail("未收到图片");
            }
            String path = str(saved.get(0).getAsJsonObject(), "path");
            call.user.addProperty("avatar", path);
            return ok("修改成功", path);
        });
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject saveByKey(String table, Call call, JsonObject body, String... keys) {
        List<JsonObject> rows = server.table(table);
        synchronized (rows) {
            for (JsonObject row : rows) {
                boolean same = true;
                for (String key : keys) {
                    if (field(body, key) == null || !field(body, key).equals(field(row, key))) {
                        same = false;
                        break;
                    }
                }
                if (same) {
                    merge(row, body);
                    row.addProperty("updatetime", now());
                    row.addProperty("GXSJ", now());
                    return row;
                }
            }
            JsonObject row = body.deepCopy();
            if (!row.has("id") || row.get("id").isJsonNull() || str(row, "id").isEmpty()) {
                row.addProperty("id", server.nextId());
            }
            row.addProperty("userid", call.userId());
            row.addProperty("createTime", System.currentTimeMillis());
            row.addProperty("uploadtime", now());
            row.addProperty("updatetime", now());
            row.addProperty("GXSJ", now());
            rows.add(row);
            return row;
        }
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                target.add(entry.getKey(), entry.getValue());
            }
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String day(JsonObject record) {
        return day(record, "createTime");
    }

    private static String day(JsonObject record, String key) {
        String value = str(record, key);
        if (value == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Long.parseLong(value)));
        } catch (NumberFormatException e) {
            return value.length() >= 10 ? value.substring(0, 10) : value;
        }
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        if (id == null) {
            return null;
        }
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (id.equals(str(row, "id"))) {
                    return row;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> snapshot(List<JsonObject> rows) {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** Rows whose receiver is the caller (messages). */
    private static List<JsonObject> mine(List<JsonObject> rows, Call call) {
        return mine(rows, call, "receiveUserId");
    }

    private static List<JsonObject> mine(List<JsonObject> rows, Call call, String key) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : snapshot(rows)) {
            if (String.valueOf(call.userId()).equals(str(row, key))) {
                result.add(row);
            }
        }
        return result;
    }
}

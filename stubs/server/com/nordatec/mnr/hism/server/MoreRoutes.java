/*
 * Part of the stand-in for the HISM app's backend server: the field-collection module, 一户一宅
 * records, query/analysis requests, spot lists, leader statistics, help and offline-map lists, and
 * the small GIS helpers (centre, buffer, district of a geometry, file parsing) computed on the
 * coordinates of the WKT the app sends.
 */
package com.nordatec.mnr.hism.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.nordatec.mnr.hism.server.StandInServer.Call;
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

final class MoreRoutes {

    /** The legend colour of the layers' features (/api/doGetLend, the query result's 图例). */
    private static final String LEGEND = "#e53935";
    private static final Pattern NUMBER_PAIR = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s+(-?\\d+(?:\\.\\d+)?)");

    private final StandInServer server;
    private final AppRoutes app;

    MoreRoutes(StandInServer server, AppRoutes app) {
        this.server = server;
        this.app = app;
    }

    void register() {
        registerCollection();
        registerYhyz();
        registerQueries();
        registerSpots();
        registerLeader();
        registerGis();
        registerLists();
    }

    // ---------------------------------------------------------------- field collection (资料采集)

    private void registerCollection() {
        StandInServer.Handler gatherList = call -> {
            List<JsonObject> rows = new ArrayList<>();
            String today = day(System.currentTimeMillis());
            for (JsonObject row : search(filter(server.table("gathers"), call, "collectionType", "isreport", "locationTownship", "terrainType"), call.q("keyword"))) {
                if ("0".equals(call.q("time")) && !today.equals(day(row))) {
                    continue;
                }
                boolean own = String.valueOf(call.userId()).equals(str(row, "createUserId"));
                if (("1".equals(call.q("otherCollection")) && own) || ("0".equals(call.q("otherCollection")) && !own)) {
                    continue;
                }
                rows.add(row);
            }
            return ok(page(sortDesc(rows, "createTime"), call.qInt("page", 0), call.qInt("size", 10)));
        };
        server.route("GET", "/api/tBGatherQuery", gatherList);
        server.route("POST", "/api/creates", call -> {
            JsonObject row = create("gathers", call, call.jsonObject());
            linkAnnexes(row, "1");
            return ok("保存成功", str(row, "id"));
        });
        server.route("PUT", "/api/tBGather", call -> update("gathers", call, "1"));
        server.route("GET", "/api/queryById/{id}", call -> byIdReply("gathers", call.p("id")));
        server.route("GET", "/api/queryTBGatherCount", call -> {
            String today = day(System.currentTimeMillis());
            int total = 0, todayCount = 0, mine = 0, other = 0, todayOther = 0;
            for (JsonObject row : snapshot(server.table("gathers"))) {
                boolean own = String.valueOf(call.userId()).equals(str(row, "createUserId"));
                boolean isToday = today.equals(day(row));
                total++;
                todayCount += isToday ? 1 : 0;
                mine += own ? 1 : 0;
                other += own ? 0 : 1;
                todayOther += !own && isToday ? 1 : 0;
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("totalCollectCount", String.valueOf(total));
            vo.addProperty("todaCollectCount", String.valueOf(todayCount));
            vo.addProperty("collectCount", String.valueOf(mine));
            vo.addProperty("otherCollectionCount", String.valueOf(other));
            vo.addProperty("todayOtherCount", String.valueOf(todayOther));
            vo.addProperty("totalInsertCount", String.valueOf(total));
            vo.addProperty("todayInsertCount", String.valueOf(todayCount));
            return ok(vo);
        });
        server.route("GET", "/api/sticstics/{startTime}/{endTime}", call -> {
            Map<String, Integer> current = new LinkedHashMap<>();
            Map<String, Integer> total = new LinkedHashMap<>();
            for (JsonObject row : snapshot(server.table("gathers"))) {
                String label = label("TERRAIN_TYPE", str(row, "terrainType"));
                total.merge(label, 1, Integer::sum);
                String day = day(row);
                if (day.compareTo(call.p("startTime")) >= 0 && day.compareTo(call.p("endTime")) <= 0) {
                    current.merge(label, 1, Integer::sum);
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("current", counts(current));
            vo.add("total", counts(total));
            return ok(vo);
        });
        server.route("POST", "/api/tBPlangather", call -> {
            JsonObject row = create("plans", call, call.jsonObject());
            linkAnnexes(row, "2");
            return ok("保存成功", str(row, "id"));
        });
        server.route("PUT", "/api/tBPlangather", call -> update("plans", call, "2"));
        server.route("DELETE", "/api/tBPlangather", call -> fail("缺少方案编号"));
        server.route("GET", "/api/tBPlangatherQuery", call ->
                page(sortDesc(filter(server.table("plans"), call, "terrainType"), "createTime"), call.qInt("page", 0), call.qInt("size", 10)));
        server.route("GET", "/api/queryPlanById/{id}", call -> byIdReply("plans", call.p("id")));
        server.route("POST", "/api/tBHris", call -> ok("保存成功", str(create("households", call, call.jsonObject()), "id")));
        server.route("GET", "/api/tBHrisQuery", call ->
                page(filter(server.table("households"), call, "no"), call.qInt("page", 0), call.qInt("size", 1000)));
        server.route("DELETE", "/api/tBHris/{id}", call -> remove("households", call.p("id")));
        server.route("GET", "/api/queryFamilyByNo", call -> {
            for (JsonObject row : snapshot(server.table("households"))) {
                if (String.valueOf(call.q("id")).equals(field(row, "indetify")) || String.valueOf(call.q("id")).equals(str(row, "id"))) {
                    return ok(row);
                }
            }
            return fail("未找到户籍信息");
        });
    }

    private JsonArray counts(Map<String, Integer> counts) {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("label", entry.getKey());
            item.addProperty("size", entry.getValue());
            array.add(item);
        }
        return array;
    }

    private String label(String dictionary, String value) {
        for (JsonElement item : array(server.seed.getAsJsonObject("dictionaries"), dictionary)) {
            if (String.valueOf(value).equals(str(item.getAsJsonObject(), "value"))) {
                return str(item.getAsJsonObject(), "label");
            }
        }
        return value == null ? "未分类" : value;
    }

    /** Annexes named in annexIds:[{id}] now belong to this record. */
    private void linkAnnexes(JsonObject row, String typeFlag) {
        for (JsonElement annexId : array(row, "annexIds")) {
            String id = annexId.isJsonObject() ? str(annexId.getAsJsonObject(), "id") : annexId.getAsString();
            JsonObject annex = byId(server.table("annexes"), id);
            if (annex != null) {
                annex.addProperty("bid", str(row, "id"));
                annex.addProperty("typeFlag", typeFlag);
            }
        }
    }

    // ---------------------------------------------------------------- 一户一宅

    private void registerYhyz() {
        server.route("POST", "/api/yhyz", call -> {
            JsonObject body = call.jsonObject();
            if (field(body, "tbbh") == null) {
                return fail("缺少图斑编号");
            }
            for (JsonObject row : snapshot(server.table("yhyz"))) {
                if (field(body, "tbbh").equals(str(row, "tbbh"))) {
                    return fail("该图斑已填报，请编辑");
                }
            }
            JsonObject row = create("yhyz", call, body);
            row.addProperty("sbr", str(call.user, "name"));
            row.addProperty("gxsj", now());
            saveMembers(row);
            return ok("提交成功", str(row, "id")); // HjInfoFragment closes the form only on a reply with data
        });
        server.route("PUT", "/api/yhyz", call -> {
            JsonObject body = call.jsonObject();
            for (JsonObject row : snapshot(server.table("yhyz"))) {
                if (String.valueOf(field(body, "tbbh")).equals(str(row, "tbbh"))) {
                    merge(row, body);
                    row.addProperty("gxsj", now());
                    saveMembers(row);
                    return ok("修改成功", str(row, "id"));
                }
            }
            return fail("未找到一户一宅信息");
        });
        server.route("GET", "/api/yhyz", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : filter(server.table("yhyz"), call, "status", "zcType")) {
                if (call.q("tbbh") == null || String.valueOf(str(row, "tbbh")).contains(call.q("tbbh"))) {
                    rows.add(row);
                }
            }
            return ok(page(sortDesc(rows, "gxsj"), call.qInt("page", 0), call.qInt("size", 15)));
        });
        server.route("POST", "/api/yhyzTh", call -> {
            String tbbh = str(call.jsonObject(), "tbbh");
            for (JsonObject row : snapshot(server.table("yhyz"))) {
                if (String.valueOf(tbbh).equals(str(row, "tbbh"))) {
                    row.addProperty("status", "3");
                    return ok("退回成功", null);
                }
            }
            return fail("未找到一户一宅信息");
        });
        server.route("DELETE", "/api/hjcySc", call -> remove("yhyzMembers", call.q("id")));
        server.route("GET", "/api/tbbhQuery", call -> {
            JsonObject vo = new JsonObject();
            JsonArray members = jsonArray(filter(server.table("yhyzMembers"), call, "tbbh"));
            for (JsonObject row : snapshot(server.table("yhyz"))) {
                if (String.valueOf(call.q("tbbh")).equals(str(row, "tbbh"))) {
                    JsonObject info = row.deepCopy();
                    info.remove("ghdcWfjzzzCzrkdjkList");
                    vo.add("householdRegisterInfo", info);
                    vo.add("householdRegisterAnnexInfo", annexGroups(array(row, "annexIds")));
                }
            }
            JsonArray withAnnexes = new JsonArray();
            for (JsonElement member : members) {
                JsonObject copy = member.getAsJsonObject().deepCopy();
                copy.add("annexList", annexGroups(array(copy, "annexIds")));
                withAnnexes.add(copy);
            }
            if (vo.has("householdRegisterInfo")) { // members only for a record already filed; the app edits it then
                vo.add("householdMemberInfo", withAnnexes);
            }
            return ok(vo);
        });
        server.route("GET", "/api/tbbhSfWf", call -> {
            JsonObject vo = new JsonObject();
            List<JsonObject> records = filter(server.table("checkRecords"), call, "tbbh");
            vo.addProperty("sfwf", records.isEmpty() || field(records.get(0), "sfwf") == null ? "否" : field(records.get(0), "sfwf"));
            return ok(vo);
        });
        server.route("GET", "/api/tbxq", call -> {
            JsonArray brief = new JsonArray();
            for (JsonObject spot : filter(server.table("spots"), call, "tbbh")) {
                for (String key : new String[]{"TBBH", "NFQS", "SSSXNAME", "SSXZNAME", "TBLY", "MJ"}) {
                    JsonObject item = new JsonObject();
                    item.addProperty("key", key);
                    item.addProperty("value", str(spot, key));
                    brief.add(item);
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("briefInfo", brief);
            return brief.size() == 0 ? fail("未找到图斑") : ok(vo);
        });
    }

    private void saveMembers(JsonObject row) {
        List<JsonObject> members = server.table("yhyzMembers");
        for (JsonElement element : array(row, "ghdcWfjzzzCzrkdjkList")) {
            JsonObject member = element.getAsJsonObject().deepCopy();
            member.addProperty("tbbh", str(row, "tbbh"));
            JsonObject existing = byId(members, str(member, "id"));
            if (existing != null) {
                merge(existing, member);
            } else {
                member.addProperty("id", String.valueOf(server.nextId()));
                members.add(member);
            }
        }
    }

    /** PicResponseVo groups {groupName, photoType, annexList:[GetFileResponseVo]} of annex ids. */
    private JsonArray annexGroups(JsonArray annexIds) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement element : annexIds) {
            JsonObject pic = element.getAsJsonObject();
            JsonObject annex = byId(server.table("annexes"), str(pic, "id"));
            JsonObject file = annex == null ? pic.deepCopy() : annex.deepCopy();
            String type = str(pic, "annextype") == null ? "" : str(pic, "annextype");
            groups.computeIfAbsent(type, key -> new JsonArray()).add(file);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject vo = new JsonObject();
            vo.addProperty("groupName", group.getKey());
            vo.addProperty("photoType", group.getKey());
            vo.add("annexList", group.getValue());
            result.add(vo);
        }
        return result;
    }

    // ---------------------------------------------------------------- query / analysis requests

    private void registerQueries() {
        server.route("POST", "/api/capture/captureCall", call -> {
            JsonObject body = call.jsonObject();
            JsonObject request = new JsonObject();
            request.addProperty("id", (int) server.nextId());
            request.addProperty("requestName", ("1".equals(str(body, "requestType")) ? "上报" : "查询") + "-" + now());
            request.addProperty("requestType", str(body, "requestType"));
            request.addProperty("graphics", str(body, "graphics"));
            request.addProperty("featureId", str(body, "featureId"));
            request.addProperty("requestArea", String.format(Locale.ROOT, "%.2f", area(str(body, "graphics")) / 10000));   // 公顷, as the result screens label it
            request.addProperty("requestTime", System.currentTimeMillis());
            request.addProperty("requestStatuTotal", "1");
            request.addProperty("senior", "1");
            request.addProperty("collection", "0");
            request.addProperty("sCollection", "0");
            request.addProperty("share", "0");
            request.addProperty("createUserId", call.userId());
            request.add("results", analyse(str(body, "graphics")));
            server.table("requests").add(request);
            return ok(withoutResults(request));
        });
        server.route("GET", "/api/queryRequests", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject request : snapshot(server.table("requests"))) {
                boolean own = String.valueOf(call.userId()).equals(str(request, "createUserId"));
                boolean shared = ("," + str(request, "sharedTo") + ",").contains("," + call.userId() + ",");
                if ("1".equals(call.q("share")) ? !shared : !own) {
                    continue;
                }
                if (call.q("collection") != null && !call.q("collection").equals(str(request, "collection"))) {
                    continue;
                }
                if (call.q("requestType") != null && !call.q("requestType").equals(str(request, "requestType"))) {
                    continue;
                }
                if (call.q("requestName") != null && !String.valueOf(str(request, "requestName")).contains(call.q("requestName"))) {
                    continue;
                }
                if (call.q("disDate") != null && !call.q("disDate").equals(day(request, "requestTime"))) {
                    continue;
                }
                rows.add(withoutResults(request));
            }
            rows = sortDesc(rows, "requestTime");
            if ("asc".equals(call.q("requestTimeOrder"))) {
                java.util.Collections.reverse(rows);
            }
            return page(rows, call.qInt("page", 0), call.qInt("size", 10));
        });
        server.route("GET", "/api/queryRequestByIds", call -> {
            JsonArray result = new JsonArray();
            for (String id : String.valueOf(call.q("ids")).split(",")) {
                JsonObject request = byId(server.table("requests"), id.trim());
                if (request != null) {
                    result.add(withoutResults(request));
                }
            }
            return ok(result);
        });
        server.route("GET", "/api/queryRequestCaptureResult/{id}/{type}", call -> {
            JsonObject request = byId(server.table("requests"), call.p("id"));
            return request == null ? fail("查询请求不存在") : ok(array(request, "results"));
        });
        server.route("GET", "/api/queryRequestGeometryById", call -> {
            JsonObject request = byId(server.table("requests"), call.q("id"));
            return request == null ? fail("查询请求不存在") : ok(str(request, "graphics"));
        });
        server.route("PUT", "/api/tBRequest", call -> {
            JsonObject body = call.jsonObject();
            JsonObject request = byId(server.table("requests"), str(body, "id"));
            if (request == null) {
                return fail("查询请求不存在");
            }
            request.addProperty("requestName", str(body, "requestName"));
            return ok("修改成功", null);
        });
        server.route("DELETE", "/api/tBRequest/{id}", call -> remove("requests", call.p("id")));
        server.route("POST", "/api/requestCollection", call -> {
            JsonObject request = byId(server.table("requests"), call.q("request_id"));
            if (request == null) {
                return fail("查询请求不存在");
            }
            request.addProperty("collection", "1".equals(str(request, "collection")) ? "0" : "1");
            request.addProperty("sCollection", str(request, "collection"));
            return ok("1".equals(str(request, "collection")) ? "收藏成功" : "取消收藏", null);
        });
        server.route("POST", "/api/tBRequestShare", call -> {
            JsonObject body = call.jsonObject();
            JsonObject request = byId(server.table("requests"), str(body, "requestId"));
            if (request == null) {
                return fail("查询请求不存在");
            }
            for (String receiver : String.valueOf(str(body, "acceptUserId")).split(",")) {
                request.addProperty("sharedTo", (str(request, "sharedTo") == null ? "" : str(request, "sharedTo") + ",") + receiver.trim());
                JsonObject payload = new JsonObject();
                payload.addProperty("requestId", request.get("id").getAsInt());
                app.sendMessage(receiver.trim(), 3958, str(call.user, "name") + "分享了查询：" + str(request, "requestName"), payload, call.user);
            }
            return ok("分享成功", null);
        });
        server.route("GET", "/api/generatePdf/{id}", call -> {
            JsonObject request = byId(server.table("requests"), call.p("id"));
            if (request == null) {
                return fail("查询请求不存在");
            }
            String path = "/static/report/" + call.p("id") + ".pdf";
            server.files.put(path, pdf(str(request, "requestName") + " area " + str(request, "requestArea")));
            server.fileTypes.put(path, "application/pdf");
            return ok("生成成功", path);
        });
    }

    private static JsonObject withoutResults(JsonObject request) {
        JsonObject copy = request.deepCopy();
        copy.remove("results");
        return copy;
    }

    /** Result table: the stored spots the request polygon overlaps. */
    private JsonArray analyse(String wkt) {
        JsonArray rows = new JsonArray();
        // each row's 图例: the layer's legend colour as a small base64 PNG
        String legend = Base64.getEncoder().encodeToString(AppRoutes.png(Color.decode(LEGEND).getRGB(), 24).body);
        for (JsonObject spot : snapshot(server.table("spots"))) {
            double area = intersectedArea(wkt, str(spot, "wkt"));
            if (area > 0) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"TBBH", "NFQS", "SSSXNAME", "SSXZNAME", "TBLY", "MJ"}) {
                    row.addProperty(key, str(spot, key));
                }
                JsonArray areas = new JsonArray();
                areas.add(String.format(Locale.ROOT, "%.2f", area));
                row.add("areas", areas);
                row.addProperty("imageData", legend);
                rows.add(row);
            }
        }
        JsonObject layer = new JsonObject();
        layer.addProperty("id", 1);
        layer.addProperty("layerName", "两违图斑");
        layer.addProperty("serviceName", "两违图斑");
        layer.addProperty("isImage", "0");
        // "1": the range overlaps a stored spot, "0": none
        layer.addProperty("requestStatu", rows.size() > 0 ? "1" : "0");
        layer.addProperty("createTime", System.currentTimeMillis());
        layer.addProperty("graphics", wkt);
        layer.add("featureMapList", rows);
        JsonArray headers = new JsonArray();
        for (String key : new String[]{"TBBH", "NFQS", "SSSXNAME", "SSXZNAME", "TBLY", "MJ"}) {
            JsonObject header = new JsonObject();
            header.addProperty("attributeName", key);
            header.addProperty("name", key);
            header.addProperty("compute", "MJ".equals(key) ? "1" : "0");
            headers.add(header);
        }
        // the screens sum each row's areas (square metres) and show them in 公顷
        JsonObject areaHeader = new JsonObject();
        areaHeader.addProperty("attributeName", "areas");
        areaHeader.addProperty("name", "相交面积(公顷)");
        areaHeader.addProperty("compute", "compute");
        headers.add(areaHeader);
        layer.add("headers", headers);
        JsonArray layers = new JsonArray();
        layers.add(layer);
        JsonObject result = new JsonObject();
        result.addProperty("graphics", wkt);
        result.addProperty("tableName", "两违图斑");
        result.add("requestMapResultVos", layers);
        JsonArray results = new JsonArray();
        results.add(result);
        return results;
    }

    private static byte[] pdf(String text) {
        String safe = text.replaceAll("[^A-Za-z0-9 .:-]", "?");
        String content = "BT /F1 12 Tf 50 750 Td (" + safe + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return pdf.getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- spot lists and flows

    private void registerSpots() {
        server.route("GET", "/api/mapSpotList1", call -> spotPage(call, "submitted"));
        server.route("GET", "/api/mapSpotList2", call -> spotPage(call, "checked"));
        server.route("GET", "/api/mapSpotList3", call -> spotPage(call, "unchecked"));
        server.route("GET", "/api/mapSpotList4", call -> spotPage(call, "saved"));
        server.route("GET", "/api/tbHcDhc", call -> spotPage(call, "unchecked"));
        server.route("GET", "/api/waitEventList", call -> spotPage(call, "unchecked"));
        server.route("GET", "/api/mapSpot", call -> {
            List<JsonObject> spots = filter(server.table("spots"), call, "nfqs");
            StringBuilder ids = new StringBuilder();
            for (JsonObject spot : spots) {
                ids.append(ids.length() == 0 ? "" : ",").append(str(spot, "tbbh"));
            }
            return ok(ids.toString());
        });
        server.route("GET", "/api/queryYstbRelation", call -> {
            JsonArray content = new JsonArray();
            for (JsonObject record : filter(server.table("gatherRecords"), call, "tbbh", "sssx")) {
                content.add(record);
            }
            JsonObject vo = new JsonObject();
            vo.add("content", content);
            return ok(vo);
        });
        server.route("GET", "/api/queryHCTBXX", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject record : filter(server.table("checkRecords"), call, "tbbh", "sssx")) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"tbbh", "sssx", "nfqs", "wjmc", "sfwf", "wfjzxxdz", "wjdsr", "clshstatus", "sssxname"}) {
                    row.addProperty(key.toUpperCase(Locale.ROOT), field(record, key));
                }
                rows.add(row);
            }
            return ok(rows);
        });
        server.route("GET", "/api/queryGeometryByTBBH_NFQS", call -> {
            List<JsonObject> spots = filter(server.table("spots"), call, "tbbh", "nfqs");
            if (spots.isEmpty()) {
                return fail("未找到图斑");
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("wkt", str(spots.get(0), "wkt"));
            return ok(vo);
        });
        server.route("GET", "/api/queryInfoGatherList", call -> ok(page(filter(server.table("spots"), call, "tbbh", "sssx"), call.qInt("page", 0), call.qInt("size", 10))));
        server.route("GET", "/api/queryGJInfoGatherList", call -> ok(page(filter(server.table("spots"), call, "tbbh", "sssx"), call.qInt("page", 0), call.qInt("size", 10))));
        server.route("GET", "/api/queryClueList", call -> {
            // sjxsbh carries the district of the user's 综合监管 role (ClueCheckFragment.getData), xsbh the typed clue number
            List<JsonObject> clues = new ArrayList<>();
            for (JsonObject clue : filter(server.table("clues"), call, "sssx")) {
                String key = call.q("xsbh");
                if ((key == null || String.valueOf(str(clue, "no")).contains(key)) && inDistrict(str(clue, "citycode"), call.q("sjxsbh"))) {
                    clues.add(clue);
                }
            }
            return ok(page(clues, call.qInt("page", 0), call.qInt("size", 10)));
        });
        server.route("GET", "/api/queryClueIsCheck", call -> {
            JsonArray result = new JsonArray();
            for (JsonObject record : filter(server.table("checkRecords"), call, "tbbh", "sssx")) {
                JsonObject item = new JsonObject();
                item.addProperty("status", "1".equals(str(record, "clshstatus")) ? 1 : 0);
                result.add(item);
            }
            return ok(result);
        });
        server.route("GET", "/api/factoryNewTbbh", call -> {
            String prefix = call.q("tbbh") != null ? call.q("tbbh") : "T" + (call.q("sssx") == null ? "" : call.q("sssx"));
            String tbbh = prefix + "-" + String.format(Locale.ROOT, "%03d", server.nextId() % 1000);
            JsonObject spot = new JsonObject();
            spot.addProperty("tbbh", tbbh);
            spot.addProperty("TBBH", tbbh);
            spot.addProperty("sssx", call.q("sssx"));
            spot.addProperty("SSSX", call.q("sssx"));
            spot.addProperty("wkt", call.q("wkt"));
            spot.addProperty("TBLY", "外业新增");
            spot.addProperty("operationType", call.q("operationType"));
            server.table("spots").add(spot);
            return ok(tbbh);
        });
        server.route("GET", "/api/querytOverlapGather", call -> {
            double[] box = extent(call.q("wkt"));
            JsonArray result = new JsonArray();
            for (JsonObject record : filter(server.table("gatherRecords"), call, "sssx")) {
                double[] other = extent(field(record, "TBZB"));
                if (box != null && other != null && box[0] <= other[2] && other[0] <= box[2] && box[1] <= other[3] && other[1] <= box[3]) {
                    result.add(field(record, "TBBH"));
                }
            }
            return ok(result);
        });
        server.route("GET", "/api/doGetTbbhByOperation", call -> {
            List<JsonObject> records = filter(server.table("checkRecords"), call, "tbbh");
            return records.isEmpty() ? fail("工作量未提交") : ok("1".equals(str(records.get(0), "clshstatus")) ? "1" : "0");
        });
        server.route("GET", "/api/deleteDCMDXX", call -> {
            List<JsonObject> records = filter(server.table("checkRecords"), call, "tbbh", "sssx");
            if (records.isEmpty() || call.q("tbbh") == null) {
                return fail("未找到核查信息");
            }
            server.table("checkRecords").removeAll(records);
            return ok("删除成功", null);
        });
        server.route("GET", "/api/saveInfo2Interior", call -> {
            JsonObject link = new JsonObject();
            link.addProperty("id", server.nextId());
            for (String key : new String[]{"tbbh", "workId", "taskId", "sssx"}) {
                link.addProperty(key, call.q(key));
            }
            link.addProperty("createTime", System.currentTimeMillis());
            server.table("flows").add(link);
            return ok("保存成功", null);
        });
        server.route("GET", "/api/flowQuery", call -> {
            for (JsonObject request : snapshot(server.table("requests"))) {
                if (String.valueOf(call.q("featureId")).equals(str(request, "featureId"))) {
                    return ok(withoutResults(request));
                }
            }
            return fail("未查询到分析请求");
        });
        server.route("GET", "/api/flowInfo", call -> {
            for (JsonObject flow : snapshot(server.table("flows"))) {
                // the spot lists open a flow by its spot's number (featureId), other screens by its work id
                if (String.valueOf(call.q("workId")).equals(field(flow, "workId")) || String.valueOf(call.q("workId")).equals(field(flow, "tbbh"))) {
                    JsonObject vo = new JsonObject();
                    vo.add("briefInfo", nameValues(flow));
                    // the forms and attachments stored for the flow's spot (check records and photos) and for its work (clue files)
                    JsonArray forms = new JsonArray();
                    for (JsonObject record : snapshot(server.table("checkRecords"))) {
                        if (String.valueOf(field(flow, "tbbh")).equals(field(record, "tbbh"))) {
                            forms.addAll(nameValues(record));
                        }
                    }
                    List<JsonObject> files = new ArrayList<>();
                    for (JsonObject photo : snapshot(server.table("checkPhotos"))) {
                        if (String.valueOf(field(flow, "tbbh")).equals(str(photo, "tbbh"))) {
                            files.add(photo);
                        }
                    }
                    for (JsonObject photo : snapshot(server.table("cluePhotos"))) {
                        if (String.valueOf(field(flow, "workId")).equals(str(photo, "workid"))) {
                            files.add(photo);
                        }
                    }
                    JsonArray pictures = new JsonArray();
                    JsonArray documents = new JsonArray();
                    for (JsonObject file : files) {
                        JsonObject attr = new JsonObject();
                        attr.addProperty("mypk", str(file, "id"));
                        attr.addProperty("filename", str(file, "filename"));
                        attr.addProperty("filefullname", str(file, "filepath"));
                        attr.addProperty("fileexts", AppRoutes.extension(str(file, "filename")));
                        attr.addProperty("fileType", str(file, "filetype"));
                        (str(attr, "fileexts").matches("jpg|jpeg|png|gif|bmp") ? pictures : documents).add(attr);
                    }
                    vo.add("formInfo", forms);
                    vo.add("pictureInfo", pictures);
                    vo.add("documentInfo", documents);
                    return ok(vo);
                }
            }
            // the app shows data without checking success: empty lists, not null
            JsonObject failed = fail("流程不存在");
            JsonObject empty = new JsonObject();
            for (String key : new String[]{"briefInfo", "formInfo", "pictureInfo", "documentInfo"}) {
                empty.add(key, new JsonArray());
            }
            failed.add("data", empty);
            return failed;
        });
        server.route("GET", "/api/lowerRecord", call -> {
            JsonArray result = new JsonArray();
            for (JsonObject flow : filter(server.table("flows"), call, "tbbh")) {
                JsonObject item = new JsonObject();
                item.addProperty("xfr", str(flow, "operatUserId"));
                item.addProperty("jsr", str(flow, "taskId"));
                item.addProperty("xfsj", day(flow));
                result.add(item);
            }
            return ok(result);
        });
        server.route("POST", "/api/requestWithdraw", call -> {
            // MyTaskPresenter.requestWithdraw sends {"tbbh": the row's featureId}; the withdrawal then waits for approval
            String tbbh = field(call.jsonObject(), "tbbh");
            for (JsonObject spot : snapshot(server.table("spots"))) {
                if (String.valueOf(tbbh).equals(str(spot, "tbbh"))) {
                    spot.addProperty("approvalStatus", "撤回待审批");
                    return ok("撤回申请已提交", null);
                }
            }
            return fail("图斑不存在");
        });
        server.route("GET", "/api/queryGraphicsByWorkId", call -> {
            JsonArray result = new JsonArray();
            for (JsonObject flow : filter(server.table("flows"), call, "workId")) {
                JsonObject vo = new JsonObject();
                vo.addProperty("id", str(flow, "id"));
                vo.addProperty("workId", field(flow, "workId"));
                vo.addProperty("graphics", field(flow, "graphics"));
                double[] centre = centre(field(flow, "graphics"));
                vo.addProperty("position", centre == null ? "" : centre[0] + "," + centre[1]);
                result.add(vo);
            }
            return ok(result);
        });
        server.route("GET", "/api/queryGraphicsById", call -> {
            JsonArray result = new JsonArray();
            for (String table : new String[]{"plots", "requests", "gathers"}) {
                JsonObject row = byId(server.table(table), call.q("id"));
                if (row != null) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("wkt", str(row, "graphics"));
                    result.add(vo);
                    break;
                }
            }
            return result.size() == 0 ? fail("未找到图形") : ok(result);
        });
    }

    /** Each field of the row as a {name, value} item. */
    private static JsonArray nameValues(JsonObject row) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", entry.getKey());
            item.addProperty("value", entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
            items.add(item);
        }
        return items;
    }

    private Object spotPage(Call call, String which) {
        List<JsonObject> rows = new ArrayList<>();
        // a task's spot lists (and its 待核查 when a task is sent) hold the task's own spots, each row with the task's type
        boolean byTask = call.path.startsWith("/api/mapSpotList") || call.path.equals("/api/tbHcDhc") && call.q("taskId") != null;
        JsonObject task = byId(server.table("tasks"), call.q("taskId"));
        for (JsonObject spot : search(byTask ? filter(server.table("spots"), call, "taskId") : snapshot(server.table("spots")), call.q("keyWord"))) {
            if (call.q("districtId") != null && !String.valueOf(field(spot, "SSSX")).startsWith(call.q("districtId"))
                    && !String.valueOf(field(spot, "SSXZ")).startsWith(call.q("districtId"))) {
                continue;
            }
            JsonObject record = checkRecord(server, spot);
            boolean keep = ("saved".equals(which) && record != null && !"1".equals(str(record, "clshstatus")))
                    || ("checked".equals(which) && record != null)
                    || ("unchecked".equals(which) && record == null)
                    || ("submitted".equals(which) && record != null && "1".equals(str(record, "clshstatus")));
            if (!keep) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("sssxCode", field(spot, "SSSX"));
            row.addProperty("ssxzCode", field(spot, "SSXZ"));
            row.addProperty("sssxName", field(spot, "SSSXNAME"));
            row.addProperty("ssxzName", field(spot, "SSXZNAME"));
            // the row's display columns: label → value, as a JSON object string
            JsonObject display = new JsonObject();
            display.addProperty("图斑编号", str(spot, "tbbh"));
            display.addProperty("所属市县", field(spot, "SSSXNAME"));
            display.addProperty("所属乡镇", field(spot, "SSXZNAME"));
            display.addProperty("面积", field(spot, "MJ"));
            row.addProperty("disPlayColumn", display.toString());
            row.addProperty("featureId", str(spot, "tbbh"));
            row.addProperty("graphics", str(spot, "wkt"));
            row.addProperty("taskId", call.q("taskId"));
            row.addProperty("taskType", byTask ? str(task, "taskType") : "1");
            row.addProperty("fkFlow", str(task, "fkFlow"));
            row.addProperty("fkNode", str(task, "fkNode"));
            row.addProperty("duplication", "");
            row.addProperty("isRead", record == null ? "0" : "1");
            row.addProperty("approvalStatus", str(spot, "approvalStatus"));
            // the work of the flow stored for the spot, when there is one
            for (JsonObject flow : snapshot(server.table("flows"))) {
                if (String.valueOf(str(spot, "tbbh")).equals(field(flow, "tbbh"))) {
                    row.addProperty("workId", field(flow, "workId"));
                }
            }
            rows.add(row);
        }
        return ok(page(rows, call.qInt("page", 0), call.qInt("size", 15)));
    }

    /** The spot's check record (the latest stored), or null. */
    static JsonObject checkRecord(StandInServer server, JsonObject spot) {
        JsonObject record = null;
        for (JsonObject check : snapshot(server.table("checkRecords"))) {
            if (String.valueOf(str(spot, "tbbh")).equals(str(check, "tbbh"))) {
                record = check;
            }
        }
        return record;
    }

    // ---------------------------------------------------------------- leader statistics

    private void registerLeader() {
        server.route("GET", "/api/leaderPeiChart", call -> {
            int submitted = 0, saved = 0;
            for (JsonObject record : between(call)) {
                if ("1".equals(str(record, "clshstatus"))) {
                    submitted++;
                } else {
                    saved++;
                }
            }
            int unchecked = Math.max(0, server.table("spots").size() - submitted - saved);
            JsonArray data = new JsonArray();
            data.add(pie("已提交", submitted, "#43a047"));
            data.add(pie("暂存", saved, "#fdd835"));
            data.add(pie("未核查", unchecked, "#e53935"));
            JsonObject vo = new JsonObject();
            vo.add("sData", data);
            return ok(vo);
        });
        server.route("GET", "/api/leaderBarChart", call -> {
            Map<String, int[]> byCity = new LinkedHashMap<>();
            for (JsonObject record : between(call)) {
                String city = String.valueOf(field(record, "sssx"));
                byCity.computeIfAbsent(city, key -> new int[2])["1".equals(str(record, "clshstatus")) ? 0 : 1]++;
            }
            JsonArray y = new JsonArray();
            JsonArray submitted = new JsonArray();
            JsonArray saved = new JsonArray();
            for (Map.Entry<String, int[]> entry : byCity.entrySet()) {
                JsonObject district = app.findDistrict(array(server.seed, "districts"), entry.getKey());
                y.add(district == null ? entry.getKey() : str(district, "name"));
                submitted.add(entry.getValue()[0]);
                saved.add(entry.getValue()[1]);
            }
            JsonArray series = new JsonArray();
            series.add(bar("已提交", "#43a047", submitted));
            series.add(bar("暂存", "#fdd835", saved));
            JsonObject vo = new JsonObject();
            vo.add("yData", y);
            vo.add("sData", series);
            return ok(vo);
        });
        server.route("GET", "/api/leaderToday", call -> {
            String today = day(System.currentTimeMillis());
            int todayCount = 0, cumulative = 0;
            for (JsonObject record : between(call)) {
                // projectId is the task: a record counts for the task its spot belongs to
                boolean inProject = call.q("projectId") == null;
                for (JsonObject spot : snapshot(server.table("spots"))) {
                    inProject |= String.valueOf(call.q("projectId")).equals(str(spot, "taskId")) && String.valueOf(field(record, "tbbh")).equals(str(spot, "tbbh"));
                }
                if (inProject) {
                    cumulative++;
                    todayCount += today.equals(day(record)) ? 1 : 0;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("node", "核查");
            item.addProperty("today", String.valueOf(todayCount));
            item.addProperty("cumulative", String.valueOf(cumulative));
            JsonArray result = new JsonArray();
            result.add(item);
            return ok(result);
        });
        server.route("GET", "/api/leaderList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : between(call)) {
                if (call.q("name") != null && !String.valueOf(field(record, "wjmc")).contains(call.q("name"))
                        && !String.valueOf(field(record, "tbbh")).contains(call.q("name"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("title", field(record, "wjmc"));
                row.addProperty("ajmc", field(record, "wjmc"));
                row.addProperty("featureId", field(record, "tbbh"));
                row.addProperty("status", "1".equals(str(record, "clshstatus")) ? "已提交" : "暂存");
                row.addProperty("rdt", field(record, "updatetime"));
                row.addProperty("nodename", "核查");
                rows.add(row);
            }
            return ok(page(rows, call.qInt("page", 0), call.qInt("size", 15)));
        });
    }

    private List<JsonObject> between(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : snapshot(server.table("checkRecords"))) {
            String day = day(record);
            String district = call.q("districtId");
            if (district != null && !"460000".equals(district) && !String.valueOf(field(record, "sssx")).startsWith(district.substring(0, Math.min(4, district.length())))) {
                continue;
            }
            if (call.q("loadTimeStart") != null && day.compareTo(normalDay(call.q("loadTimeStart"))) < 0) {
                continue;
            }
            if (call.q("loadTimeEnd") != null && day.compareTo(normalDay(call.q("loadTimeEnd"))) > 0) {
                continue;
            }
            rows.add(record);
        }
        return rows;
    }

    /** yyyy-M-d (date pickers) to yyyy-MM-dd. */
    private static String normalDay(String value) {
        String[] parts = value.trim().split("-");
        if (parts.length != 3) {
            return value;
        }
        return String.format(Locale.ROOT, "%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length()))));
    }

    private static JsonObject pie(String name, int value, String color) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("value", value);
        item.addProperty("color", color);
        return item;
    }

    private static JsonObject bar(String name, String color, JsonArray data) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("color", color);
        item.add("data", data);
        return item;
    }

    // ---------------------------------------------------------------- GIS helpers

    private void registerGis() {
        server.route("GET", "/api/doGetWktGeometryCenter", call -> {
            double[] centre = centre(call.q("wktGeometry"));
            return centre == null ? fail("图形格式不正确") : ok(point(centre));
        });
        server.route("GET", "/apix/map/createBuffer", call -> {
            double[] centre = centre(call.q("centerWkt"));
            if (centre == null) {
                return fail("图形格式不正确");
            }
            double distance = Double.parseDouble(call.q("distance") == null ? "0" : call.q("distance"));
            if (coordinates(call.q("centerWkt")).size() > 1) {
                return ok(buffer(call.q("centerWkt"), centre, distance));
            }
            double dy = distance / 111320.0;
            double dx = distance / (111320.0 * Math.cos(Math.toRadians(centre[1])));
            StringBuilder ring = new StringBuilder();
            for (int i = 0; i <= 36; i++) {
                double angle = Math.toRadians(i * 10 % 360);
                ring.append(i == 0 ? "" : ", ").append(format(centre[0] + dx * Math.cos(angle))).append(' ').append(format(centre[1] + dy * Math.sin(angle)));
            }
            return ok("POLYGON ((" + ring + "))");
        });
        // roleDistrict (the district of one of the user's roles) narrows the check to that district
        server.route("GET", "/api/checkWktIsExistUserDistrictExtent", call -> inUserArea(call,
                call.q("roleDistrict") == null || call.q("roleDistrict").isEmpty() ? str(call.user, "userSSSXId") : call.q("roleDistrict")));
        server.route("GET", "/api/checkWktIsExistUserGridExtent", call -> inUserArea(call, str(call.user, "userDistrictId")));
        server.route("POST", "/api/getXzqdmByGeometry", call -> {
            List<JsonObject> districts = districtsOf(str(call.jsonObject(), "geometry"));
            if (districts.isEmpty()) {
                return fail("不在行政区范围内");
            }
            JsonObject deepest = districts.get(districts.size() - 1);
            JsonObject vo = new JsonObject();
            vo.addProperty("id", str(deepest, "id"));
            vo.addProperty("name", str(deepest, "name"));
            return ok(vo);
        });
        server.route("POST", "/api/getAllDistrictByGeometry", call -> {
            JsonArray result = new JsonArray();
            for (JsonObject district : districtsOf(str(call.jsonObject(), "geometry"))) {
                JsonObject vo = new JsonObject();
                vo.addProperty("id", str(district, "id"));
                vo.addProperty("name", str(district, "name"));
                vo.addProperty("grade", str(district, "grade"));
                result.add(vo);
            }
            return result.size() == 0 ? fail("不在行政区范围内") : ok(result);
        });
        server.route("POST", "/api/getLonlatFromFile", call -> {
            // the "json" part names the coordinate system the file is in (an EPSG code, or none for lon/lat)
            String reference = "";
            for (Multipart.Part part : call.parts()) {
                if ("json".equals(part.name)) {
                    reference = part.text().replaceAll("\\D", "");
                }
                if (part.isFile()) {
                    // KML, KMZ (zipped KML), zipped shapefiles and DXF hold their shapes; other files are coordinate lines
                    String fileName = String.valueOf(StandInServer.decode(part.fileName)).toLowerCase(Locale.ROOT);
                    if (fileName.endsWith(".dwg")) {
                        return fail("暂不支持DWG文件解析，请另存为DXF文件后导入：" + StandInServer.decode(part.fileName));
                    }
                    if (fileName.endsWith(".kml") || fileName.endsWith(".kmz") || fileName.endsWith(".zip") || fileName.endsWith(".dxf")) {
                        JsonArray shapes = new JsonArray();
                        try {
                            for (String wkt : fileName.endsWith(".kml") ? GeoFiles.kml(part.text()) : fileName.endsWith(".dxf") ? GeoFiles.dxf(part.text())
                                    : fileName.endsWith(".kmz") ? GeoFiles.kmz(part.data) : GeoFiles.zippedShapefile(part.data)) {
                                shapes.add(wkt);
                            }
                        } catch (java.io.IOException | RuntimeException e) {
                            return fail("文件无法解析：" + StandInServer.decode(part.fileName));
                        }
                        return shapes.size() == 0 ? fail("文件中没有图形：" + StandInServer.decode(part.fileName)) : converted(reference, shapes);
                    }
                    // the layout of the import templates: a row naming the shape (POINT, LINESTRING, POLYGON), then its
                    // coordinate rows (an optional name, x, y); after POINT each row is a point of its own. Rows before
                    // any such row (the app's layout: the header xh,lon,lat,备注, then the rows) form one shape. After a
                    // header naming lon and lat, a row's point is in those columns, else in its last two numbers. A last
                    // POINT row is added to end the file's last shape.
                    JsonArray wkts = new JsonArray();
                    String type = null;
                    List<double[]> points = new ArrayList<>();
                    int lonColumn = -1;
                    int latColumn = -1;
                    for (String line : (part.text() + "\nPOINT").split("\\r?\\n")) {
                        String word = line.trim().toUpperCase(Locale.ROOT);
                        if (word.equals("POINT") || word.equals("LINESTRING") || word.equals("POLYGON")) {
                            if ("LINESTRING".equals(type) && points.size() >= 2) {
                                wkts.add(lineString(points));
                            } else if ("POLYGON".equals(type) && points.size() >= 3 || type == null && !points.isEmpty()) {
                                wkts.add(toWkt(points));
                            }
                            type = word;
                            points = new ArrayList<>();
                            continue;
                        }
                        String[] cells = line.trim().toLowerCase(Locale.ROOT).split(line.matches(".*[,;].*") ? "\\s*[,;]\\s*" : "\\s+", -1);
                        List<String> names = java.util.Arrays.asList(cells);
                        if (names.contains("lon") && names.contains("lat")) {
                            lonColumn = names.indexOf("lon");
                            latColumn = names.indexOf("lat");
                            continue;
                        }
                        List<Double> numbers = new ArrayList<>();
                        if (lonColumn >= 0) {
                            try {
                                numbers.add(Double.parseDouble(cells[lonColumn]));
                                numbers.add(Double.parseDouble(cells[latColumn]));
                            } catch (RuntimeException notAPoint) {
                                numbers.clear();
                            }
                        } else {
                            for (String cell : cells) {
                                try {
                                    numbers.add(Double.parseDouble(cell));
                                } catch (NumberFormatException ignored) {
                                    // a name column
                                }
                            }
                        }
                        if (numbers.size() >= 2) {
                            points.add(new double[]{numbers.get(numbers.size() - 2), numbers.get(numbers.size() - 1)});
                            if ("POINT".equals(type)) {
                                wkts.add(toWkt(points));
                                points = new ArrayList<>();
                            }
                        }
                    }
                    if (wkts.size() == 0) {
                        return fail("文件中没有坐标：" + StandInServer.decode(part.fileName));
                    }
                    return converted(reference, wkts);
                }
            }
            return fail("未收到文件");
        });
        server.route("POST", "/api/submitCADForParser", call -> fail("暂不支持CAD文件解析"));
        server.route("GET", "/api/doGetFeature", call -> {
            JsonArray result = new JsonArray();
            double[] box = extent(call.q("geometry"));
            // only the layers the user has on are asked (serviceIds)
            boolean spotsShown = java.util.Arrays.asList(String.valueOf(call.q("serviceIds")).split(",")).contains("5");
            for (JsonObject spot : snapshot(server.table("spots"))) {
                double[] other = extent(str(spot, "wkt"));
                if (spotsShown && box != null && other != null && box[0] <= other[2] && other[0] <= box[2] && box[1] <= other[3] && other[1] <= box[3]) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("serviceName", "两违图斑");
                    vo.addProperty("layerName", "两违图斑");
                    vo.addProperty("id", str(spot, "tbbh"));
                    // the spots are the features of the seed's 两违图斑 service (id 5), a one-layer service
                    vo.addProperty("serviceId", "5");
                    vo.addProperty("layerId", "0");
                    vo.addProperty("idFieldType", "string");
                    vo.addProperty("tbbh", str(spot, "tbbh"));
                    vo.addProperty("sssx", str(spot, "sssx"));
                    vo.addProperty("wktGeometry", str(spot, "wkt"));
                    vo.addProperty("isShow", true);
                    JsonObject attributes = new JsonObject();
                    attributes.addProperty("图斑编号", str(spot, "tbbh"));
                    attributes.addProperty("市县行政区划码", str(spot, "sssx"));
                    attributes.addProperty("年份期数", str(spot, "nfqs"));
                    vo.add("resultMap", attributes);
                    result.add(vo);
                }
            }
            return ok(result);
        });
        server.route("GET", "/api/doGetFeatureGeometry", call -> spotGeometry(call.q("id")));
        server.route("GET", "/api/doGetFeatureGeometryCenter", call -> {
            Object geometry = spotGeometry(call.q("id"));
            double[] centre = geometry instanceof JsonObject && ((JsonObject) geometry).get("success").getAsBoolean()
                    ? centre(str((JsonObject) geometry, "data")) : null;
            return centre == null ? fail("未找到图形") : ok(point(centre));
        });
        server.route("GET", "/api/doGetLend", call -> {
            JsonArray result = new JsonArray();
            for (String id : String.valueOf(call.q("serviceIds")).split(",")) {
                JsonObject service = service(id.trim());
                if (service == null) {
                    continue;
                }
                JsonObject legend = new JsonObject();
                legend.addProperty("type", "1");
                legend.addProperty("name", str(service, "name"));
                legend.addProperty("value", LEGEND);
                JsonArray legends = new JsonArray();
                legends.add(legend);
                JsonObject layer = new JsonObject();
                layer.addProperty("layerName", str(service, "name"));
                layer.add("legneds", legends);
                layer.add("status", legends);
                JsonArray layers = new JsonArray();
                layers.add(layer);
                JsonObject vo = new JsonObject();
                vo.addProperty("serviceName", str(service, "name"));
                vo.add("layers", layers);
                result.add(vo);
            }
            return ok(result);
        });
        server.route("GET", "/api/tConfMapServiceMultiPhaseImage", call -> {
            JsonArray result = new JsonArray();
            for (JsonElement image : array(server.seed, "multiPhaseImages")) {
                result.add(LoginRoutes.withServer(call, image.getAsJsonObject()));
            }
            return ok(result);
        });
        server.open("GET", "/search", call -> poi(call, call.q("postStr")));
        server.open("GET", "/ime-cloud/rest/hainan_poi/place/search", call -> poiLan(call));
        server.route("GET", "/api/baiDuPoiSearch", call -> poi(call, call.q("key")));
    }

    private Object inUserArea(Call call, String districtId) {
        if (districtId == null || "460000".equals(districtId)) {
            return districtsOf(call.q("wkt")).isEmpty() ? fail("所绘区域不在您的管辖范围内") : ok(null);
        }
        for (JsonObject district : districtsOf(call.q("wkt"))) {
            if (districtId.equals(str(district, "id"))) {
                return ok(null);
            }
        }
        return fail("所绘区域不在您的管辖范围内");
    }

    private Object spotGeometry(String id) {
        for (JsonObject spot : snapshot(server.table("spots"))) {
            if (String.valueOf(id).equals(str(spot, "tbbh"))) {
                return ok(str(spot, "wkt"));
            }
        }
        return fail("未找到图形");
    }

    private JsonObject service(String id) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement group : array(server.seed, "layerGroups")) {
            collect(group.getAsJsonObject(), groups);
        }
        for (JsonObject group : groups) {
            for (JsonElement service : array(group, "subList")) {
                if (id.equals(str(service.getAsJsonObject(), "id"))) {
                    return service.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void collect(JsonObject group, List<JsonObject> into) {
        into.add(group);
        for (JsonElement child : array(group, "children")) {
            collect(child.getAsJsonObject(), into);
        }
    }

    /** MapPoiResponseVo {pois:[{name,address,lonlat,distance}]} of the seed places matching the text. */
    private Object poi(Call call, String text) {
        // the searcher's position: Baidu's location "lat,lon", Tianditu's postStr pointLonlat "lon,lat"
        String[] from = call.q("location") != null ? call.q("location").split(",") : null;
        String pointLonlat = text != null && text.startsWith("{") ? str(new com.google.gson.JsonParser().parse(text).getAsJsonObject(), "pointLonlat") : null;
        if (from == null && pointLonlat != null) {
            String[] lonLat = pointLonlat.split(",");
            from = new String[]{lonLat[1], lonLat[0]};
        }
        JsonArray pois = new JsonArray();
        for (JsonElement element : array(server.seed, "places")) {
            JsonObject place = element.getAsJsonObject();
            if (text == null || text.contains(str(place, "name")) || String.valueOf(str(place, "name")).contains(text)) {
                JsonObject poi = new JsonObject();
                poi.addProperty("name", str(place, "name"));
                poi.addProperty("address", str(place, "address"));
                poi.addProperty("lonlat", str(place, "lon") + "," + str(place, "lat"));
                poi.addProperty("distance", from == null ? "0" : String.valueOf(Math.round(metres(Double.parseDouble(from[1]), Double.parseDouble(from[0]),
                        place.get("lon").getAsDouble(), place.get("lat").getAsDouble()))));
                pois.add(poi);
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("pois", pois);
        return vo;
    }

    /** Great-circle distance in metres between two lon/lat points. */
    private static double metres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** MapPoiLanResponseVo {results:[{name,address,lon,lat}]} of the seed places matching q. */
    private Object poiLan(Call call) {
        JsonArray results = new JsonArray();
        for (JsonElement element : array(server.seed, "places")) {
            JsonObject place = element.getAsJsonObject();
            if (call.q("q") == null || String.valueOf(str(place, "name")).contains(call.q("q")) || String.valueOf(str(place, "address")).contains(call.q("q"))) {
                results.add(place.deepCopy());
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("results", results);
        return vo;
    }

    /** Whether the district of this code is the region or lies in it (no region: every district). */
    private boolean inDistrict(String code, String region) {
        return region == null || districtPath(array(server.seed, "districts"), code).contains(region);
    }

    /** The ids of the district of this code and of the districts above it, or none if the code is unknown. */
    static List<String> districtPath(JsonArray districts, String code) {
        for (JsonElement element : districts) {
            JsonObject district = element.getAsJsonObject();
            List<String> below = String.valueOf(code).equals(str(district, "id")) ? new ArrayList<>() : districtPath(array(district, "children"), code);
            if (String.valueOf(code).equals(str(district, "id")) || !below.isEmpty()) {
                below.add(str(district, "id"));
                return below;
            }
        }
        return new ArrayList<>();
    }

    /** Districts (outermost first) whose extent [minLon,minLat,maxLon,maxLat] holds the geometry's centre. */
    private List<JsonObject> districtsOf(String wkt) {
        List<JsonObject> found = new ArrayList<>();
        double[] centre = centre(wkt);
        if (centre != null) {
            walk(array(server.seed, "districts"), centre, found);
        }
        return found;
    }

    private void walk(JsonArray districts, double[] point, List<JsonObject> found) {
        for (JsonElement element : districts) {
            JsonObject district = element.getAsJsonObject();
            JsonArray box = array(district, "extent");
            if (box.size() == 4 && point[0] >= box.get(0).getAsDouble() && point[1] >= box.get(1).getAsDouble()
                    && point[0] <= box.get(2).getAsDouble() && point[1] <= box.get(3).getAsDouble()) {
                found.add(district);
                walk(array(district, "children"), point, found);
                return;
            }
        }
    }

    static List<double[]> coordinates(String wkt) {
        List<double[]> points = new ArrayList<>();
        if (wkt == null) {
            return points;
        }
        Matcher matcher = NUMBER_PAIR.matcher(wkt);
        while (matcher.find()) {
            points.add(new double[]{Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2))});
        }
        return points;
    }

    static double[] extent(String wkt) {
        List<double[]> points = coordinates(wkt);
        if (points.isEmpty()) {
            return null;
        }
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] p : points) {
            box[0] = Math.min(box[0], p[0]);
            box[1] = Math.min(box[1], p[1]);
            box[2] = Math.max(box[2], p[0]);
            box[3] = Math.max(box[3], p[1]);
        }
        return box;
    }

    /** Centre of the extent of the geometry's coordinates. */
    static double[] centre(String wkt) {
        double[] box = extent(wkt);
        return box == null ? null : new double[]{(box[0] + box[2]) / 2, (box[1] + box[3]) / 2};
    }

    /** Area in square metres of a lon/lat polygon ring (shoelace on a local metric projection). */
    static double area(String wkt) {
        List<double[]> points = coordinates(wkt);
        if (points.size() < 3) {
            return 0;
        }
        double lat0 = Math.toRadians(points.get(0)[1]);
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            double[] a = points.get(i);
            double[] b = points.get((i + 1) % points.size());
            sum += (a[0] * Math.cos(lat0) * 111320.0) * (b[1] * 110574.0) - (b[0] * Math.cos(lat0) * 111320.0) * (a[1] * 110574.0);
        }
        return Math.abs(sum) / 2;
    }

    /** Square metres where two lon/lat polygons overlap. */
    private static double intersectedArea(String wkt, String other) {
        double[] centre = centre(wkt);
        if (centre == null || coordinates(other).isEmpty()) {
            return 0;
        }
        Area overlap = new Area(metric(wkt, centre));
        overlap.intersect(new Area(metric(other, centre)));
        double sum = 0;
        double[] start = null;
        double[] last = null;
        double[] xy = new double[6];
        for (PathIterator it = overlap.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(xy);
            double[] next = type == PathIterator.SEG_CLOSE ? start : new double[]{xy[0], xy[1]};
            if (type == PathIterator.SEG_MOVETO) {
                start = next;
            } else {
                sum += last[0] * next[1] - next[0] * last[1];
            }
            last = next;
        }
        return Math.abs(sum) / 2;
    }

    /** The shape widened by distance metres on every side (round joins), as a WKT polygon. */
    private static String buffer(String wkt, double[] centre, double distance) {
        Path2D.Double path = metric(wkt, centre);
        Area buffer = new Area(new BasicStroke((float) (2 * distance), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND).createStrokedShape(path));
        if (wkt.trim().toUpperCase(Locale.ROOT).startsWith("POLYGON")) {
            buffer.add(new Area(path));
        }
        List<double[]> ring = new ArrayList<>();
        double[] xy = new double[6];
        double kx = 111320.0 * Math.cos(Math.toRadians(centre[1]));
        // the outer ring: the first one of the buffer's outline
        for (PathIterator it = buffer.getPathIterator(null, Math.max(distance, 1) / 100); !it.isDone() && it.currentSegment(xy) != PathIterator.SEG_CLOSE; it.next()) {
            ring.add(new double[]{centre[0] + xy[0] / kx, centre[1] + xy[1] / 110574.0});
        }
        return toWkt(ring);
    }

    /** The WKT's coordinates as one path in metres around centre (as area() measures), closed for a polygon. */
    private static Path2D.Double metric(String wkt, double[] centre) {
        double kx = 111320.0 * Math.cos(Math.toRadians(centre[1]));
        Path2D.Double path = new Path2D.Double();
        for (double[] p : coordinates(wkt)) {
            if (path.getCurrentPoint() == null) {
                path.moveTo((p[0] - centre[0]) * kx, (p[1] - centre[1]) * 110574.0);
            } else {
                path.lineTo((p[0] - centre[0]) * kx, (p[1] - centre[1]) * 110574.0);
            }
        }
        if (wkt.trim().toUpperCase(Locale.ROOT).startsWith("POLYGON")) {
            path.closePath();
        }
        return path;
    }

    private static String toWkt(List<double[]> points) {
        if (points.size() == 1) {
            return point(points.get(0));
        }
        StringBuilder ring = new StringBuilder();
        for (double[] p : points) {
            ring.append(ring.length() == 0 ? "" : ", ").append(format(p[0])).append(' ').append(format(p[1]));
        }
        if (points.size() < 3) {
            return "LINESTRING (" + ring + ")";
        }
        double[] first = points.get(0);
        double[] last = points.get(points.size() - 1);
        if (first[0] != last[0] || first[1] != last[1]) {
            ring.append(", ").append(format(first[0])).append(' ').append(format(first[1]));
        }
        return "POLYGON ((" + ring + "))";
    }

    private static String lineString(List<double[]> points) {
        StringBuilder coordinates = new StringBuilder();
        for (double[] p : points) {
            coordinates.append(coordinates.length() == 0 ? "" : ", ").append(format(p[0])).append(' ').append(format(p[1]));
        }
        return "LINESTRING (" + coordinates + ")";
    }

    /**
     * The parsed shapes in lon/lat, answered as the parsing call answers: shapes in a CGCS2000 3-degree zone (EPSG 4545..4549)
     * are converted as /api/zbzh converts them, lon/lat ones (4490, 4326 or none given) are kept.
     */
    private static Object converted(String reference, JsonArray shapes) {
        // Only EPSG 4545 to 4549 are converted, with central meridians of 108 to 120 degrees. The
        // other zones of the CGCS2000 3-degree Gauss-Kruger series in the EPSG registry (4534 to
        // 4554) reach the unsupported-system reply below.
        if (reference.matches("454[5-9]")) {
            double centralMeridian = 108 + 3 * (Integer.parseInt(reference) - 4545);
            JsonArray lonLat = new JsonArray();
            for (JsonElement wkt : shapes) {
                Matcher pair = NUMBER_PAIR.matcher(wkt.getAsString());
                StringBuffer converted = new StringBuffer();
                while (pair.find()) {
                    double[] point = AppRoutes.gaussKrugerToLonLat(Double.parseDouble(pair.group(1)), Double.parseDouble(pair.group(2)), centralMeridian);
                    pair.appendReplacement(converted, Math.round(point[0] * 1e7) / 1e7 + " " + Math.round(point[1] * 1e7) / 1e7);
                }
                pair.appendTail(converted);
                lonLat.add(converted.toString());
            }
            return ok("解析成功", lonLat);
        }
        if (!reference.isEmpty() && !reference.equals("4490") && !reference.equals("4326")) {
            return fail("不支持的坐标系：EPSG:" + reference);
        }
        return ok("解析成功", shapes);
    }

    private static String point(double[] p) {
        return "POINT (" + format(p[0]) + " " + format(p[1]) + ")";
    }

    private static String format(double value) {
        return String.format(Locale.ROOT, "%.7f", value).replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    // ---------------------------------------------------------------- other lists (help, offline maps, depts, phone)

    private void registerLists() {
        server.route("GET", "/api/help/editions", call -> array(server.seed, "helpEditions"));
        server.route("GET", "/api/help/functions", call -> array(server.seed, "helpFunctions"));
        server.route("GET", "/api/tSHelpApp", call -> {
            JsonObject vo = new JsonObject();
            vo.add("content", array(server.seed, "helpManuals"));
            return ok(vo);
        });
        server.route("GET", "/api/tSFlow", call -> {
            JsonObject vo = new JsonObject();
            long total = 0;
            JsonArray content = new JsonArray();
            for (JsonObject flow : snapshot(server.table("trafficRecords"))) {
                if (String.valueOf(call.userId()).equals(str(flow, "userId")) && day(flow).startsWith(String.valueOf(call.q("queryMonth")))) {
                    content.add(flow);
                    total += flow.has("flowNum") ? flow.get("flowNum").getAsLong() : 0;
                }
            }
            vo.addProperty("totalFlow", String.valueOf(total));
            vo.add("content", content);
            return ok(vo);
        });
        server.route("GET", "/api/queryTreeOfflineMap", call -> {
            JsonObject vo = new JsonObject();
            vo.add("content", array(server.seed, "offlineMaps"));
            return ok(vo);
        });
        server.route("GET", "/api/farmList", call -> ok(deptBeans(array(server.seed, "depts").get(0).getAsJsonObject(), "5")));
        server.route("GET", "/api/subFieldList", call -> {
            JsonArray result = new JsonArray();
            for (JsonElement dept : array(server.seed, "depts")) {
                JsonArray found = deptBeans(dept.getAsJsonObject(), call.q("parentid"));
                if (found.size() > 0) {
                    result = found;
                }
            }
            return ok(result);
        });
        server.route("GET", "/api/user/getIdntifyCode", call -> {
            if (call.q("phone") == null || !call.q("phone").matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (call.q("oldPhone") != null && !call.q("oldPhone").equals(str(call.user, "phone"))) {
                return fail("原手机号不正确");
            }
            server.keepLoginCode(call.q("phone"), server.sendSms(call.q("phone"), "修改手机号验证码"));
            return ok("验证码已发送", null);
        });
        server.route("PUT", "/api/user/updateUserPhoneByUserId", call -> {
            JsonObject body = call.jsonObject();
            if (!String.valueOf(str(body, "id")).equals(call.userId())) {
                return fail("只能修改自己的手机号");
            }
            if (!server.useLoginCode(String.valueOf(str(body, "phone")), str(body, "identifyCode"))) {
                return fail("验证码错误或已过期");
            }
            call.user.addProperty("phone", str(body, "phone"));
            return ok("修改成功", null);
        });
    }

    /** DeptBean {deptId, deptName, name, no, responsibility} of the children of a department. */
    private JsonArray deptBeans(JsonObject dept, String parentId) {
        JsonArray result = new JsonArray();
        JsonObject parent = String.valueOf(parentId).equals(str(dept, "id")) ? dept : null;
        if (parent == null) {
            for (JsonElement child : array(dept, "children")) {
                JsonArray found = deptBeans(child.getAsJsonObject(), parentId);
                if (found.size() > 0) {
                    return found;
                }
            }
            return result;
        }
        for (JsonElement element : array(parent, "children")) {
            JsonObject child = element.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("deptId", str(child, "id"));
            bean.addProperty("no", str(child, "id"));
            bean.addProperty("deptName", str(child, "name"));
            bean.addProperty("name", str(child, "name"));
            bean.addProperty("responsibility", str(child, "responsibility"));
            result.add(bean);
        }
        return result;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject create(String table, Call call, JsonObject body) {
        JsonObject row = body.deepCopy();
        row.addProperty("id", String.valueOf(server.nextId()));
        row.addProperty("createUserId", call.userId());
        row.addProperty("createUserName", str(call.user, "name"));
        row.addProperty("createTime", System.currentTimeMillis());
        row.addProperty("updateTime", now());
        server.table(table).add(row);
        return row;
    }

    private Object update(String table, Call call, String typeFlag) {
        JsonObject body = call.jsonObject();
        JsonObject row = byId(server.table(table), str(body, "id"));
        if (row == null) {
            return fail("记录不存在");
        }
        merge(row, body);
        row.addProperty("updateTime", now());
        row.addProperty("operatUserId", call.userId());
        linkAnnexes(row, typeFlag);
        return ok("修改成功", null);
    }

    private Object byIdReply(String table, String id) {
        JsonObject row = byId(server.table(table), id);
        return row == null ? fail("记录不存在") : ok(row);
    }

    private Object remove(String table, String id) {
        JsonObject row = byId(server.table(table), id);
        if (row == null) {
            return fail("记录不存在");
        }
        server.table(table).remove(row);
        return ok("删除成功", null);
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                target.add(entry.getKey(), entry.getValue());
            }
        }
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject row : snapshot(rows)) {
            if (id.equals(str(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    private static List<JsonObject> snapshot(List<JsonObject> rows) {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    private static String day(JsonObject row) {
        return day(row, "createTime");
    }

    private static String day(JsonObject row, String key) {
        String value = str(row, key);
        if (value == null) {
            return "";
        }
        try {
            return day(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return value.length() >= 10 ? value.substring(0, 10) : value;
        }
    }
}

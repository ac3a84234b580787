/*
 * Part of the stand-in for the HISM app's backend server: login (password and SMS code), the SMS
 * codes, forgotten-password reset and password change, the department/post lists, and the
 * lookups the app loads right after login (icons, dictionaries, building types, map layers).
 */
package com.nordatec.mnr.hism.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.nordatec.mnr.hism.server.StandInServer.Call;
import static com.nordatec.mnr.hism.server.StandInServer.MSG_DEFAULT_PASSWORD;
import static com.nordatec.mnr.hism.server.StandInServer.MSG_PASSWORD_CHANGED;
import static com.nordatec.mnr.hism.server.StandInServer.Reply;
import static com.nordatec.mnr.hism.server.StandInServer.array;
import static com.nordatec.mnr.hism.server.StandInServer.fail;
import static com.nordatec.mnr.hism.server.StandInServer.field;
import static com.nordatec.mnr.hism.server.StandInServer.log;
import static com.nordatec.mnr.hism.server.StandInServer.md5;
import static com.nordatec.mnr.hism.server.StandInServer.ok;
import static com.nordatec.mnr.hism.server.StandInServer.page;
import static com.nordatec.mnr.hism.server.StandInServer.str;

final class LoginRoutes {

    private final StandInServer server;

    LoginRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        // LoginService
        server.open("POST", "/api/login", this::login);
        server.open("GET", "/api/login/identifyCode", this::loginCode);
        server.open("GET", "/api/login/userPhone", this::userPhone);
        server.open("GET", "/api/login/checkCode", this::checkCode);
        server.open("GET", "/api/login/depts", call -> ok(depts()));
        server.open("GET", "/api/login/posts", this::posts);
        server.open("POST", "/api/login/register", this::register);

        // MyService: password endpoints
        server.open("GET", "/api/identifyCode/login/UpdatePwdByCheckCode", this::updatePwdByCheckCode);
        server.open("GET", "/api/identifyCode/login/ValidCheckCode", call ->
                server.checkCode(call.q("uuid"), call.q("CheckCode"), false) != null ? ok("验证码正确", null) : fail("验证码错误或已过期"));
        server.open("GET", "/api/identifyCode/login/UpdatePwd", this::updatePwd);
        server.open("GET", "/api/identifyCode/login/ResetPwd", this::resetPwd);
        server.open("POST", "/api/register/userForget/{yzm}", this::userForget);
        server.route("GET", "/api/users/validPass/{password}", call ->
                server.passwordMatches(call.user, call.p("password")) ? ok("密码正确", null) : fail("原密码错误"));
        server.route("GET", "/api/users/updatePass/{password}", call -> changePassword(call.user, call.p("password")));
        server.route("GET", "/api/updatePwdInterior", call -> {
            if (!server.passwordMatches(call.user, call.q("oldPwd"))) {
                return fail("原密码错误");
            }
            return changePassword(call.user, call.q("newPwd"));
        });

        // lookups loaded after login
        server.route("GET", "/api/iconList", this::iconList);
        server.route("GET", "/api/dictDetail", this::dictDetail);
        server.route("GET", "/api/queryGhdcWfjzzzZd", call -> ok(server.seed.getAsJsonObject("ghdcWfjzzzZd")));
        server.route("GET", "/api/queryJzLx", call -> ok(options(array(server.seed, "jzlx"))));
        server.route("GET", "/api/queryJzLxEj", call -> {
            for (JsonElement element : array(server.seed, "jzlx")) {
                if (String.valueOf(call.q("jzlxNo")).equals(str(element.getAsJsonObject(), "value"))) {
                    return ok(options(array(element.getAsJsonObject(), "children")));
                }
            }
            return ok(new JsonArray());
        });
        server.route("GET", "/api/queryMapLayersByRoleNew", call -> ok(layerGroups(call, call.q("module"))));
        server.route("GET", "/api/queryMapLayersByRole", call -> ok(layersByGroup(call, call.q("module"))));
    }

    // ---------------------------------------------------------------- login

    private Object login(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject user;
        if (body.has("phone")) {
            String phone = str(body, "phone");
            user = server.userByPhone(phone);
            if (user == null) {
                return Reply.json(401, fail("该手机号未绑定账号"));
            }
            if (!server.useLoginCode(phone.trim(), str(body, "yzm"))) {
                return Reply.json(401, fail("验证码错误或已过期"));
            }
        } else {
            user = server.userByName(str(body, "username"));
            String password = str(body, "password");
            int hash = password == null ? -1 : password.indexOf('#');
            if (user == null || hash < 0) {
                return Reply.json(401, fail("用户名或密码错误"));
            }
            String sentMd5 = password.substring(0, hash);
            String plain = password.substring(hash + 1);
            if (!sentMd5.equalsIgnoreCase(md5(plain)) || !sentMd5.equalsIgnoreCase(str(user, "password"))) {
                return Reply.json(401, fail("用户名或密码错误"));
            }
            if (server.isDefaultPassword(sentMd5)) {
                return Reply.json(401, fail(MSG_DEFAULT_PASSWORD));
            }
        }
        if (user.has("enabled") && !user.get("enabled").getAsBoolean()) {
            return Reply.json(401, fail("账号未启用或待审核"));
        }
        // one session per user: a new login takes the login of the user's other devices
        server.revokeTokens(user);
        return loginInfo(user, server.issueToken(user));
    }

    /** LoginInfoVo of a user. */
    JsonObject loginInfo(JsonObject user, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"id", "username", "name", "avatar", "registrationId", "phone", "job", "deptId", "isFirstLogin"}) {
            vo.addProperty(key, str(user, key));
        }
        vo.addProperty("enabled", !user.has("enabled") || user.get("enabled").getAsBoolean());
        vo.addProperty("dept", deptName(str(user, "deptId")));
        JsonArray authorities = new JsonArray();
        for (JsonElement authority : array(user, "authorities")) {
            JsonObject item = new JsonObject();
            item.addProperty("authority", authority.getAsString());
            authorities.add(item);
        }
        vo.add("authorities", authorities);
        info.add("user", vo);
        info.addProperty("radius", str(user, "radius"));
        info.addProperty("area", str(user, "area"));
        info.addProperty("userDistrictId", str(user, "userDistrictId"));
        info.addProperty("userSSSXId", str(user, "userSSSXId"));
        info.add("userRoleList", array(user, "roles").deepCopy());
        JsonArray modules = new JsonArray();
        for (JsonElement code : array(user, "modules")) {
            for (JsonElement module : array(server.seed, "appModules")) {
                if (code.getAsString().equals(str(module.getAsJsonObject(), "code"))) {
                    modules.add(module.deepCopy());
                }
            }
        }
        info.add("appModuleList", modules);
        info.addProperty("userDeptName", deptName(str(user, "deptId")));
        info.addProperty("openDisposalProgress", user.has("openDisposalProgress") && user.get("openDisposalProgress").getAsBoolean());
        info.addProperty("declare", str(server.seed.getAsJsonObject("settings"), "declare"));
        return info;
    }

    private String deptName(String deptId) {
        JsonObject dept = findDept(array(server.seed, "depts"), deptId);
        return dept == null ? "" : str(dept, "name");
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

    // ---------------------------------------------------------------- SMS codes

    private Object loginCode(Call call) {
        String phone = call.q("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = server.sendSms(phone.trim(), "登录验证码");
        server.keepLoginCode(phone.trim(), code);
        return ok("验证码已发送", new JsonObject());
    }

    private Object userPhone(Call call) {
        JsonObject user = server.userByName(call.q("username"));
        if (user == null || str(user, "phone") == null) {
            return fail("获取用户联系电话出错");
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("tel", str(user, "phone"));
        return ok("UserPhone发送成功", vo);
    }

    private Object checkCode(Call call) {
        JsonObject user = server.userByName(call.q("username"));
        String phone = call.q("phone");
        if (user == null || phone == null || !phone.trim().equals(str(user, "phone"))) {
            // the app reads data.uuid without checking success: an empty object, not null
            JsonObject failed = fail("帐号与手机号不匹配");
            failed.add("data", new JsonObject());
            return failed;
        }
        String code = server.sendSms(phone.trim(), "找回密码验证码");
        JsonObject vo = new JsonObject();
        vo.addProperty("uuid", server.keepCheckCode(str(user, "username"), code));
        vo.addProperty("tel", phone.trim());
        return ok("验证码已发送", vo);
    }

    private Object resetPwd(Call call) {
        JsonObject user = server.userByName(call.q("userName"));
        if (user == null || str(user, "phone") == null) {
            return fail("获取用户联系电话出错");
        }
        String code = server.sendSms(str(user, "phone"), "找回密码验证码");
        JsonObject vo = new JsonObject();
        vo.addProperty("uuid", server.keepCheckCode(str(user, "username"), code));
        return ok("验证码已发送", vo);
    }

    /** A new account waits for review (enabled false) until an administrator enables it. */
    private Object register(Call call) {
        JsonObject body = call.jsonObject();
        String username = str(body, "username");
        String phone = str(body, "phone");
        if (username == null || username.trim().isEmpty() || phone == null) {
            return fail("请填写用户名和手机号");
        }
        if (!server.useLoginCode(phone.trim(), str(body, "yzm"))) {
            return fail("验证码错误或已过期");
        }
        synchronized (server.users) {
            if (server.userByName(username) != null) {
                return fail("用户名已存在");
            }
            if (server.userByPhone(phone) != null) {
                return fail("该手机号已注册");
            }
            String password = str(body, "password");
            if (password == null || password.length() < 6 || server.isDefaultPassword(md5(password))) {
                return fail("密码至少6位且不能使用默认密码");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(server.nextId()));
            user.addProperty("username", username.trim());
            user.addProperty("name", str(body, "name"));
            user.addProperty("password", md5(password));
            user.addProperty("phone", phone.trim());
            user.addProperty("enabled", false);
            user.add("roles", new JsonArray());
            user.add("modules", new JsonArray());
            user.add("authorities", new JsonArray());
            server.users.add(user);
            log("registered " + username + " (waiting for review)");
        }
        return ok("注册成功", new JsonObject());
    }

    // ---------------------------------------------------------------- passwords

    private Object updatePwdByCheckCode(Call call) {
        String username = server.checkCode(call.q("uuid"), call.q("checkcode"), false);
        if (username == null || !username.equals(call.q("username") == null ? null : call.q("username").trim())) {
            return fail("验证码错误或已过期");
        }
        Object result = changePassword(server.userByName(username), call.q("newPwd"));
        if (((JsonObject) result).get("success").getAsBoolean()) {
            server.checkCode(call.q("uuid"), call.q("checkcode"), true);
        }
        return result;
    }

    private Object updatePwd(Call call) {
        JsonObject user = server.userByName(call.q("username"));
        if (user == null || !server.passwordMatches(user, call.q("oldPwd"))) {
            return fail("用户名或原密码错误");
        }
        return changePassword(user, call.q("newPwd"));
    }

    private Object userForget(Call call) {
        JsonObject body = call.jsonObject();
        String phone = str(body, "phone");
        JsonObject user = phone != null ? server.userByPhone(phone) : server.userByName(str(body, "username"));
        if (user == null || !call.p("yzm").equals(server.lastSmsCode(str(user, "phone")))) {
            return fail("验证码错误或已过期");
        }
        String password = str(body, "password") != null ? str(body, "password") : str(body, "newPwd");
        return changePassword(user, password);
    }

    private Object changePassword(JsonObject user, String newPassword) {
        if (user == null) {
            return fail("用户不存在");
        }
        if (newPassword == null || newPassword.trim().length() < 6) {
            return fail("新密码至少6位");
        }
        if (server.isDefaultPassword(md5(newPassword))) {
            return fail("新密码不能与默认密码相同");
        }
        synchronized (user) {
            user.addProperty("password", md5(newPassword));
        }
        server.revokeTokens(user);
        log("password of " + str(user, "username") + " changed");
        return ok(MSG_PASSWORD_CHANGED, null);
    }

    // ---------------------------------------------------------------- departments and posts

    /** ComppanyListVo {content:[dept tree]} */
    private JsonObject depts() {
        JsonObject vo = new JsonObject();
        vo.add("content", array(server.seed, "depts").deepCopy());
        return vo;
    }

    private Object posts(Call call) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : array(server.seed, "posts")) {
            JsonObject post = element.getAsJsonObject();
            if (call.q("deptId") == null || call.q("deptId").equals(str(post, "deptId"))) {
                posts.add(post);
            }
        }
        return ok(page(posts, call.qInt("page", 0), call.qInt("size", 10)));
    }

    // ---------------------------------------------------------------- lookups

    private Object iconList(Call call) {
        List<JsonObject> icons = new ArrayList<>();
        for (JsonElement element : array(server.seed, "plottingIcons")) {
            JsonObject icon = element.getAsJsonObject();
            if (call.q("type") == null || call.q("type").equals(str(icon, "type"))) {
                icons.add(icon);
            }
        }
        if ("rank".equals(call.q("sort"))) {
            icons.sort(Comparator.comparingInt(icon -> Integer.parseInt(String.valueOf(str(icon, "rank")))));
        }
        return page(icons, call.qInt("page", 0), call.qInt("size", 1000));
    }

    /** DictDetailVo / OptionsVo: {content:[{id,label,value,subDicts}], totalElements} (bare). */
    private Object dictDetail(Call call) {
        String name = call.q("dictName");
        JsonObject dictionaries = server.seed.getAsJsonObject("dictionaries");
        if (name == null || !dictionaries.has(name)) {
            return Reply.json(404, fail("字典不存在：" + name));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : dictionaries.getAsJsonArray(name)) {
            items.add(element.getAsJsonObject());
        }
        return page(items, call.qInt("page", 0), call.qInt("size", 100));
    }

    private static JsonArray options(JsonArray source) {
        JsonArray result = new JsonArray();
        for (JsonElement element : source) {
            JsonObject option = element.getAsJsonObject().deepCopy();
            option.remove("children");
            result.add(option);
        }
        return result;
    }

    /** LayerGroupVo tree for a module; "{server}" in URLs becomes this server's address. */
    private JsonArray layerGroups(Call call, String module) {
        JsonArray result = new JsonArray();
        for (JsonElement element : array(server.seed, "layerGroups")) {
            JsonObject group = element.getAsJsonObject();
            if (module == null || str(group, "module") == null || module.equals(str(group, "module"))) {
                result.add(withServer(call, group));
            }
        }
        return result;
    }

    /** MapLayersResponseVo list: {groupId, groupName, subList} per group, children flattened. */
    private JsonArray layersByGroup(Call call, String module) {
        JsonArray result = new JsonArray();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement group : layerGroups(call, module)) {
            flatten(group.getAsJsonObject(), groups);
        }
        for (JsonObject group : groups) {
            JsonObject vo = new JsonObject();
            vo.addProperty("groupId", field(group, "id"));
            vo.addProperty("groupName", field(group, "groupName"));
            vo.add("subList", array(group, "subList"));
            result.add(vo);
        }
        return result;
    }

    private static void flatten(JsonObject group, List<JsonObject> into) {
        into.add(group);
        for (JsonElement child : array(group, "children")) {
            flatten(child.getAsJsonObject(), into);
        }
    }

    static JsonObject withServer(Call call, JsonObject source) {
        String host = call.headers.get("host");
        String text = source.toString().replace("{server}", "http://" + (host == null ? "127.0.0.1" : host));
        return new com.google.gson.JsonParser().parse(text).getAsJsonObject();
    }
}

/*
 * Stand-in for the app's backend, which can't be reached from here (test class path only). It
 * serves the seven paths of HttpConfig on this machine's loopback over the data file
 * backend/data.json, whose days are counted back from today, and the files beside it under
 * /files/. Each answer is worked out from the request: paging, filtering, grouping and counting.
 */
package com.zalrefen.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class BackendServer {

    /** The app's setting for its backend's address (HttpConfig). */
    public static final String SERVER_PROPERTY = "zalrefen.server";
    /** Where a running stand-in has put its address; set once per JVM. */
    private static final String RUNNING_PROPERTY = "zalrefen.backend.running";
    /** A data file to serve instead of the one beside this class, read again on every request. */
    public static final String DATA_PROPERTY = "zalrefen.backend.data";

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> HOUSE_TYPES = Map.of("second", "二手房", "rent", "租房", "new", "新房");

    static class Data {
        List<Notice> notices;
        List<House> houses;
        List<Visitor> visitors;
        List<Visit> visits;
        List<Version> versions;
    }

    static class Notice {
        int id;
        String title;
        String content;
        int daysAgo;
        String time;
    }

    static class House {
        String houseId;
        String kind;
        String houseName;
        String pic;
        int sharedDaysAgo;
        String time;
    }

    static class Visitor {
        String openId;
        String name;
        String pic;
    }

    static class Visit {
        String openId;
        String houseId;
        String type;
        int daysAgo;
        String time;
        String content;

        LocalDateTime at() {
            return BackendServer.at(daysAgo, time);
        }
    }

    static class Version {
        String apkType;
        int versionId;
        String versionNumber;
        String description;
        String file;
        boolean updateTimer;
    }

    private final String base;

    private BackendServer(String base) {
        this.base = base;
    }

    /**
     * Starts the stand-in on a free loopback port, once per JVM, and points the app's server
     * setting at it. Returns its address.
     */
    public static synchronized String start() throws IOException {
        String running = System.getProperty(RUNNING_PROPERTY);
        if (running != null) {
            return running;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        BackendServer backend = new BackendServer(base);
        server.createContext("/", backend::handle);
        server.start();
        System.setProperty(RUNNING_PROPERTY, base);
        System.setProperty(SERVER_PROPERTY, base);
        return base;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] file = readResource("backend/files/" + path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> request;
            try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                request = GSON.fromJson(body, new TypeToken<Map<String, String>>() { }.getType());
            }
            Object answer = answer(path, request == null ? Map.of() : request, data());
            if (answer == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> request, Data data) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        switch (name) {
            case "getListNotic":
                return noticeList(request, data);
            case "findNotice":
                return noticeDetail(request, data);
            case "shareHouse":
                return shareHouse(request, data);
            case "visitorlog":
                return visitorLog(request, data);
            case "shareHousehistory":
                return shareHistory(request, data);
            case "shareShop":
                return shareShop(request, data);
            case "jianchagengxin":
                return newestVersion(request, data);
            default:
                return null;
        }
    }

    private Map<String, Object> noticeList(Map<String, String> request, Data data) {
        List<Map<String, Object>> content = page(data.notices.stream()
                .sorted(Comparator.comparing((Notice n) -> at(n.daysAgo, n.time)).reversed())
                .collect(Collectors.toList()), request.get("pageNo"), request.get("pageSize"))
                .stream().map(n -> map("id", n.id, "title", n.title, "createTime", at(n.daysAgo, n.time).format(SECOND),
                        "content", n.content.replace("{base}", base)))
                .collect(Collectors.toList());
        return map("status", "success", "data", map("content", content));
    }

    private Map<String, Object> noticeDetail(Map<String, String> request, Data data) {
        for (Notice n : data.notices) {
            if (String.valueOf(n.id).equals(request.get("id"))) {
                long millis = at(n.daysAgo, n.time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                return map("status", "success", "data", map("id", n.id, "title", n.title,
                        "content", n.content.replace("{base}", base), "createTime", millis));
            }
        }
        return map("status", "fail", "message", "公告不存在");
    }

    /** The moment that many days ago at that time of day (HH:mm). */
    private static LocalDateTime at(int daysAgo, String time) {
        return LocalDate.now().minusDays(daysAgo).atTime(LocalTime.parse(time));
    }

    /** Houses shared on or after startTime, newest first, with their type-1 visitors counted. */
    private Map<String, Object> shareHouse(Map<String, String> request, Data data) {
        LocalDate since = day(request.get("startTime"));
        List<Map<String, Object>> rows = page(data.houses.stream()
                .filter(h -> !LocalDate.now().minusDays(h.sharedDaysAgo).isBefore(since))
                .sorted(Comparator.comparingInt(h -> h.sharedDaysAgo))
                .collect(Collectors.toList()), request.get("pageON"), request.get("pageSize"))
                .stream().map(h -> {
                    List<Visit> visits = data.visits.stream()
                            .filter(v -> "1".equals(v.type) && h.houseId.equals(v.houseId))
                            .collect(Collectors.toList());
                    Set<String> visitors = visits.stream().map(v -> v.openId).collect(Collectors.toSet());
                    Set<String> before = visits.stream().filter(v -> v.daysAgo > 0).map(v -> v.openId).collect(Collectors.toSet());
                    return map("houseId", h.houseId, "houseUrl", base + "/files/" + h.pic,
                            "houseTypr", HOUSE_TYPES.get(h.kind), "houseName", h.houseName,
                            "shareTime", at(h.sharedDaysAgo, h.time).format(MINUTE),
                            "shareCountOld", visitors.size(), "shareCountNew", visitors.size() - before.size());
                })
                .collect(Collectors.toList());
        return map("status", "200", "message", "成功", "data", rows);
    }

    /** A house's visits of one type, one row per visitor, the latest visitor first. */
    private Map<String, Object> visitorLog(Map<String, String> request, Data data) {
        Map<String, List<Visit>> byVisitor = group(data.visits.stream()
                .filter(v -> request.get("type").equals(v.type) && request.get("houseId").equals(v.houseId)), v -> v.openId);
        List<Map<String, Object>> rows = page(new ArrayList<>(byVisitor.values()), request.get("pageON"), request.get("pageSize"))
                .stream().map(visits -> {
                    Visitor who = visitor(data, visits.get(0).openId);
                    return map("weiXinUserOpenId", who.openId, "weixinUserName", who.name,
                            "weixinUserPicUrl", base + "/files/" + who.pic, "count", visits.size(), "time", times(visits));
                })
                .collect(Collectors.toList());
        return map("status", "200", "message", "成功", "data", rows);
    }

    /** One visitor's visits of one type, one row per house (or the shop itself). */
    private Map<String, Object> shareHistory(Map<String, String> request, Data data) {
        Map<String, List<Visit>> byHouse = group(data.visits.stream()
                .filter(v -> request.get("type").equals(v.type) && request.get("weiXinUserOpenId").equals(v.openId)),
                v -> String.valueOf(v.houseId));
        List<Map<String, Object>> rows = byHouse.values().stream().map(visits -> {
            House house = house(data, visits.get(0).houseId);
            return map("content", visits.get(0).content, "houseName", house == null ? "我的微店" : house.houseName,
                    "count", visits.size(), "time", times(visits));
        }).collect(Collectors.toList());
        return map("status", "200", "message", "成功", "data", rows);
    }

    /** The micro-shop's visits on one day, counted by kind, the latest first. */
    private Map<String, Object> shareShop(Map<String, String> request, Data data) {
        LocalDate day = day(request.get("startTime"));
        List<Visit> visits = data.visits.stream()
                .filter(v -> "2".equals(v.type) && v.at().toLocalDate().equals(day))
                .sorted(Comparator.comparing(Visit::at).reversed())
                .collect(Collectors.toList());
        Map<String, Integer> counts = new LinkedHashMap<>(Map.of("shop", 0, "new", 0, "second", 0, "rent", 0));
        for (Visit v : visits) {
            House house = house(data, v.houseId);
            counts.merge(house == null ? "shop" : house.kind, 1, Integer::sum);
        }
        List<Map<String, Object>> rows = page(visits, request.get("pageON"), request.get("pageSize")).stream().map(v -> {
            Visitor who = visitor(data, v.openId);
            House house = house(data, v.houseId);
            return map("weiXinUserOpenId", who.openId, "weixinuser", who.name, "weuxinpic", base + "/files/" + who.pic,
                    "createTimestr", v.time, "houseName", house == null ? null : house.houseName, "content", v.content);
        }).collect(Collectors.toList());
        return map("status", "200", "message", "成功", "data", map("weiDianCount", counts.get("shop"),
                "newHouseCount", counts.get("new"), "secondHouseCount", counts.get("second"),
                "rentHouse", counts.get("rent"), "arrayList", rows));
    }

    private Map<String, Object> newestVersion(Map<String, String> request, Data data) {
        return data.versions.stream()
                .filter(v -> v.apkType.equals(request.get("apkType")))
                .max(Comparator.comparingInt(v -> v.versionId))
                .map(v -> map("status", "success", "data", map("url", v.file.isEmpty() ? "" : base + "/files/" + v.file,
                        "versionId", v.versionId, "versionNumber", v.versionNumber,
                        "description", v.description, "updateTimer", v.updateTimer)))
                .orElse(map("status", "fail", "message", "没有版本"));
    }

    /** Page pageNo (0 is the first) of pageSize items. */
    private static <T> List<T> page(List<T> all, String pageNo, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = Math.min(all.size(), Integer.parseInt(pageNo) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Groups visits by key, the group of the latest visit first and each group latest first. */
    private static Map<String, List<Visit>> group(java.util.stream.Stream<Visit> visits, Function<Visit, String> key) {
        return visits.sorted(Comparator.comparing(Visit::at).reversed())
                .collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.toList()));
    }

    private static String times(List<Visit> visits) {
        return visits.stream().map(v -> v.at().format(MINUTE)).collect(Collectors.joining(","));
    }

    /** A day as the app sends it, padded or not (2026-12-7). */
    private static LocalDate day(String text) {
        return LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    private static Visitor visitor(Data data, String openId) {
        return data.visitors.stream().filter(v -> v.openId.equals(openId)).findFirst().orElseThrow();
    }

    private static House house(Data data, String houseId) {
        return data.houses.stream().filter(h -> h.houseId.equals(houseId)).findFirst().orElse(null);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Data data() throws IOException {
        String file = System.getProperty(DATA_PROPERTY);
        byte[] bytes = file != null ? Files.readAllBytes(Paths.get(file)) : readResource("backend/data.json");
        return GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), Data.class);
    }

    private static byte[] readResource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

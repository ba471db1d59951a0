/*
 * Serves the app's backend and weather-service requests from one catch-all handler. start loads
 * the JSON data once into static fields, rewrites stored image names into links back to this
 * server, then listens; handle either sends a PNG or passes the path and decoded query to route.
 * route builds each answer from station series that repeat cyclically, indexed by 6-hour block
 * number, so the same time always gives the same values. Helpers signal bad input by throwing
 * HttpError, which handle turns into a JSON error body.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Server replacement for the app's backend (every ApiService path) and for the two weather-service
 * paths that WeatherPresenter calls (/data/2.5/weather and /data/2.5/forecast). Answers are
 * computed from the request and the data files in stubs/server/data; image links point back here
 * and are served the PNG named by the link's first word (a forecast image's type), else the
 * placeholder PNG.
 */
public final class StubServer {
    /**
     * IMAGES embeds this port, so every image link served points back at this server.
     */
    public static final int PORT = 18089;
    /**
     * Relative path, resolved against the working directory, so the process must start where
     * stubs/ is visible.
     */
    private static final Path DATA = Paths.get("stubs/server/data");
    private static final String IMAGES = "http://localhost:" + PORT + "/images/";
    private static final Gson GSON = new Gson();

    /**
     * Null whenever the server is not running; start and stop use it as their guard.
     */
    private static HttpServer server;
    private static JsonObject handbook;
    private static JsonObject weather;
    private static byte[] png;

    private StubServer() {
    }

    /** Starts the server on PORT; does nothing when it already runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        // Files are re-read on every start after a stop, so linkImage below always prefixes
        // freshly read names and never an already prefixed link.
        handbook = read("handbook.json");
        weather = read("weather.json");
        png = Files.readAllBytes(DATA.resolve("placeholder.png"));
        // Both languages must be keys of handbook.json, each with modules and pages arrays, or
        // this loop fails and the server never starts.
        for (String lang : new String[]{"en", "vi"}) {
            JsonObject book = handbook.getAsJsonObject(lang);
            for (JsonElement module : book.getAsJsonArray("modules")) {
                linkImage(module.getAsJsonObject(), "img");
            }
            for (JsonElement page : book.getAsJsonArray("pages")) {
                for (JsonElement item : page.getAsJsonObject().getAsJsonArray("items")) {
                    linkImage(item.getAsJsonObject(), "link");
                }
            }
        }
        // With no executor set, requests run one at a time on the server's own dispatcher thread.
        server = HttpServer.create(new InetSocketAddress(PORT), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            // Zero delay closes at once without waiting for open exchanges; clearing the field
            // lets start run again.
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stub server on http://localhost:" + PORT + "/");
    }

    private static JsonObject read(String name) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8), JsonObject.class);
    }

    /**
     * The stored name is appended to IMAGES in place; objects without the key are left as they
     * are.
     */
    private static void linkImage(JsonObject o, String key) {
        if (o.has(key)) {
            o.addProperty(key, IMAGES + o.get(key).getAsString());
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                // Example: "/images/rain_x_6.png" becomes "rain_x_6.png", the first underscore and
                // all after it are cut to "rain", and rain.png is sent if it is a regular file.
                Path own = DATA.resolve(path.substring(8).replaceFirst("_.*", "") + ".png");
                send(ex, 200, "image/png", Files.isRegularFile(own) ? Files.readAllBytes(own) : png);
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(route(path, query(ex.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8));
        } catch (HttpError e) {
            JsonObject body = new JsonObject();
            // Weather-service paths carry the code under "cod", backend paths under "code".
            body.addProperty(path.startsWith("/data/") ? "cod" : "code", e.code);
            body.addProperty("message", e.getMessage());
            send(ex, e.code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject route(String path, Map<String, String> q) {
        // "/api/en/pages" splits into "", "api", "en", "pages", so p[2] is the language segment.
        String[] p = path.split("/");
        // Only a segment followed by exactly pages, guideline/info or forecast becomes {lang};
        // "/api/forecast" has no slash after "forecast" and "/api/forecast_images" no match, so
        // both keep their own cases.
        switch (path.replaceFirst("^/api/[^/]+/(?=pages$|guideline/info$|forecast$)", "/api/{lang}/")) {
            case "/api/stations":
                JsonArray stations = new JsonArray();
                for (JsonElement s : weather.getAsJsonArray("stations")) {
                    stations.add(station(s.getAsJsonObject()));
                }
                return ok(stations);
            case "/api/{lang}/pages":
                if (!handbook.has(p[2])) {
                    return unsupported(p[2]);
                }
                // Selects page numbers in [page_no, page_no + per_page): page_no 2 and per_page 3
                // give pages 2, 3 and 4; a sum that overflows int becomes negative and yields
                // none.
                int from = number(q, "page_no");
                int to = from + number(q, "per_page");
                JsonArray pages = new JsonArray();
                for (JsonElement page : handbook.getAsJsonObject(p[2]).getAsJsonArray("pages")) {
                    int no = page.getAsJsonObject().get("page").getAsInt();
                    if (no >= from && no < to) {
                        pages.add(page);
                    }
                }
                return ok(pages);
            case "/api/{lang}/guideline/info":
                if (!handbook.has(p[2])) {
                    return unsupported(p[2]);
                }
                JsonObject info = ok(handbook.getAsJsonObject(p[2]).get("modules"));
                // version sits beside status and data, not inside data.
                info.add("version", handbook.get("version"));
                return info;
            case "/api/forecast":
                // Both id-based calls answer in English; rain_probability differs only by covering
                // 5 days.
                return ok(forecast(stationById(number(q, "station_id")), date(q), 3, "en"));
            case "/api/rain_probability":
                return ok(forecast(stationById(number(q, "station_id")), date(q), 5, "en"));
            case "/api/{lang}/forecast":
                if (!handbook.has(p[2])) {
                    return unsupported(p[2]);
                }
                // Here the station is the nearest to lat/lng and advice comes in the path's
                // language, which weather.json must also hold under recommendations.
                return ok(forecast(nearest(decimal(q, "lat"), decimal(q, "lng")), date(q), 3, p[2]));
            case "/api/forecast_images":
                // Re-serialising the parsed date pads a single-digit month or day, so image names
                // and blocks always use ISO form.
                String date = date(q).toString();
                JsonArray groups = new JsonArray();
                for (JsonElement type : weather.getAsJsonArray("image_types")) {
                    JsonArray images = new JsonArray();
                    // Four blocks per type at hours 0, 6, 12 and 18; each image name starts with
                    // the type and an underscore, which handle strips to find that type's PNG.
                    for (int h = 0; h < 24; h += 6) {
                        JsonObject image = new JsonObject();
                        image.addProperty("block", block(date, h));
                        image.addProperty("img", IMAGES + type.getAsString() + "_" + date + "_" + h + ".png");
                        images.add(image);
                    }
                    JsonObject group = new JsonObject();
                    group.add("type", type);
                    group.add("images", images);
                    groups.add(group);
                }
                return ok(groups);
            case "/data/2.5/weather":
                return owmEntry(owmStation(q), LocalDateTime.now(ZoneOffset.UTC), q.get("units"));
            case "/data/2.5/forecast":
                JsonObject st = owmStation(q);
                // Rounds up to the next 3-hour mark strictly after now: 14:20 gives 15:00, 15:05
                // gives 18:00, 22:40 gives next day 00:00.
                LocalDateTime t = LocalDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0);
                t = t.plusHours(3 - t.getHour() % 3);
                JsonArray list = new JsonArray();
                // Eight entries cover 24 hours; two entries in the same 6-hour block get identical
                // values.
                for (int i = 0; i < 8; i++) {
                    list.add(owmEntry(st, t.plusHours(3 * i), q.get("units")));
                }
                JsonObject forecast = new JsonObject();
                forecast.addProperty("message", 0);
                forecast.add("list", list);
                return forecast;
            default:
                throw new HttpError(404, "Not found: " + path);
        }
    }

    /** One station's daily forecasts from date on; a day with over 10 mm of rain gets the rain advice. */
    private static JsonArray forecast(JsonObject st, LocalDate from, int days, String lang) {
        // Key order matches the bucket index chosen per block below.
        String[] ranges = {"p_no", "p0_10", "p10_20", "p20_50", "p_r_g_50"};
        JsonArray details = new JsonArray();
        for (int d = 0; d < days; d++) {
            LocalDate day = from.plusDays(d);
            JsonArray blocks = new JsonArray();
            double[] shares = new double[5];
            double total = 0;
            for (int h = 0; h < 24; h += 6) {
                // Four blocks per day since the epoch: epoch day 10 at hour 12 gives k = 42, the
                // same k owmEntry computes for that time, so all endpoints agree.
                long k = day.toEpochDay() * 4 + h / 6;
                double rain = at(st, "rain", k);
                JsonObject block = new JsonObject();
                block.addProperty("block", block(day.toString(), h));
                block.addProperty("rain", rain);
                for (String key : new String[]{"temp", "humidity", "wind_u10", "wind_v10"}) {
                    block.addProperty(key, at(st, key, k));
                }
                blocks.add(block);
                // Each block adds 25 to one bucket, so a day's shares sum to 100; rains 0, 5, 15
                // and 60 give 25 each to p_no, p0_10, p10_20 and p_r_g_50.
                shares[rain == 0 ? 0 : rain <= 10 ? 1 : rain <= 20 ? 2 : rain <= 50 ? 3 : 4] += 25;
                total += rain;
            }
            JsonObject probability = new JsonObject();
            for (int i = 0; i < ranges.length; i++) {
                probability.addProperty(ranges[i], shares[i]);
            }
            JsonObject daily = new JsonObject();
            daily.addProperty("date", day.toString());
            daily.add("rain_probability", probability);
            daily.add("forecasts", blocks);
            daily.add("recommendations", weather.getAsJsonObject("recommendations").getAsJsonObject(lang).get(total > 10 ? "rain" : "dry"));
            details.add(daily);
        }
        JsonObject result = new JsonObject();
        result.add("station", station(st));
        result.add("details", details);
        JsonArray data = new JsonArray();
        // The single station result is wrapped in a one-element array.
        data.add(result);
        return data;
    }

    /** A weather-service entry for the 6-hour block holding time t; units as that service takes them. */
    private static JsonObject owmEntry(JsonObject st, LocalDateTime t, String units) {
        long k = t.toLocalDate().toEpochDay() * 4 + t.getHour() / 6;
        double celsius = at(st, "temp", k);
        // The block's rain value is halved and reported as the 3-hour volume: 8 becomes 4.0.
        double rain = at(st, "rain", k) / 2;
        JsonObject main = new JsonObject();
        // "metric" keeps Celsius, "imperial" gives Fahrenheit, anything else including a missing
        // units gives Kelvin: 20 becomes 68 or 293.15.
        main.addProperty("temp", "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15);
        JsonObject condition = new JsonObject();
        condition.addProperty("main", rain > 0 ? "Rain" : "Clear");
        JsonArray conditions = new JsonArray();
        conditions.add(condition);
        JsonObject entry = new JsonObject();
        entry.add("weather", conditions);
        entry.addProperty("base", "stations");
        entry.add("main", main);
        // The rain object is present only when there is rain, and the condition is then "Rain"
        // instead of "Clear".
        if (rain > 0) {
            JsonObject volume = new JsonObject();
            volume.addProperty("3h", rain);
            entry.add("rain", volume);
        }
        entry.addProperty("name", st.get("name").getAsString());
        entry.addProperty("dt_txt", t.toLocalDate() + " " + String.format("%02d:00:00", t.getHour()));
        return entry;
    }

    private static JsonObject owmStation(Map<String, String> q) {
        // A missing or empty appid fails with 401 before lat and lon are read; this service names
        // longitude "lon", the backend "lng".
        if (q.getOrDefault("appid", "").isEmpty()) {
            throw new HttpError(401, "Invalid API key.");
        }
        return nearest(decimal(q, "lat"), decimal(q, "lon"));
    }

    private static JsonObject stationById(int id) {
        for (JsonElement s : weather.getAsJsonArray("stations")) {
            // Linear scan by numeric id; the first match wins.
            if (s.getAsJsonObject().get("id").getAsInt() == id) {
                return s.getAsJsonObject();
            }
        }
        throw new HttpError(404, "Unknown station: " + id);
    }

    /**
     * Compares squared degree differences with no earth curvature; ties keep the earlier station,
     * and no stations gives null.
     */
    private static JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement s : weather.getAsJsonArray("stations")) {
            JsonObject st = s.getAsJsonObject();
            double dLat = st.get("lat").getAsDouble() - lat;
            double dLng = st.get("lng").getAsDouble() - lng;
            if (dLat * dLat + dLng * dLng < bestDistance) {
                bestDistance = dLat * dLat + dLng * dLng;
                best = st;
            }
        }
        return best;
    }

    /**
     * Only id and name are exposed; the series stay internal.
     */
    private static JsonObject station(JsonObject st) {
        JsonObject station = new JsonObject();
        station.add("id", st.get("id"));
        station.add("name", st.get("name"));
        return station;
    }

    private static double at(JsonObject st, String key, long k) {
        JsonArray series = st.getAsJsonArray(key);
        // floorMod wraps k onto the series and keeps it non-negative for dates before the epoch:
        // size 10 maps k 42 to 2 and k -3 to 7; an empty series throws ArithmeticException.
        return series.get((int) Math.floorMod(k, (long) series.size())).getAsDouble();
    }

    private static String block(String date, int hour) {
        // Hour 6 gives the date followed by "T06:00:00.000Z".
        return date + String.format("T%02d:00:00.000Z", hour);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("status", 0);
        response.add("data", data);
        return response;
    }

    private static JsonObject unsupported(String lang) {
        JsonObject response = new JsonObject();
        response.addProperty("status", 1);
        response.addProperty("message", "Unsupported language: " + lang);
        return response;
    }

    private static String param(Map<String, String> q, String name) {
        String value = q.get(name);
        // A present but empty value passes here and then fails parsing, giving "Bad parameter"
        // rather than "Missing parameter".
        if (value == null) {
            throw new HttpError(400, "Missing parameter: " + name);
        }
        return value;
    }

    private static int number(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(param(q, name));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Bad parameter: " + name);
        }
    }

    private static double decimal(Map<String, String> q, String name) {
        try {
            return Double.parseDouble(param(q, name));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Bad parameter: " + name);
        }
    }

    private static LocalDate date(Map<String, String> q) {
        try {
            // Pattern "y-M-d" accepts unpadded month and day as well as padded ones.
            return LocalDate.parse(param(q, "date"), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "Bad parameter: date");
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty name are dropped; a repeated name keeps its
                // last value.
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Content length is fixed from the body; closing the stream below completes the exchange.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Unchecked, so helpers can throw it straight through route to handle.
     */
    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}

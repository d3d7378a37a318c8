package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST backend, its server-list host and its Connect (OAuth) sign-in service, which can't
 * be had here. A small working HTTP server on this machine (loopback): it holds the users, companies and custom
 * data of a seed file (stubs/backend/seed.json), issues and checks the tokens the app sends, stores uploaded
 * documents with their metadata and answers document lists, single documents, invoice states, custom data,
 * currencies, texts, settings and the server list from what it holds. Where the real backend would read an image
 * (interpret), it answers from what it can know without reading it: the document type the app sent and the
 * currency of the company's country.
 * <p>
 * The login's own token (the top-level Token of GET customersng) comes back on later calls that name no company, as
 * the app signs them for every integration but Expense manager; the stand-in therefore ties it to the company the user
 * logs in to: the user's first (a user of one company, its only one).
 *
 * Run: {@code java -cp <app classpath> backend.BackendStandIn [port] [seed.json]}; in tests: {@link #start}.
 */
public final class BackendStandIn {

    /** The API path, as the app's server URLs end; the server list answers at the root. */
    public static final String API = "/Api/App/AppService.svc/";

    /** The backend's code of a refused or unknown token (the app refreshes the access token on it). */
    public static final int TOKEN_ERROR = 5;

    /** The backend id of the integration whose calls carry access tokens. */
    private static final String EXPENSE_MANAGER_APP_ID = "2";

    /** The backend id of AlreDex, whose calls carry the API key the backend issued to the app (seed alreDexApiKey). */
    private static final String ALREDEX_APP_ID = "1";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<String, Session> voTokens = new HashMap<>();
    /** The AlreDex calls' session: the documents sent with the AlreDex API key belong to its holder, the app. */
    private final Session alreDexSession;
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> connectCodes = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> documents = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    /** Device tokens the app registered, in order. */
    public final List<String> registeredDevices = new ArrayList<>();
    /** Every request, as "METHOD path", for tests to read. */
    public final List<String> requests = new ArrayList<>();

    /** Who a token belongs to: a user, and the company it was issued for (null: none, as for the Connect sign-in's). */
    private static final class Session {
        final JsonObject user;
        final String companyId;
        long expiresAt = Long.MAX_VALUE;

        Session(JsonObject user, String companyId) {
            this.user = user;
            this.companyId = companyId;
        }
    }

    private BackendStandIn(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        JsonObject alreDexApp = new JsonObject();
        alreDexApp.addProperty("UserId", "alredex-app");
        alreDexSession = new Session(alreDexApp, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static BackendStandIn start(int port, Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        BackendStandIn standIn = new BackendStandIn(port, seed);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        BackendStandIn standIn = start(port, seed);
        System.out.println("Backend stand-in at " + standIn.apiUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client is pointed at. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** The server-list host and Connect sign-in service share the root. */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The API key this backend issued to the app for AlreDex calls (sent as VoToken). The app reads it from its
     * remote config (alredex_api_key_test / _release), where the app's maker puts it.
     */
    public String alreDexApiKey() {
        return seed.get("alreDexApiKey").getAsString();
    }

    /** The delivery of a stored invoice moves on to a new state (as the e-invoice service reports it to the backend). */
    public synchronized void setInvoiceState(String photoId, int state) {
        documents.get(photoId).addProperty("InvoiceState", state);
    }

    /** Makes every access token issued so far expire, so that the next protected call is refused. */
    public synchronized void expireAccessTokens() {
        for (Session session : accessTokens.values()) session.expiresAt = 0;
    }

    /** The stored documents (metadata as the app sent it, plus PhotoId and Date). */
    public synchronized List<JsonObject> documents() {
        return new ArrayList<>(documents.values());
    }

    // ---------------------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + path);
            }
            if (path.startsWith(API)) {
                api(exchange, path.substring(API.length()));
            } else if (path.equals("/servers")) {
                JsonObject body = ok();
                JsonArray list = new JsonArray();
                for (JsonElement server : seed.getAsJsonArray("servers")) {
                    JsonObject copy = server.getAsJsonObject().deepCopy();
                    copy.addProperty("Url", copy.get("Url").getAsString().replace("{self}", rootUrl()));
                    list.add(copy);
                }
                body.add("ServerList", list);
                send(exchange, 200, body);
            } else if (path.startsWith("/connect/")) {
                connect(exchange, path.substring("/connect/".length()));
            } else if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring("/files/".length()));
                }
                if (file == null) {
                    send(exchange, 404, error("No such file"));
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                }
            } else {
                send(exchange, 404, error("Unknown path " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private synchronized void api(HttpExchange ex, String endpoint) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, String> query = query(ex);
        switch (method + " " + endpoint.replaceAll("^photosng/[^/]+$", "photosng/{id}")) {
            case "GET customersng": {
                JsonObject user = credentials(ex);
                Session byAccess = session(ex, accessTokens, "AccessToken");
                if (user == null && byAccess != null) user = byAccess.user;
                if (query.containsKey("country")) {
                    send(ex, 200, companiesByCountry(query.get("country"), query.getOrDefault("search", "")));
                } else if (user == null) {
                    send(ex, 401, error("Wrong user name or password"));
                } else {
                    send(ex, 200, companiesOf(user));
                }
                return;
            }
            case "POST tokensng": {
                JsonObject user = credentials(ex);
                String company = query.get("customerId");
                if (user == null || !companyIds(user).contains(company)) {
                    send(ex, 401, error("Wrong user name or password"));
                } else {
                    send(ex, 200, tokenResponse(new Session(user, company), true));
                }
                return;
            }
            case "GET accesstoken": {
                Session session = session(ex, voTokens, "VoToken");
                if (session == null) {
                    send(ex, 401, error(TOKEN_ERROR, "Unknown token"));
                } else {
                    send(ex, 200, tokenResponse(session, false));
                }
                return;
            }
            default:
                break;
        }
        Session session = authorized(ex);
        if (session == null) {
            send(ex, 401, error(TOKEN_ERROR, "Token refused"));
            return;
        }
        String owner = session.user.get("UserId").getAsString() + "/" + session.companyId;
        switch (method + " " + endpoint.replaceAll("^photosng/[^/]+$", "photosng/{id}")) {
            case "POST registerDevice": {
                JsonObject body = JsonParser.parseString(text(ex)).getAsJsonObject();
                registeredDevices.add(body.getAsJsonObject("registerDeviceRequest").get("DeviceToken").getAsString());
                send(ex, 200, ok());
                return;
            }
            case "POST photosngmultipart":
            case "POST interpret": {
                Map<String, byte[]> parts = multipart(ex);
                byte[] metadataPart = parts.get("metadata");
                JsonObject metadata = metadataPart == null ? new JsonObject()
                        : JsonParser.parseString(new String(metadataPart, StandardCharsets.UTF_8)).getAsJsonObject();
                if (metadata.has("photo")) metadata = metadata.getAsJsonObject("photo");
                if (endpoint.equals("interpret")) {
                    send(ex, 200, interpret(session, metadata));
                    return;
                }
                String id = UUID.randomUUID().toString();
                JsonObject document = metadata.deepCopy();
                document.addProperty("PhotoId", id);
                document.addProperty("Owner", owner);
                document.addProperty("CanDelete", true);
                document.addProperty("InvoiceState", 0);
                document.add("Date", metadata.has("Timestamp") ? metadata.get("Timestamp") : new com.google.gson.JsonPrimitive(now()));
                documents.put(id, document);
                files.put(id, parts.getOrDefault("file", new byte[0]));
                JsonObject body = ok();
                body.addProperty("PhotoId", id);
                send(ex, 200, body);
                return;
            }
            case "GET photosng/{id}": {
                JsonObject document = ownDocument(endpoint, owner);
                if (document == null) {
                    send(ex, 404, error("No such document"));
                    return;
                }
                JsonObject body = ok();
                for (Map.Entry<String, JsonElement> e : document.entrySet()) body.add(e.getKey(), e.getValue());
                body.addProperty("PhotoUrl", rootUrl() + "files/" + document.get("PhotoId").getAsString());
                send(ex, 200, body);
                return;
            }
            case "PUT photosng/{id}": {
                JsonObject document = ownDocument(endpoint, owner);
                if (document == null) {
                    send(ex, 404, error("No such document"));
                    return;
                }
                JsonObject update = JsonParser.parseString(text(ex)).getAsJsonObject();
                if (update.has("request")) update = update.getAsJsonObject("request");
                for (Map.Entry<String, JsonElement> e : update.entrySet()) document.add(e.getKey(), e.getValue());
                if (update.has("Timestamp")) document.add("Date", update.get("Timestamp"));
                send(ex, 200, ok());
                return;
            }
            case "DELETE photosng/{id}": {
                JsonObject document = ownDocument(endpoint, owner);
                if (document == null) {
                    send(ex, 404, error("No such document"));
                    return;
                }
                documents.remove(document.get("PhotoId").getAsString());
                files.remove(document.get("PhotoId").getAsString());
                send(ex, 200, ok());
                return;
            }
            case "GET metadatang": {
                int page = Integer.parseInt(query.getOrDefault("pageNumber", "1"));
                int size = Integer.parseInt(query.getOrDefault("pageSize", "50"));
                List<JsonObject> own = new ArrayList<>();
                for (JsonObject document : documents.values()) {
                    if (document.get("Owner").getAsString().equals(owner)) own.add(0, document);
                }
                JsonArray list = new JsonArray();
                int from = Math.max(0, (page - 1) * size);
                for (int i = from; i < Math.min(own.size(), from + size); i++) list.add(own.get(i));
                JsonObject body = ok();
                body.add("MetaData", list);
                send(ex, 200, body);
                return;
            }
            case "GET invoicestates": {
                JsonArray states = new JsonArray();
                for (String id : query.getOrDefault("ids", "").split(",")) {
                    JsonObject document = documents.get(id.trim());
                    if (document == null || !document.get("Owner").getAsString().equals(owner)) continue;
                    JsonObject state = new JsonObject();
                    state.addProperty("InvoiceId", id.trim());
                    state.add("State", document.get("InvoiceState"));
                    states.add(state);
                }
                JsonObject body = ok();
                body.add("States", states);
                send(ex, 200, body);
                return;
            }
            case "GET employeeSettings": {
                JsonObject body = ok();
                JsonObject stored = settings.getOrDefault(owner, seed.getAsJsonObject("employeeSettings"));
                for (Map.Entry<String, JsonElement> e : stored.entrySet()) body.add(e.getKey(), e.getValue());
                send(ex, 200, body);
                return;
            }
            case "PUT employeeSettings": {
                JsonObject update = JsonParser.parseString(text(ex)).getAsJsonObject().getAsJsonObject("settings");
                JsonObject stored = settings.getOrDefault(owner, seed.getAsJsonObject("employeeSettings")).deepCopy();
                for (Map.Entry<String, JsonElement> e : update.entrySet()) stored.add(e.getKey(), e.getValue());
                settings.put(owner, stored);
                send(ex, 200, ok());
                return;
            }
            case "GET inboundEmail": {
                JsonObject body = ok();
                body.addProperty("InboundEmail", session.companyId + "." + seed.get("inboundEmailDomain").getAsString());
                send(ex, 200, body);
                return;
            }
            case "GET texts": {
                JsonArray texts = new JsonArray();
                List<String> keys = List.of(query.getOrDefault("keys", "").split(","));
                for (JsonElement text : seed.getAsJsonArray("texts")) {
                    if (keys.contains(text.getAsJsonObject().get("Key").getAsString())) texts.add(text);
                }
                JsonObject body = ok();
                body.add("Texts", texts);
                send(ex, 200, body);
                return;
            }
            case "GET v2/customData": {
                JsonObject body = ok();
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("customData").entrySet()) {
                    body.add(e.getKey(), e.getValue());
                }
                send(ex, 200, body);
                return;
            }
            default:
                send(ex, 404, error("Unknown endpoint " + method + " " + endpoint));
        }
    }

    /** Connect sign-in: authorize answers at once with a code for the seeded Connect user; token, revocation, logout. */
    private synchronized void connect(HttpExchange ex, String endpoint) throws IOException {
        Map<String, String> query = query(ex);
        switch (endpoint) {
            // Issues a code for the seeded Connect user at once and redirects to redirect_uri,
            // unlike an OAuth authorization server, which first has the user sign in; only
            // redirect_uri and state are read from the query.
            case "authorize": {
                JsonObject user = userByEmail(seed.get("connectUser").getAsString());
                String code = UUID.randomUUID().toString();
                connectCodes.put(code, new Session(user, null));
                redirect(ex, query.get("redirect_uri") + "?code=" + code + "&state=" + query.getOrDefault("state", ""));
                return;
            }
            case "token": {
                Map<String, String> form = form(text(ex));
                // Unlike an OAuth token endpoint, this one checks no client credentials and does
                // not compare a redirect_uri with the one the code was issued for.
                Session session = "refresh_token".equals(form.get("grant_type"))
                        ? refreshTokens.get(form.get("refresh_token")) : connectCodes.remove(form.get("code"));
                if (session == null) {
                    JsonObject body = new JsonObject();
                    body.addProperty("error", "invalid_grant");
                    send(ex, 400, body);
                    return;
                }
                String access = UUID.randomUUID().toString();
                String refresh = UUID.randomUUID().toString();
                Session issued = new Session(session.user, null);
                issued.expiresAt = System.currentTimeMillis() + 3600_000L;
                accessTokens.put(access, issued);
                refreshTokens.put(refresh, issued);
                JsonObject body = new JsonObject();
                body.addProperty("access_token", access);
                body.addProperty("refresh_token", refresh);
                body.addProperty("id_token", UUID.randomUUID().toString());
                body.addProperty("expires_in", 3600);
                body.addProperty("token_type", "Bearer");
                send(ex, 200, body);
                return;
            }
            case "revocation": {
                Map<String, String> form = form(text(ex));
                accessTokens.remove(form.get("token"));
                refreshTokens.remove(form.get("token"));
                send(ex, 200, new JsonObject());
                return;
            }
            case "endsession": {
                String back = query.get("post_logout_redirect_uri");
                if (back != null) {
                    redirect(ex, back);
                } else {
                    send(ex, 200, new JsonObject());
                }
                return;
            }
            default:
                send(ex, 404, error("Unknown Connect endpoint " + endpoint));
        }
    }

    // ---------------------------------------------------------------------------------------------------------

    private JsonObject tokenResponse(Session session, boolean newVoToken) {
        String voToken = null;
        if (newVoToken) {
            voToken = UUID.randomUUID().toString();
            voTokens.put(voToken, session);
        } else {
            for (Map.Entry<String, Session> e : voTokens.entrySet()) if (e.getValue() == session) voToken = e.getKey();
        }
        String access = UUID.randomUUID().toString();
        Session accessSession = new Session(session.user, session.companyId);
        accessSession.expiresAt = System.currentTimeMillis() + 3600_000L;
        accessTokens.put(access, accessSession);
        JsonObject body = ok();
        body.addProperty("Token", voToken);
        body.addProperty("UserId", session.user.get("UserId").getAsString());
        body.addProperty("CustomerId", session.companyId);
        JsonObject accessToken = new JsonObject();
        accessToken.addProperty("Value", access);
        accessToken.addProperty("ExpirationTimeUtc", accessSession.expiresAt); // epoch milliseconds: the app keeps the time of day
        body.add("AccessToken", accessToken);
        return body;
    }

    private JsonObject companiesOf(JsonObject user) {
        JsonArray list = new JsonArray();
        for (String id : companyIds(user)) {
            JsonObject company = company(id).deepCopy();
            String token = UUID.randomUUID().toString();
            voTokens.put(token, new Session(user, id));
            company.addProperty("Token", token);
            list.add(company);
        }
        JsonObject body = ok();
        body.add("OnlineCustomers", list);
        String token = UUID.randomUUID().toString();
        voTokens.put(token, new Session(user, companyIds(user).isEmpty() ? null : companyIds(user).get(0)));
        body.addProperty("Token", token);
        body.addProperty("UserId", user.get("UserId").getAsString());
        return body;
    }

    private JsonObject companiesByCountry(String country, String search) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            boolean sameCountry = country.equalsIgnoreCase(company.get("CountryCodeAlpha2").getAsString());
            boolean matches = company.get("OrgNo").getAsString().equals(search)
                    || company.get("Name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
            if (sameCountry && !search.isEmpty() && matches) {
                JsonObject copy = company.deepCopy();
                String token = UUID.randomUUID().toString();
                voTokens.put(token, new Session(userByCompany(company.get("Id").getAsString()), company.get("Id").getAsString()));
                copy.addProperty("Token", token);
                list.add(copy);
            }
        }
        JsonObject body = ok();
        body.add("OnlineCustomers", list);
        // The login's own token (the app keeps it as its session token), issued for the organisation found.
        if (list.size() > 0) {
            String token = UUID.randomUUID().toString();
            String companyId = list.get(0).getAsJsonObject().get("Id").getAsString();
            voTokens.put(token, new Session(userByCompany(companyId), null));
            body.addProperty("Token", token);
        }
        body.addProperty("UserId", "");
        return body;
    }

    private JsonObject interpret(Session session, JsonObject metadata) {
        JsonObject result = new JsonObject();
        if (metadata.has("Type")) result.add("Type", metadata.get("Type"));
        JsonObject company = session.companyId == null ? null : company(session.companyId);
        // The country the app sends with the document (its selected company's), else the session company's.
        String country = metadata.has("CountryCode") && !metadata.get("CountryCode").getAsString().isEmpty()
                ? metadata.get("CountryCode").getAsString() : company == null ? null : company.get("CountryCodeAlpha2").getAsString();
        if (country != null) {
            JsonElement currency = seed.getAsJsonObject("countryCurrencies").get(country);
            if (currency != null) result.add("Currency", currency);
        }
        JsonObject body = ok();
        body.add("Metadata", result);
        return body;
    }

    private JsonObject ownDocument(String endpoint, String owner) {
        JsonObject document = documents.get(endpoint.substring("photosng/".length()));
        return document != null && document.get("Owner").getAsString().equals(owner) ? document : null;
    }

    /**
     * The session of a valid VoToken or unexpired AccessToken header. AlreDex calls (AppId 1) carry the AlreDex API key
     * as VoToken. Expense manager (AppId 2) signs its calls with
     * an access token, which the app gets for its VoToken (GET accesstoken); a VoToken alone is refused there.
     */
    private Session authorized(HttpExchange ex) {
        if (ALREDEX_APP_ID.equals(ex.getRequestHeaders().getFirst("AppId"))) {
            String key = ex.getRequestHeaders().getFirst("VoToken");
            boolean issued = key != null && (key.equals(alreDexApiKey()) || decode(key).equals(alreDexApiKey()));
            return issued ? alreDexSession : null;
        }
        Session access = session(ex, accessTokens, "AccessToken");
        if (ex.getRequestHeaders().getFirst("AccessToken") != null || EXPENSE_MANAGER_APP_ID.equals(ex.getRequestHeaders().getFirst("AppId"))) {
            return access != null && access.expiresAt > System.currentTimeMillis() ? access : null;
        }
        return session(ex, voTokens, "VoToken");
    }

    private Session session(HttpExchange ex, Map<String, Session> tokens, String header) {
        String value = ex.getRequestHeaders().getFirst(header);
        if (value == null) return null;
        Session session = tokens.get(value);
        return session != null ? session : tokens.get(decode(value));
    }

    /** The user of the VoUser/VoPass headers (plain or Base64), or null. */
    private JsonObject credentials(HttpExchange ex) {
        String name = ex.getRequestHeaders().getFirst("VoUser");
        String password = ex.getRequestHeaders().getFirst("VoPass");
        if (name == null || password == null) return null;
        for (String[] pair : new String[][] {{name, password}, {decode(name), decode(password)}}) {
            JsonObject user = userByEmail(pair[0]);
            if (user != null && user.get("Password").getAsString().equals(pair[1])) return user;
        }
        return null;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("Email").getAsString().equalsIgnoreCase(email)) return user.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userByCompany(String companyId) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (companyIds(user.getAsJsonObject()).contains(companyId)) return user.getAsJsonObject();
        }
        return null;
    }

    private static List<String> companyIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("Companies")) ids.add(id.getAsString());
        return ids;
    }

    private JsonObject company(String id) {
        for (JsonElement company : seed.getAsJsonArray("companies")) {
            if (company.getAsJsonObject().get("Id").getAsString().equals(id)) return company.getAsJsonObject();
        }
        return null;
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return base64;
        }
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("Response", 0);
        return body;
    }

    private static JsonObject error(String message) {
        return error(1, message);
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Response", code);
        body.addProperty("Message", message);
        return body;
    }

    private static Map<String, String> query(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawQuery();
        return raw == null ? new HashMap<>() : form(raw);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String text(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) return parts;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headerStart = pos + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headerEnd + 4, next - 2 - (headerEnd + 4));
                parts.put(name, content.toByteArray());
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

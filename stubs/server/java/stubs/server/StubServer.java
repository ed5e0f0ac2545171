/*
 * Stand-in for the app's company REST server (the server remote/WebService.kt talks to), which cannot be had.
 * A small HTTP server (the JDK's com.sun.net.httpserver, JSON by Gson) listening on 127.0.0.1. It serves every
 * WebService endpoint and computes each answer from its in-memory state (members, tokens, companies and logos,
 * stories with expiry, clappers, posts, uploads), seeded from stubs/server/seed.json and stubs/server/media/.
 * Envelope {"status":{"message","code"},"data":...}; success = HTTP 200 + code "10200"; a too-large upload is code
 * "10204"; login failures are HTTP 401/404 with {"status":{"message"}}. JSON keys are the field names of the app's
 * model classes (Gson, no naming policy).
 * Run alone (after a test-compile): java -cp target/test-classes:<gson jar> stubs.server.StubServer [port]
 * (default port 8080, seeded; sign in as ada@amber.test / secret123). Tests: new StubServer().seed().start(0).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    public static final String OK = "10200";
    public static final String TOO_LARGE = "10204";
    /** Stories live 72 hours, as the app assumes (CameraUploadViewModel). */
    public static final long STORY_LIFETIME_MS = 72L * 60 * 60 * 1000;

    public static final class Member { public String id, email, password, name, role, companyId; }
    public static final class Company { public String id, name, logo; }
    public static final class Story { public String id, companyId, media, type; public long createdOn, expiryOn; public int views; }
    public static final class Clap { public String storyId, id, name, thumbnail, designation, companyName; public int clapCount; }
    public static final class Post { public String title, url, image; }
    /** A file received by POST story (part "content") or POST company/logo/{id} (part "companyLogo"). */
    public static final class Upload {
        public String part, fileName, contentType, storyId, companyId, memberId;
        public byte[] bytes;
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

    private static final class Media {
        final String type; final byte[] bytes;
        Media(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }
    private static final class Part { String name, fileName, contentType; byte[] bytes; }
    private static final class Token { final String memberId; final long iat; Token(String m, long i) { memberId = m; iat = i; } }
    private static final class Reply {
        final int http; final String type; final byte[] bytes;
        Reply(int http, String type, byte[] bytes) { this.http = http; this.type = type; this.bytes = bytes; }
    }

    private final Gson gson = new Gson();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Company> companies = new LinkedHashMap<>();
    private final Map<String, Story> stories = new LinkedHashMap<>();
    private final List<Clap> claps = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, Media> media = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, Reply> plainReplies = new HashMap<>();
    private long maxUploadBytes = 20L * 1024 * 1024;
    private int nextId = 1000;
    private HttpServer server;
    private ExecutorService executor;

    // ---------------------------------------------------------------- life cycle

    /** Starts listening on 127.0.0.1:port (0 = any free port). */
    public synchronized StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("server not started");
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080/ (ends with '/', as Retrofit wants). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        HttpServer s;
        synchronized (this) { s = server; server = null; }
        if (s != null) {
            s.stop(0);
            executor.shutdownNow();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer().seed().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub server listening at " + s.baseUrl() + " (sign in as ada@amber.test / secret123)");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- seeding and inspection

    /** Loads seed.json and media/ from stubs/server (system property stories.stub.dir overrides). */
    public StubServer seed() throws IOException { return seed(seedDir()); }

    public synchronized StubServer seed(Path dir) throws IOException {
        JsonObject root = gson.fromJson(new String(Files.readAllBytes(dir.resolve("seed.json")), UTF_8), JsonObject.class);
        for (JsonElement e : root.getAsJsonArray("companies")) {
            Company c = gson.fromJson(e, Company.class);
            companies.put(c.id, c);
        }
        for (JsonElement e : root.getAsJsonArray("members")) {
            Member m = gson.fromJson(e, Member.class);
            members.put(m.id, m);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : root.getAsJsonArray("stories")) {
            Story s = gson.fromJson(e, Story.class);
            s.createdOn = now - (long) (e.getAsJsonObject().get("hoursAgo").getAsDouble() * 3600_000L);
            s.expiryOn = s.createdOn + STORY_LIFETIME_MS;
            stories.put(s.id, s);
        }
        for (JsonElement e : root.getAsJsonArray("claps")) claps.add(gson.fromJson(e, Clap.class));
        for (JsonElement e : root.getAsJsonArray("posts")) posts.add(gson.fromJson(e, Post.class));
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir.resolve("media"))) {
            for (Path p : files) {
                String name = p.getFileName().toString();
                media.put(name, new Media(typeOf(name), Files.readAllBytes(p)));
            }
        }
        return this;
    }

    private static Path seedDir() {
        List<Path> candidates = new ArrayList<>();
        String prop = System.getProperty("stories.stub.dir");
        if (prop != null) candidates.add(Paths.get(prop));
        candidates.add(Paths.get("stubs", "server"));
        try { // target/test-classes -> project root
            Path classes = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            candidates.add(classes.getParent().getParent().resolve("stubs").resolve("server"));
        } catch (Exception ignored) {
            // no code source: the other candidates remain
        }
        for (Path p : candidates) if (Files.isRegularFile(p.resolve("seed.json"))) return p;
        throw new IllegalStateException("seed.json not found in " + candidates);
    }

    public synchronized Company addCompany(String id, String name, String logo) {
        Company c = new Company();
        c.id = id; c.name = name; c.logo = logo;
        companies.put(id, c);
        return c;
    }

    public synchronized Member addUser(String id, String email, String password, String name, String role, String companyId) {
        Member m = new Member();
        m.id = id; m.email = email; m.password = password; m.name = name; m.role = role; m.companyId = companyId;
        members.put(id, m);
        return m;
    }

    /** Adds a story created at createdOn (epoch ms) that expires 72 h later; id null = a new id. */
    public synchronized Story addStory(String id, String companyId, String mediaName, String type, long createdOn) {
        Story s = new Story();
        s.id = id != null ? id : String.valueOf(++nextId);
        s.companyId = companyId; s.media = mediaName; s.type = type;
        s.createdOn = createdOn; s.expiryOn = createdOn + STORY_LIFETIME_MS;
        stories.put(s.id, s);
        return s;
    }

    public synchronized Clap addClap(String storyId, String id, String name, String thumbnail, String designation,
                                     String companyName, int clapCount) {
        Clap c = new Clap();
        c.storyId = storyId; c.id = id; c.name = name; c.thumbnail = thumbnail; c.designation = designation;
        c.companyName = companyName; c.clapCount = clapCount;
        claps.add(c);
        return c;
    }

    public synchronized Post addPost(String title, String url, String image) {
        Post p = new Post();
        p.title = title; p.url = url; p.image = image;
        posts.add(p);
        return p;
    }

    /** Stores a file served at media/{name} (and companyLogo/{name}). */
    public synchronized void addMedia(String name, String contentType, byte[] bytes) { media.put(name, new Media(contentType, bytes)); }

    /** Issues a token for a member as a login would; for tests that start signed in. */
    public synchronized String issueToken(String email) {
        Member m = memberByEmail(email);
        if (m == null) throw new IllegalArgumentException("unknown member " + email);
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Token(m.id, System.currentTimeMillis() / 1000));
        return token;
    }

    public synchronized Member member(String email) { return memberByEmail(email); }
    public synchronized Company company(String id) { return companies.get(id); }
    public synchronized Story story(String id) { return stories.get(id); }

    /** All stories of a company, expired ones too, newest first. */
    public synchronized List<Story> stories(String companyId) { return storiesOf(companyId, false, false); }

    public synchronized List<Upload> uploads() { return new ArrayList<>(uploads); }

    /** Every request received, as "METHOD path?query", oldest first. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    public synchronized void setMaxUploadBytes(long max) { maxUploadBytes = max; }

    /** Answers `path` with `http` and the plain `text` in place of its JSON, as a proxy in front of a server may; a null text ends it. */
    public synchronized void answerPlain(String path, int http, String text) {
        if (text == null) plainReplies.remove(path);
        else plainReplies.put(path, new Reply(http, "text/plain; charset=utf-8", text.getBytes(UTF_8)));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        String method = ex.getRequestMethod().toUpperCase();
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = ex.getRequestURI().getRawQuery();
            synchronized (this) {
                requests.add(method + " " + path + (query == null ? "" : "?" + query));
                r = plainReplies.get(path);
                if (r == null) r = route(method.equals("HEAD") ? "GET" : method, path, form(query), body, ex.getRequestHeaders());
            }
        } catch (RuntimeException e) {
            r = fail(400, "10400", "Bad request: " + e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        boolean noBody = method.equals("HEAD") || r.bytes.length == 0;
        ex.sendResponseHeaders(r.http, noBody ? -1 : r.bytes.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) { os.write(r.bytes); }
        }
        ex.close();
    }

    private Reply route(String method, String path, Map<String, String> q, byte[] body, Headers h) {
        String[] seg = path.split("/");
        if (method.equals("GET")) {
            switch (path) {
                case "authenticate": return authenticate(h, q);
                case "story": return feed(q);
                case "story/getByCompanyID": return companyStories(q.get("id"));
                case "allThingsTalent": return posts();
                case "clap/listClappedUsers": return clappers(q.get("id"), "0", String.valueOf(Integer.MAX_VALUE));
                default: break;
            }
            if (seg.length == 2) {
                switch (seg[0]) {
                    case "clap": return clappers(seg[1], q.get("page"), q.get("size"));
                    case "company": return companyInfo(seg[1]);
                    case "media": return file(seg[1]);
                    case "companyLogo": return logo(seg[1]);
                    case "articles": return article(path);
                    default: break;
                }
            }
        } else if (method.equals("POST")) {
            switch (path) {
                case "login": return login(form(new String(body, UTF_8)));
                case "forgotPassword": return forgotPassword(form(new String(body, UTF_8)));
                case "user/changePassword": return changePassword(h, q, body);
                case "story": return uploadStory(h, q, body);
                default: break;
            }
            if (seg.length == 3 && seg[0].equals("story") && seg[2].equals("delete")) return deleteStory(h, q, seg[1]);
            if (seg.length == 3 && seg[0].equals("company") && seg[1].equals("logo")) return uploadLogo(h, q, seg[2], body);
        }
        return fail(404, "10404", "No such endpoint: " + method + " " + path);
    }

    // ---------------------------------------------------------------- endpoints

    private Reply login(Map<String, String> f) {
        Member m = memberByEmail(f.get("email"));
        if (m == null) return fail(404, "10404", "No account is registered with this email");
        if (!m.password.equals(f.get("password"))) return fail(401, "10401", "Incorrect password entered");
        return ok("Logged in", map("token", issueToken(m.email)));
    }

    private Reply forgotPassword(Map<String, String> f) {
        Member m = memberByEmail(f.get("email"));
        if (m == null) return fail(404, "10404", "No account is registered with this email");
        return ok("A link to reset your password was sent to " + m.email, null);
    }

    /** The member of the token in ?auth=, or else in any request header (optionally "Bearer ..."). */
    private Reply authenticate(Headers h, Map<String, String> q) {
        String token = tokenOf(h, q);
        if (token == null) return fail(401, "10401", "Invalid or expired token");
        Member m = members.get(tokens.get(token).memberId);
        return ok("Authenticated", map("companyId", m.companyId, "email", m.email, "name", m.name, "status", "active",
                "role", m.role, "iat", String.valueOf(tokens.get(token).iat), "id", m.id));
    }

    private Reply changePassword(Headers h, Map<String, String> q, byte[] body) {
        Member m = caller(h, q);
        if (m == null) return unauthorized();
        JsonObject req = gson.fromJson(new String(body, UTF_8), JsonObject.class);
        String email = str(req, "email"), oldPassword = str(req, "oldPassword");
        String newPassword = str(req, "newPassword"), confirm = str(req, "confirmPassword");
        if (email != null && !email.trim().equalsIgnoreCase(m.email)) return ok200("10403", "Email does not match the signed-in account");
        if (!m.password.equals(oldPassword)) return ok200("10401", "Incorrect old password");
        if (newPassword == null || newPassword.isEmpty()) return ok200("10400", "New password is empty");
        if (confirm != null && !confirm.equals(newPassword)) return ok200("10400", "Passwords do not match");
        m.password = newPassword;
        return ok("Password changed", null);
    }

    /** Companies with stories that have not expired, newest activity first, `size` companies a page (page 0 first). */
    private Reply feed(Map<String, String> q) {
        int page = num(q.get("page"), 0), size = num(q.get("size"), 7);
        if (page < 0 || size <= 0) return fail(400, "10400", "Bad page or size");
        List<Object> all = new ArrayList<>();
        List<Company> live = new ArrayList<>();
        for (Company c : companies.values()) if (!storiesOf(c.id, true, true).isEmpty()) live.add(c);
        live.sort(Comparator.comparingLong((Company c) -> storiesOf(c.id, true, false).get(0).createdOn).reversed());
        for (long i = (long) page * size; i < live.size() && i < (long) (page + 1) * size; i++) {
            Company c = live.get((int) i);
            all.add(companyStory(c, storiesOf(c.id, true, true), String.valueOf(page)));
        }
        return ok("Stories fetched", all);
    }

    /** All stories of one company, expired ones too (engagement shows the older days), newest first. */
    private Reply companyStories(String companyId) {
        Company c = companies.get(companyId);
        if (c == null) return fail(404, "10404", "Company not found");
        return ok("Stories fetched", list(companyStory(c, storiesOf(c.id, false, false), "0")));
    }

    private Reply posts() {
        List<Object> out = new ArrayList<>();
        for (Post p : posts) out.add(map("title", p.title, "Article URL", url(p.url, ""), "image", url(p.image, "media/")));
        return ok("Posts fetched", out);
    }

    private Reply clappers(String storyId, String page, String size) {
        if (stories.get(storyId) == null) return fail(404, "10404", "Story not found");
        int p = num(page, 0), n = num(size, 10);
        if (p < 0 || n <= 0) return fail(400, "10400", "Bad page or size");
        List<Clap> of = new ArrayList<>();
        for (Clap c : claps) if (c.storyId.equals(storyId)) of.add(c);
        List<Object> out = new ArrayList<>();
        for (long i = (long) p * n; i < of.size() && i < (long) (p + 1) * n; i++) out.add(clapJson(of.get((int) i)));
        return ok("Clapped users fetched", out);
    }

    /** data = [{count, companies:[{id, companyName, companyLogo}]}]; companyLogo is a name served at companyLogo/{name}. */
    private Reply companyInfo(String companyId) {
        Company c = companies.get(companyId);
        if (c == null) return fail(404, "10404", "Company not found");
        return ok("Company fetched", list(map("count", 1,
                "companies", list(map("id", c.id, "companyName", c.name, "companyLogo", c.logo)))));
    }

    private Reply uploadLogo(Headers h, Map<String, String> q, String companyId, byte[] body) {
        Member m = caller(h, q);
        if (m == null) return unauthorized();
        Company c = companies.get(companyId);
        if (c == null) return fail(404, "10404", "Company not found");
        if (!companyId.equals(m.companyId)) return fail(403, "10403", "Not a member of this company");
        Part file = part(multipart(h, body), "companyLogo");
        if (file == null) return fail(400, "10400", "Part companyLogo missing");
        if (file.bytes.length > maxUploadBytes) return ok200(TOO_LARGE, "File too large");
        String name = "logo-" + companyId + "-" + (++nextId) + "." + extension(file.fileName, "jpg");
        media.put(name, new Media(file.contentType != null ? file.contentType : typeOf(name), file.bytes));
        c.logo = name;
        uploads.add(upload(file, m, null, new HashMap<>()));
        return ok("Logo updated", null);
    }

    /** Stores the "content" part and adds a story of the uploader's company that expires 72 hours later. */
    private Reply uploadStory(Headers h, Map<String, String> q, byte[] body) {
        Member m = caller(h, q);
        if (m == null) return unauthorized();
        List<Part> parts = multipart(h, body);
        Part file = part(parts, "content");
        if (file == null) return fail(400, "10400", "Part content missing");
        Map<String, String> fields = new LinkedHashMap<>();
        for (Part p : parts) if (p != file) fields.put(p.name, new String(p.bytes, UTF_8));
        if (file.bytes.length > maxUploadBytes) return ok200(TOO_LARGE, "File too large");
        String type = fields.getOrDefault("storyType",
                file.contentType != null && file.contentType.startsWith("video") ? "2" : "1");
        Story s = addStory(null, m.companyId, null, type, System.currentTimeMillis());
        s.media = "story-" + s.id + "." + fields.getOrDefault("fileExtention", extension(file.fileName, "2".equals(type) ? "mp4" : "jpg"))
                .replaceAll("[^A-Za-z0-9]", "");
        media.put(s.media, new Media(file.contentType != null ? file.contentType : typeOf(s.media), file.bytes));
        uploads.add(upload(file, m, s.id, fields));
        return ok("Story uploaded", storyJson(s));
    }

    private Reply deleteStory(Headers h, Map<String, String> q, String storyId) {
        Member m = caller(h, q);
        if (m == null) return unauthorized();
        Story s = stories.get(storyId);
        if (s == null) return fail(404, "10404", "Story not found");
        if (!s.companyId.equals(m.companyId)) return fail(403, "10403", "Not a story of your company");
        stories.remove(storyId);
        claps.removeIf(c -> c.storyId.equals(storyId));
        return ok("Story deleted", null);
    }

    private Reply file(String name) {
        Media md = media.get(name);
        if (md == null) return fail(404, "10404", "No such file");
        return new Reply(200, md.type, md.bytes);
    }

    /** companyLogo/{companyId} gives that company's current logo; companyLogo/{name} the named file. */
    private Reply logo(String idOrName) {
        Company c = companies.get(idOrName);
        return file(c != null ? c.logo : idOrName);
    }

    private Reply article(String path) {
        for (Post p : posts) {
            if (path.equals(p.url)) {
                String html = "<html><head><title>" + p.title + "</title></head><body><h1>" + p.title + "</h1></body></html>";
                return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
            }
        }
        return fail(404, "10404", "No such article");
    }

    // ---------------------------------------------------------------- JSON shapes

    /** CompanyStory: keys are the fields of story_view.model.CompanyStory. */
    private Map<String, Object> companyStory(Company c, List<Story> list, String pageNo) {
        List<Object> out = new ArrayList<>();
        long updated = 0;
        for (Story s : list) {
            out.add(storyJson(s));
            updated = Math.max(updated, s.createdOn);
        }
        return map("companyId", c.id, "companyLogo", url(c.logo, "companyLogo/"), "companyName", c.name,
                "selfCount", 0, "completedCount", 0, "storyUpdatedOn", String.valueOf(updated), "pageNo", pageNo,
                "stories", out);
    }

    /** Story: keys are the fields of story_view.model.Story; counts are strings, createdOn epoch ms as a string. */
    private Map<String, Object> storyJson(Story s) {
        int clapTotal = 0;
        for (Clap c : claps) if (c.storyId.equals(s.id)) clapTotal += c.clapCount;
        return map("companyId", s.companyId, "storyId", s.id, "expiryOn", s.expiryOn, "s3Path", url(s.media, "media/"),
                "storyType", s.type, "createdOn", String.valueOf(s.createdOn), "totalClapCount", String.valueOf(clapTotal),
                "totalViewCount", String.valueOf(s.views), "seenFlag", 0, "uploadedFlag", 1, "uploadStatus", 1);
    }

    /** A clapper: keys are the fields of story_info.dao.StoryInfo. */
    private Map<String, Object> clapJson(Clap c) {
        return map("StoryId", c.storyId, "id", c.id, "name", c.name, "image", url(c.thumbnail, "media/"),
                "designation", c.designation, "company", c.companyName, "count", c.clapCount);
    }

    private Reply ok(String message, Object data) {
        Map<String, Object> body = map("status", map("message", message, "code", OK));
        if (data != null) body.put("data", data);
        return json(200, body);
    }

    /** HTTP 200 whose status code is not a success (e.g. "10204" file too large). */
    private Reply ok200(String code, String message) { return json(200, map("status", map("message", message, "code", code))); }

    private Reply fail(int http, String code, String message) { return json(http, map("status", map("message", message, "code", code))); }

    private Reply unauthorized() { return fail(401, "10401", "Missing or invalid token"); }

    private Reply json(int http, Object body) {
        return new Reply(http, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private Member memberByEmail(String email) {
        if (email == null) return null;
        for (Member m : members.values()) if (m.email.equalsIgnoreCase(email.trim())) return m;
        return null;
    }

    private Member caller(Headers h, Map<String, String> q) {
        String token = tokenOf(h, q);
        return token == null ? null : members.get(tokens.get(token).memberId);
    }

    /** The header name the app's AuthInterceptor uses is not fixed: any header value holding a known token counts. */
    private String tokenOf(Headers h, Map<String, String> q) {
        List<String> values = new ArrayList<>();
        if (q.get("auth") != null) values.add(q.get("auth"));
        for (List<String> vs : h.values()) values.addAll(vs);
        for (String v : values) {
            String t = v.trim();
            if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
            if (tokens.containsKey(t)) return t;
        }
        return null;
    }

    /** A company's stories, optionally only unexpired ones, oldest or newest first. */
    private List<Story> storiesOf(String companyId, boolean liveOnly, boolean oldestFirst) {
        long now = System.currentTimeMillis();
        List<Story> out = new ArrayList<>();
        for (Story s : stories.values()) if (s.companyId.equals(companyId) && (!liveOnly || s.expiryOn > now)) out.add(s);
        Comparator<Story> byAge = Comparator.comparingLong(s -> s.createdOn);
        out.sort(oldestFirst ? byAge : byAge.reversed());
        return out;
    }

    private Upload upload(Part file, Member m, String storyId, Map<String, String> fields) {
        Upload u = new Upload();
        u.part = file.name; u.fileName = file.fileName; u.contentType = file.contentType; u.bytes = file.bytes;
        u.storyId = storyId; u.companyId = m.companyId; u.memberId = m.id;
        u.fields.putAll(fields);
        return u;
    }

    /** Absolute URLs stay; a bare name becomes a URL of this server under prefix. */
    private String url(String nameOrUrl, String prefix) {
        if (nameOrUrl == null || nameOrUrl.contains("://")) return nameOrUrl;
        return baseUrl() + prefix + nameOrUrl;
    }

    private static Part part(List<Part> parts, String name) {
        for (Part p : parts) if (name.equals(p.name)) return p;
        return null;
    }

    private static List<Part> multipart(Headers h, byte[] body) {
        String ct = h.getFirst("Content-Type");
        Matcher b = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (b == null || !ct.toLowerCase().startsWith("multipart/") || !b.find()) throw new IllegalArgumentException("not multipart");
        byte[] delim = ("--" + b.group(1)).getBytes(ISO_8859_1);
        byte[] headEndMark = "\r\n\r\n".getBytes(ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, headEndMark, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(), value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    p.name = param(value, "name");
                    p.fileName = param(value, "filename");
                } else if (key.equals("content-type")) {
                    p.contentType = value;
                }
            }
            p.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String key) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static int num(String s, int fallback) {
        if (s == null || s.isEmpty()) return fallback;
        return Integer.parseInt(s.trim());
    }

    private static String extension(String fileName, String fallback) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 || dot == fileName.length() - 1 ? fallback : fileName.substring(dot + 1).toLowerCase();
    }

    private static String typeOf(String name) {
        String ext = extension(name, "");
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) { return s.readAllBytes(); }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }
}

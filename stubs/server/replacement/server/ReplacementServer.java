/*
 * Stands in for the document-management REST service and its OAuth sign-in service, which can't be had here
 * (server-api.md): one HTTPS server (TLS 1.2, JDK HttpsServer) in memory for every host the app names.
 *
 * How runs use it (no code change in the app):
 *  - The JVM gets  -Djdk.net.hosts.file=<dir>/hosts  -Djavax.net.ssl.trustStore=<dir>/server-truststore.p12
 *    -Djavax.net.ssl.trustStorePassword=changeit  (e.g. surefire argLine with <dir> = target/). Both are read once:
 *    the hosts file name at the first InetAddress use (the file itself at each look-up), the trust store at the first
 *    default SSLContext use. So call start(dir) before anything opens a connection or touches SSL; start writes both
 *    files (the hosts file maps HOSTS and localhost to 127.0.0.1; the trust store holds the server certificate, made
 *    with okhttp-tls HeldCertificate and naming all HOSTS, plus the JDK's cacerts). The certificate and its key are
 *    kept in <dir>/server-keystore.p12 and reused by later starts, so a trust store read early (an OkHttpClient
 *    built before start) still matches from the second run on. If the properties are unset, start sets them, which
 *    only helps while no such class has been used yet.
 *  - start(dir) binds 127.0.0.1:443 (root), start(dir, port) another port. store() is the data model tests seed
 *    (tenants, users, groups, collections, folders, documents) and read back. main() starts it and
 *    blocks: java replacement.server.ReplacementServer [dir] [port] [email...] seeds one tenant with those users.
 *  - Sign-in: GET https://auth.app.example/authorize?client_id=..&redirect_uri=..&response_type=code shows a form
 *    (field "username" = the user's email); POST /authorize (or GET with &username=..) answers 302 to
 *    redirect_uri?code=..; POST /token takes the grant types authorization_code, refresh_token and swap_token.
 *    expireAccessTokens() makes every access token stale (the next REST call gets 401 and the app refreshes);
 *    tenant.status = "expired" or "blocked" makes REST calls of that tenant answer 401 "Tenant has expired" /
 *    "Access is blocked".
 */
package replacement.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import okhttp3.tls.HeldCertificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    /** Every host the code names (server-api.md 0.1). */
    public static final List<String> HOSTS = List.of("api.docs.example", "auth.docs.example", "auth.app.example",
            "api.docshare.example", "api.documents.example", "api.files.example", "api.fileportal.example",
            "www.app.example", "www.portal.example", "public.docs.example", "public.files.example",
            "public.fileportal.example");
    public static final String HOSTS_FILE = "hosts", TRUST_STORE = "server-truststore.p12", KEY_STORE = "server-keystore.p12",
            TRUST_STORE_PASSWORD = "changeit";
    /** Seconds an access token lives. */
    public static final long TOKEN_LIFETIME = 3600;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HeldCertificate certificate;
    private static ReplacementServer running;

    private final Store store = new Store();
    private final RestApi rest = new RestApi(store);
    private final HttpsServer server;
    private final Map<String, String[]> codes = new ConcurrentHashMap<>(); // code -> user id, expiry millis
    private final Map<String, Object[]> accessTokens = new ConcurrentHashMap<>(); // token -> user id, expiry millis
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>(); // token -> user id

    private ReplacementServer(HttpsServer server) {
        this.server = server;
    }

    public static ReplacementServer start(Path workDir) throws Exception {
        return start(workDir, 443);
    }

    public static synchronized ReplacementServer start(Path workDir, int port) throws Exception {
        if (running != null) return running; // one server a JVM: every test's sandbox shares it
        writeFiles(workDir);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", certificate.keyPair().getPrivate(), TRUST_STORE_PASSWORD.toCharArray(),
                new Certificate[]{certificate.certificate()});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, TRUST_STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLSv1.2");
        ssl.init(kmf.getKeyManagers(), new javax.net.ssl.TrustManager[0], null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters p = ssl.getDefaultSSLParameters();
                p.setProtocols(new String[]{"TLSv1.2"});
                params.setSSLParameters(p);
            }
        });
        ReplacementServer s = new ReplacementServer(https);
        https.createContext("/", s::handle);
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        https.start();
        return running = s;
    }

    /** Writes the hosts file and the trust store into workDir (and sets the two properties if unset). */
    public static synchronized void writeFiles(Path workDir) throws Exception {
        Files.createDirectories(workDir);
        Path keyFile = workDir.resolve(KEY_STORE);
        if (certificate == null && Files.exists(keyFile)) {
            // reuse the certificate of an earlier start, so a trust store read before this start still matches
            try (InputStream in = Files.newInputStream(keyFile)) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, TRUST_STORE_PASSWORD.toCharArray());
                X509Certificate cert = (X509Certificate) ks.getCertificate("server");
                cert.checkValidity(new Date(System.currentTimeMillis() + 86_400_000L));
                Set<String> names = new HashSet<>();
                for (List<?> san : cert.getSubjectAlternativeNames()) names.add(String.valueOf(san.get(1)));
                if (names.containsAll(HOSTS)) {
                    certificate = new HeldCertificate(new KeyPair(cert.getPublicKey(), (PrivateKey) ks.getKey("server", TRUST_STORE_PASSWORD.toCharArray())), cert);
                }
            } catch (Exception e) {
                certificate = null;
            }
        }
        if (certificate == null) {
            HeldCertificate.Builder b = new HeldCertificate.Builder().commonName("api.docs.example").duration(3650, java.util.concurrent.TimeUnit.DAYS);
            for (String h : HOSTS) b.addSubjectAlternativeName(h);
            certificate = b.addSubjectAlternativeName("localhost").build();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setKeyEntry("server", certificate.keyPair().getPrivate(), TRUST_STORE_PASSWORD.toCharArray(), new Certificate[]{certificate.certificate()});
            try (OutputStream out = Files.newOutputStream(keyFile)) {
                ks.store(out, TRUST_STORE_PASSWORD.toCharArray());
            }
        }
        Path hosts = workDir.resolve(HOSTS_FILE);
        Files.writeString(hosts, "127.0.0.1 localhost\n127.0.0.1 " + String.join(" ", HOSTS) + "\n");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
        if (Files.exists(cacerts)) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = Files.newInputStream(cacerts)) {
                jdk.load(in, "changeit".toCharArray());
                for (String alias : Collections.list(jdk.aliases())) trust.setCertificateEntry(alias, jdk.getCertificate(alias));
            } catch (Exception ignored) {
                // the JDK's own roots are only a convenience
            }
        }
        trust.setCertificateEntry("replacement-server", certificate.certificate());
        Path store = workDir.resolve(TRUST_STORE);
        try (OutputStream out = Files.newOutputStream(store)) {
            trust.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        if (System.getProperty("jdk.net.hosts.file") == null) System.setProperty("jdk.net.hosts.file", hosts.toAbsolutePath().toString());
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", store.toAbsolutePath().toString());
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        }
    }

    public Store store() {
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A one-time sign-in code for the user, as the authorize page hands out. */
    private String issueCode(Store.User user) {
        String code = Store.newId();
        codes.put(code, new String[]{user.id, String.valueOf(System.currentTimeMillis() + 600_000)});
        return code;
    }

    /** Makes every access token stale, so the next REST call gets 401 and the app refreshes. */
    public void expireAccessTokens() {
        accessTokens.values().forEach(t -> t[1] = 0L);
    }

    public static void main(String[] args) throws Exception {
        ReplacementServer s = start(Paths.get(args.length > 0 ? args[0] : "target"), args.length > 1 ? Integer.parseInt(args[1]) : 443);
        Store.Tenant t = s.store.addTenant("Tenant");
        List<String> emails = args.length > 2 ? Arrays.asList(args).subList(2, args.length) : List.of("user@docs.example");
        for (String e : emails) s.store.addUser(t, e, e.substring(0, e.indexOf('@') < 0 ? e.length() : e.indexOf('@')), "");
        System.out.println("replacement server on 127.0.0.1:" + s.port() + ", tenant " + t.id + ", users " + emails);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- one request

    /** A request and the answer being built for it. */
    static final class Call {
        String method, path, host;
        List<String> segments = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        Headers headers;
        byte[] body;
        Store.User user;
        int status = 404;
        String type = "text/plain; charset=utf-8";
        byte[] out = new byte[0];
        Map<String, String> extra = new LinkedHashMap<>();

        JsonObject json() {
            return json(body);
        }

        /** The body as a JSON object; an empty one when it is not. */
        static JsonObject json(byte[] body) {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        Call json(int code, Object value) {
            status = code;
            type = "application/json; charset=utf-8";
            out = GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
            return this;
        }

        Call text(int code, String text) {
            status = code;
            type = "text/plain; charset=utf-8";
            out = text.getBytes(StandardCharsets.UTF_8);
            return this;
        }

        Call bytes(int code, String contentType, byte[] data) {
            status = code;
            type = contentType;
            out = data;
            return this;
        }

        Call empty(int code) {
            status = code;
            out = new byte[0];
            return this;
        }

        /** 204 when nothing failed, else 200 with the failures. */
        Call failures(Map<String, ?> failed) {
            boolean any = failed.values().stream().anyMatch(v -> !((java.util.Collection<?>) v).isEmpty());
            return any ? json(200, failed) : empty(204);
        }

        Call error(int code, int errorCode, String message) {
            return json(code, Map.of("code", errorCode, "message", message));
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        try {
            c.method = ex.getRequestMethod();
            c.headers = ex.getRequestHeaders();
            c.host = c.header("Host").replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
            c.path = ex.getRequestURI().getRawPath();
            for (String s : c.path.split("/")) if (!s.isEmpty()) c.segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            c.query = form(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                c.body = in.readAllBytes();
            }
            if (c.host.startsWith("auth.")) auth(c);
            else if (c.host.startsWith("public.")) publicLink(c);
            else if (c.host.startsWith("www.")) c.bytes(200, "text/html; charset=utf-8", "<html><body>Signed in.</body></html>".getBytes(StandardCharsets.UTF_8));
            else api(c);
        } catch (Exception e) {
            e.printStackTrace();
            c.text(500, String.valueOf(e));
        }
        Headers h = ex.getResponseHeaders();
        // HttpServer writes headers in hash order; "Uri" comes before "Date", so rename's version is the first header
        c.extra.forEach(h::add);
        if (c.out.length > 0 || c.status == 200) h.add("Content-Type", c.type);
        boolean noBody = c.out.length == 0 || c.method.equals("HEAD");
        ex.sendResponseHeaders(c.status, noBody ? -1 : c.out.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(c.out);
            }
        }
        ex.close();
    }

    private void api(Call c) {
        if (c.segments.isEmpty() || !c.segments.get(0).equals("v2")) {
            c.text(404, "Not found");
            return;
        }
        c.segments.remove(0);
        String auth = c.header("Authorization");
        Object[] token = auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
        if (token == null || (Long) token[1] < System.currentTimeMillis()) {
            // RFC 6750 requires a resource server to send a WWW-Authenticate header when it
            // rejects a missing or stale bearer token. This stub answers a bare text 401 without
            // it.
            c.text(401, "Unauthorized");
            return;
        }
        synchronized (store) {
            c.user = store.users.get((String) token[0]);
            Store.Tenant tenant = c.user == null ? null : store.tenants.get(c.user.tenantId);
            if (tenant == null) {
                c.text(401, "Unauthorized");
            } else if (!c.segments.equals(List.of("tenants")) && "expired".equals(tenant.status)) {
                c.text(401, "Tenant has expired");
            } else if (!c.segments.equals(List.of("tenants")) && "blocked".equals(tenant.status)) {
                c.text(401, "Access is blocked");
            } else {
                rest.handle(c);
            }
        }
    }

    // ---------------------------------------------------------------- sign-in stand-in

    private void auth(Call c) {
        String route = c.segments.isEmpty() ? "" : c.segments.get(0);
        Map<String, String> params = new LinkedHashMap<>(c.query);
        if (c.method.equals("POST")) params.putAll(form(new String(c.body, StandardCharsets.UTF_8)));
        if (route.equals("authorize")) {
            authorize(c, params);
        } else if (route.equals("token") && c.method.equals("POST")) {
            token(c, params);
        } else {
            c.text(404, "Not found");
        }
    }

    private void authorize(Call c, Map<String, String> p) {
        String redirect = p.getOrDefault("redirect_uri", "");
        // client_id is neither required nor validated here, though OAuth 2.0 makes it a required
        // parameter of the authorization request. Only redirect_uri being non-empty and
        // response_type=code are enforced.
        if (redirect.isEmpty() || !"code".equals(p.get("response_type"))) {
            c.text(400, "redirect_uri and response_type=code are required");
            return;
        }
        String username = p.get("username"), error = "";
        if (username != null) {
            Store.User user;
            synchronized (store) {
                user = store.users.values().stream().filter(u -> u.email.equalsIgnoreCase(username.trim())).findFirst().orElse(null);
            }
            if (user != null) {
                String state = p.containsKey("state") ? "&state=" + URLEncoder.encode(p.get("state"), StandardCharsets.UTF_8) : "";
                c.extra.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + issueCode(user) + state);
                c.empty(302);
                return;
            }
            error = "<p id=\"error\">Unknown user.</p>";
        }
        StringBuilder hidden = new StringBuilder();
        for (String k : List.of("client_id", "redirect_uri", "response_type", "state")) {
            if (p.containsKey(k)) hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(html(p.get(k))).append("\"/>");
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body><h1>Sign in</h1>"
                + error + "<form id=\"login\" method=\"post\" action=\"/authorize\">" + hidden
                + "<label>E-mail <input type=\"email\" name=\"username\" id=\"username\"/></label>"
                + "<button type=\"submit\" id=\"submit\">Sign in</button></form></body></html>";
        c.bytes(error.isEmpty() ? 200 : 401, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void token(Call c, Map<String, String> p) {
        String basic = c.header("Authorization");
        String credentials = "";
        try {
            if (basic.startsWith("Basic ")) credentials = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
            // stays empty
        }
        // Any Basic credentials that decode to text with a colon are accepted, and the client id
        // and secret are never compared with anything. An OAuth 2.0 authorization server
        // authenticates a confidential client before it issues tokens.
        if (!credentials.contains(":")) {
            // OAuth 2.0 requires a WWW-Authenticate header on a 401 invalid_client answer when the
            // client used the Authorization header. This stub sends the JSON error without that
            // header.
            c.json(401, Map.of("error", "invalid_client"));
            return;
        }
        String grant = p.getOrDefault("grant_type", ""), userId = null;
        switch (grant) {
            case "authorization_code" -> {
                // The code is removed on first use, but redirect_uri and client_id in the token
                // request are not checked against those given at /authorize. OAuth 2.0 requires
                // that check.
                String[] code = p.get("code") == null ? null : codes.remove(p.get("code"));
                if (code != null && Long.parseLong(code[1]) > System.currentTimeMillis()) userId = code[0];
            }
            case "refresh_token" -> userId = p.get("refresh_token") == null ? null : refreshTokens.get(p.get("refresh_token"));
            case "swap_token" -> {
                Object[] current = p.get("access_token") == null ? null : accessTokens.get(p.get("access_token"));
                synchronized (store) {
                    Store.User from = current == null ? null : store.users.get((String) current[0]);
                    Store.User to = store.users.get(p.getOrDefault("user_id", ""));
                    if (from != null && to != null && from.email.equalsIgnoreCase(to.email)) userId = to.id;
                }
            }
            default -> {
                c.json(400, Map.of("error", "unsupported_grant_type"));
                return;
            }
        }
        if (userId == null) {
            c.json(400, Map.of("error", "invalid_grant"));
            return;
        }
        String access = Store.newId() + Store.newId(), refresh = Store.newId() + Store.newId();
        accessTokens.put(access, new Object[]{userId, System.currentTimeMillis() + TOKEN_LIFETIME * 1000});
        refreshTokens.put(refresh, userId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token_type", "Bearer");
        r.put("expires_in", TOKEN_LIFETIME);
        r.put("refresh_token", refresh);
        r.put("access_token", access);
        // OAuth 2.0 requires a token response to carry Cache-Control: no-store. This stub adds no
        // such header, because c.extra stays empty on this path.
        c.json(200, r);
    }

    // ---------------------------------------------------------------- public link pages (https://public.*/{link})

    private void publicLink(Call c) {
        synchronized (store) {
            Store.Link link = c.segments.isEmpty() ? null : store.links.get(c.segments.get(0));
            Date expiry = link == null ? null : Store.parseDate(link.expiryDate);
            if (link == null || (expiry != null && expiry.before(new Date()))
                    || (link.maxDownloads != null && link.downloads >= link.maxDownloads)) {
                c.text(404, "This link is not available.");
                return;
            }
            if (link.password != null && !link.password.isEmpty() && !link.password.equals(c.query.get("password"))) {
                c.bytes(401, "text/html; charset=utf-8", ("<html><body><form><input type=\"password\" name=\"password\"/>"
                        + "<button type=\"submit\">Open</button></form></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            List<Store.Document> docs = new ArrayList<>();
            if (link.documentId != null && store.documents.containsKey(link.documentId)) docs.add(store.documents.get(link.documentId));
            for (Store.Document d : store.documents.values()) {
                if ((link.collection != null && d.collections.contains(link.collection))
                        || (link.folder != null && d.folders.contains(link.folder))) docs.add(d);
            }
            String pw = link.password == null ? "" : "?password=" + URLEncoder.encode(link.password, StandardCharsets.UTF_8);
            if (c.segments.size() >= 3 && c.segments.get(1).equals("download") && !link.viewOnly) {
                Store.Document d = docs.stream().filter(x -> x.id.equals(c.segments.get(2))).findFirst().orElse(null);
                if (d == null) {
                    c.text(404, "Not found");
                    return;
                }
                link.downloads++;
                c.extra.put("Content-Disposition", "attachment; filename=\"" + d.current().filename + "\"");
                c.bytes(200, d.current().mimetype, d.current().data);
                return;
            }
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><ul>");
            for (Store.Document d : docs) {
                page.append("<li>").append(html(d.current().filename));
                if (!link.viewOnly) page.append(" <a href=\"/").append(link.id).append("/download/").append(d.id).append(pw).append("\">download</a>");
                page.append("</li>");
            }
            c.bytes(200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}

/*
 * Stands in for the routes of the document-management REST service under https://api.docs.example/v2/
 * (server-api.md sections 2-16): each route reads and writes the Store, answers with the JSON shapes of the app's
 * data/net/restresponses classes and the status codes its error managers check. Called with the store locked and
 * the caller signed in (Call.user).
 */
package replacement.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import replacement.server.ReplacementServer.Call;
import replacement.server.Store.*;
import replacement.server.Store.Collection;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
final class RestApi {
    private final Store store;

    RestApi(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- small JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<String> list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) for (String s : commaList.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> visible(java.util.Collection<String> ids) {
        return map("visible", new ArrayList<>(ids));
    }

    // ---------------------------------------------------------------- routing

    void handle(Call c) {
        List<String> s = c.segments;
        String first = s.get(0), m = c.method;
        String id = s.size() > 1 ? s.get(1).split(";")[0] : null;
        switch (first + (s.size() > 2 ? "/*/" + s.get(2) : s.size() > 1 ? "/*" : "") + " " + m) {
            case "tenants GET" -> tenants(c);
            case "users GET" -> c.json(200, map("users", store.users.values().stream().filter(u -> u.tenantId.equals(c.user.tenantId)).map(this::userJson).collect(Collectors.toList())));
            case "user/*/picture GET" -> picture(c, id);
            case "user/*/settings GET" -> c.json(200, c.user.settings);
            case "user/*/settings PUT" -> settings(c, id);
            case "groups GET" -> c.json(200, map("groups", store.groups.values().stream().filter(g -> g.tenantId.equals(c.user.tenantId))
                    .map(g -> map("id", g.id, "name", g.name, "color", g.color, "users", new ArrayList<>(g.users))).collect(Collectors.toList())));
            case "collections GET" -> collections(c);
            case "collections POST" -> createCollection(c);
            case "collection/* GET", "collection/* PUT", "collection/* DELETE", "collection/* POST" -> collection(c, id);
            case "folders GET" -> folders(c);
            case "folders POST" -> createFolder(c);
            case "folder/* GET", "folder/* PUT", "folder/* DELETE", "folder/* POST" -> folder(c, id);
            case "documents GET" -> c.json(200, results(ids(c.query.get("ids")).stream().map(store.documents::get)
                    .filter(d -> store.canSee(c.user, d)).collect(Collectors.toList()), c.user));
            case "documents POST" -> documents(c);
            case "document/* GET", "document/* POST", "document/* DELETE" -> document(c, id, s.get(1));
            case "document/*/comments GET", "document/*/comments POST", "document/*/comment GET", "document/*/comment PUT",
                    "document/*/comment DELETE" -> comments(c, id, s.size() > 3 ? s.get(3) : null);
            case "links POST" -> createLink(c);
            case "link/* GET", "link/* PUT", "link/* DELETE" -> link(c, id);
            case "workflows GET" -> workflows(c);
            case "workflows POST" -> createWorkflow(c);
            case "workflow/* GET", "workflow/* POST", "workflow/* DELETE" -> workflow(c, id);
            case "search-history GET" -> c.json(200, map("history", store.history.stream().filter(h -> h.user.equals(c.user.id))
                    .sorted(Comparator.comparing((HistoryEntry h) -> h.timestamp).reversed()).map(this::historyJson).collect(Collectors.toList())));
            case "search-history POST" -> searchHistory(c);
            case "timeline POST" -> timeline(c);
            case "push-token POST" -> pushToken(c, true);
            case "push-token DELETE" -> pushToken(c, false);
            case "push-notification/* GET" -> notification(c, id);
            default -> c.text(404, "Not found");
        }
    }

    // ---------------------------------------------------------------- tenants, users, settings

    private void tenants(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : store.users.values()) {
            Tenant t = store.tenants.get(u.tenantId);
            if (t == null || !u.email.equalsIgnoreCase(c.user.email)) continue;
            list.add(map("id", t.id, "name", t.name, "status", t.status, "user", map("id", u.id, "email", u.email,
                    "first_name", u.firstName, "last_name", u.lastName, "status", u.status, "role", u.role)));
        }
        c.json(200, map("tenants", list, "defaultTenantId", c.user.tenantId));
    }

    Map<String, Object> userJson(User u) {
        return map("id", u.id, "email", u.email, "firstName", u.firstName, "lastName", u.lastName, "role", u.role,
                "status", u.status, "tenantId", u.tenantId);
    }

    private void picture(Call c, String id) {
        User u = "current".equals(id) ? c.user : store.users.get(id);
        if (u == null || !u.tenantId.equals(c.user.tenantId)) c.text(404, "No such user");
        else c.bytes(200, "image/png", Media.avatar(u));
    }

    private void settings(Call c, String id) {
        if (!id.equals("current") && !id.equals(c.user.id)) {
            c.text(403, "Settings of another user");
            return;
        }
        store.mergeSettings(c.user, c.json());
        c.empty(204);
    }

    private Map<String, Object> historyJson(HistoryEntry h) {
        return map("id", h.id, "user", h.user, "term", h.term, "count", h.count, "timestamp", Store.iso(h.timestamp));
    }

    private void searchHistory(Call c) {
        JsonObject body = c.json(), params = obj(body, "params");
        if ("delete".equals(str(body, "action"))) {
            List<String> ids = list(params, "ids");
            store.history.removeIf(h -> h.user.equals(c.user.id) && ids.contains(h.id));
            c.empty(204);
            return;
        }
        String term = str(params, "term");
        if (!c.user.settings.get("use-search-history").getAsBoolean()) {
            c.text(403, "Search history is disabled");
            return;
        }
        if (term == null || term.isBlank()) {
            c.text(400, "No term");
            return;
        }
        HistoryEntry h = store.history.stream().filter(x -> x.user.equals(c.user.id) && x.term.equalsIgnoreCase(term.trim())).findFirst().orElse(null);
        if (h == null) {
            h = new HistoryEntry();
            h.id = Store.newId();
            h.user = c.user.id;
            h.term = term.trim();
            store.history.add(h);
        }
        h.count++;
        h.timestamp = new Date();
        c.json(200, historyJson(h));
    }

    private void pushToken(Call c, boolean register) {
        JsonObject b = c.json();
        String token = str(b, "token");
        if (token == null) {
            c.text(400, "No token");
        } else if (register) {
            store.pushTokens.put(token, c.user.id);
            c.empty(200);
        } else {
            c.empty(store.pushTokens.remove(token) != null ? 204 : 404);
        }
    }

    private void notification(Call c, String id) {
        Notification n = store.notifications.get(id);
        if (n == null || !n.recipient.equals(c.user.id)) c.text(404, "No such notification");
        else c.json(200, map("tenant-id", n.tenantId, "timestamp", Store.iso(n.timestamp), "type", n.type, "creator-id", n.creator, "data", n.data));
    }

    // ---------------------------------------------------------------- sharing (collections, folders, documents)

    /** Adds or removes users and groups; unknown ones (and the owner, on removal) are reported as failed. */
    private Map<String, Object> share(Call c, Shared s, JsonObject params, boolean add, String type, String... details) {
        List<String> failedUsers = new ArrayList<>(), failedGroups = new ArrayList<>(), invited = new ArrayList<>(), notInvited = new ArrayList<>();
        List<String> users = new ArrayList<>(list(params, "users"));
        for (String email : list(params, "emails")) {
            Optional<User> u = store.users.values().stream().filter(x -> x.tenantId.equals(c.user.tenantId) && x.email.equalsIgnoreCase(email)).findFirst();
            if (u.isPresent()) {
                users.add(u.get().id);
                invited.add(email);
            } else {
                notInvited.add(email);
            }
        }
        Set<String> reached = new LinkedHashSet<>();
        for (String u : users) {
            User user = store.users.get(u);
            if (user == null || !user.tenantId.equals(c.user.tenantId) || (!add && u.equals(s.owner))) failedUsers.add(u);
            else if (add ? s.users.add(u) : s.users.remove(u)) {
                reached.add(u);
                store.record(c.user, type, with(details, "user", u));
            }
        }
        for (String g : list(params, "groups")) {
            Group group = store.groups.get(g);
            if (group == null || !group.tenantId.equals(c.user.tenantId)) failedGroups.add(g);
            else if (add ? s.groups.add(g) : s.groups.remove(g)) {
                reached.addAll(group.users);
                store.record(c.user, type, with(details, "group", g));
            }
        }
        reached.remove(c.user.id);
        return map("failed-users", failedUsers, "failed-groups", failedGroups, "invited", invited, "not-invited", notInvited, "reached", reached);
    }

    private static String[] with(String[] details, String key, String value) {
        String[] out = Arrays.copyOf(details, details.length + 2);
        out[details.length] = key;
        out[details.length + 1] = value;
        return out;
    }

    private static Map<String, Object> only(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, m.get(k));
        return out;
    }

    // ---------------------------------------------------------------- collections

    Map<String, Object> collectionJson(Collection col) {
        return map("id", col.id, "name", col.name, "owner", col.owner, "public", col.isPublic, "link", col.link,
                "users", visible(col.users), "groups", visible(col.groups));
    }

    private void collections(Call c) {
        List<String> wanted = c.query.containsKey("ids") ? ids(c.query.get("ids")) : null;
        c.json(200, map("collections", store.collections.values().stream()
                .filter(col -> wanted == null ? store.canSee(c.user, col) && (col.isPublic || store.sharedWith(col, c.user.id)) : wanted.contains(col.id) && store.canSee(c.user, col))
                .map(this::collectionJson).collect(Collectors.toList())));
    }

    private void createCollection(Call c) {
        JsonObject b = c.json();
        String name = str(b, "name");
        if (name == null || name.isBlank()) {
            c.text(400, "A collection needs a name");
            return;
        }
        Collection col = store.addCollection(c.user, name.trim());
        col.isPublic = b.has("public") && b.get("public").getAsBoolean();
        c.json(201, collectionJson(col));
    }

    private void collection(Call c, String id) {
        Collection col = store.collections.get(id);
        if (!store.canSee(c.user, col)) {
            c.text(404, "No such collection");
            return;
        }
        boolean owner = col.owner.equals(c.user.id);
        switch (c.method) {
            case "GET" -> c.json(200, collectionJson(col));
            case "PUT" -> {
                JsonObject b = c.json();
                String name = str(b, "name");
                if (!owner) {
                    c.text(403, "Only the owner changes a collection");
                } else if (name == null || name.isBlank()) {
                    c.text(400, "A collection needs a name");
                } else {
                    if (!name.equals(col.name)) store.record(c.user, "collection-renamed", "collection", col.id, "name", name, "previous-name", col.name);
                    boolean pub = b.has("public") && b.get("public").getAsBoolean();
                    if (pub != col.isPublic) store.record(c.user, pub ? "collection-made-public" : "collection-made-non-public", "collection", col.id, "name", name);
                    col.name = name.trim();
                    col.isPublic = pub;
                    c.empty(204);
                }
            }
            case "DELETE" -> {
                if (!owner) {
                    c.text(403, "Only the owner deletes a collection");
                    return;
                }
                removeCollection(c.user, col);
                c.empty(204);
            }
            default -> {
                JsonObject b = c.json(), p = obj(b, "params");
                String action = String.valueOf(str(b, "action"));
                switch (action) {
                    case "erase" -> {
                        if (!owner) {
                            c.text(403, "Only the owner erases a collection");
                            return;
                        }
                        boolean onlyOwned = p == null || !p.has("only-owned-documents") || p.get("only-owned-documents").getAsBoolean();
                        List<String> kept = new ArrayList<>();
                        for (Document d : new ArrayList<>(store.documents.values())) {
                            if (!d.collections.contains(col.id)) continue;
                            if (d.owner.equals(c.user.id) || !onlyOwned) store.deleteDocument(d, c.user);
                            else kept.add(d.id);
                        }
                        removeCollection(c.user, col);
                        c.failures(map("documents-not-deleted", kept, "folders-not-deleted", List.of()));
                    }
                    case "add-documents", "remove-documents" -> {
                        boolean add = action.equals("add-documents");
                        List<String> failed = new ArrayList<>();
                        for (String docId : list(p, "documents")) {
                            Document d = store.documents.get(docId);
                            if (!store.canSee(c.user, d)) {
                                failed.add(docId);
                                continue;
                            }
                            if (add ? d.collections.add(col.id) : d.collections.remove(col.id)) {
                                if (!add) d.folders.removeIf(f -> store.folders.containsKey(f) && store.folders.get(f).collection.equals(col.id));
                                store.record(c.user, add ? "document-added-to-collection" : "document-removed-from-collection",
                                        "document-id", d.id, "filename", d.current().filename, "collection", col.id, "name", col.name);
                            }
                        }
                        c.failures(map("failed-documents", failed));
                    }
                    case "share", "unshare" -> {
                        Map<String, Object> r = share(c, col, p, action.equals("share"), action.equals("share") ? "collection-shared" : "collection-unshared", "collection", col.id, "name", col.name);
                        c.failures(only(r, "failed-users", "failed-groups"));
                    }
                    default -> c.text(400, "Unknown action " + action);
                }
            }
        }
    }

    private void removeCollection(User actor, Collection col) {
        store.collections.remove(col.id);
        if (col.link != null) store.links.remove(col.link);
        Set<String> gone = store.folders.values().stream().filter(f -> f.collection.equals(col.id)).map(f -> f.id).collect(Collectors.toSet());
        gone.forEach(store.folders::remove);
        for (Document d : store.documents.values()) {
            d.collections.remove(col.id);
            d.folders.removeAll(gone);
        }
        store.record(actor, "collection-deleted", "collection", col.id, "name", col.name);
    }

    // ---------------------------------------------------------------- folders

    /** A folder that the user sees only through a share names no collection or parent folder that the user can't see. */
    Map<String, Object> folderJson(User u, Folder f) {
        boolean seesCollection = store.canSee(u, store.collections.get(f.collection));
        boolean seesParent = f.parent.equals("none") ? seesCollection : store.canSee(u, store.folders.get(f.parent));
        return map("id", f.id, "name", f.name, "collection", seesCollection ? f.collection : null,
                "parent", seesParent ? f.parent : null, "owner", f.owner, "link", f.link,
                "path", store.path(f), "users", visible(f.users), "groups", visible(f.groups));
    }

    private void folders(Call c) {
        Map<String, String> q = c.query;
        List<Folder> out = new ArrayList<>();
        for (Folder f : store.folders.values()) {
            if (!store.canSee(c.user, f)) continue;
            if (q.containsKey("ids") && !ids(q.get("ids")).contains(f.id)) continue;
            if ("true".equals(q.get("only-shared-folders"))
                    && (!(f.users.contains(c.user.id) || store.inGroups(c.user.id, f.groups)) || store.canSee(c.user, store.collections.get(f.collection)))) continue;
            if (q.containsKey("parent")) {
                String parent = q.get("parent").isEmpty() ? "none" : q.get("parent");
                if (!parent.equals(f.parent)) continue;
                if (parent.equals("none") && !q.getOrDefault("collection", "").isEmpty() && !q.get("collection").equals(f.collection)) continue;
            }
            if (q.containsKey("text") && !f.name.toLowerCase(Locale.ROOT).contains(q.get("text").toLowerCase(Locale.ROOT).trim())) continue;
            out.add(f);
        }
        c.json(200, map("folders", out.stream().map(f -> folderJson(c.user, f)).collect(Collectors.toList())));
    }

    private void createFolder(Call c) {
        JsonObject b = c.json();
        String name = str(b, "name"), parentId = str(b, "parent"), collectionId = str(b, "collection");
        Folder parent = parentId == null || parentId.equals("none") ? null : store.folders.get(parentId);
        Collection col = parent != null ? store.collections.get(parent.collection) : store.collections.get(collectionId);
        if (name == null || name.isBlank()) {
            c.text(400, "A folder needs a name");
        } else if ((parent != null && !store.canSee(c.user, parent)) || (parent == null && !store.canSee(c.user, col))) {
            c.text(404, "No such collection or parent folder");
        } else {
            c.json(201, map("id", store.addFolder(c.user, col, parent, name.trim()).id));
        }
    }

    private void folder(Call c, String id) {
        Folder f = store.folders.get(id);
        if (!store.canSee(c.user, f)) {
            c.text(404, "No such folder");
            return;
        }
        Collection col = store.collections.get(f.collection);
        boolean owner = f.owner.equals(c.user.id) || (col != null && col.owner.equals(c.user.id));
        switch (c.method) {
            case "GET" -> c.json(200, folderJson(c.user, f));
            case "PUT" -> {
                String name = str(c.json(), "name");
                if (name == null || name.isBlank()) {
                    c.text(400, "A folder needs a name");
                } else {
                    store.record(c.user, "folder-renamed", "folder", f.id, "folder-name", name, "previous-folder-name", f.name);
                    f.name = name.trim();
                    c.empty(204);
                }
            }
            case "DELETE" -> {
                if (!owner) c.text(403, "Only the owner deletes a folder");
                else {
                    removeFolder(c.user, f);
                    c.empty(204);
                }
            }
            default -> {
                JsonObject b = c.json(), p = obj(b, "params");
                String action = String.valueOf(str(b, "action"));
                switch (action) {
                    case "erase" -> {
                        if (!owner) {
                            c.text(403, "Only the owner erases a folder");
                            return;
                        }
                        Set<String> tree = store.subtree(f).stream().map(x -> x.id).collect(Collectors.toSet());
                        List<String> kept = new ArrayList<>();
                        for (Document d : new ArrayList<>(store.documents.values())) {
                            if (Collections.disjoint(d.folders, tree)) continue;
                            if (d.owner.equals(c.user.id)) store.deleteDocument(d, c.user);
                            else kept.add(d.id);
                        }
                        removeFolder(c.user, f);
                        c.failures(map("documents-not-deleted", kept, "folders-not-deleted", List.of()));
                    }
                    case "add-documents", "remove-documents" -> {
                        boolean add = action.equals("add-documents");
                        boolean alsoCollection = p != null && p.has("remove-from-collection") && p.get("remove-from-collection").getAsBoolean();
                        List<String> failed = new ArrayList<>();
                        for (String docId : list(p, "documents")) {
                            Document d = store.documents.get(docId);
                            if (!store.canSee(c.user, d)) {
                                failed.add(docId);
                                continue;
                            }
                            if (add) {
                                store.addToFolder(d, f);
                            } else {
                                d.folders.remove(f.id);
                                if (alsoCollection) d.collections.remove(f.collection);
                            }
                            store.record(c.user, add ? "document-added-to-folder" : "document-removed-from-folder",
                                    "document-id", d.id, "filename", d.current().filename, "folder", f.id, "folder-name", f.name);
                        }
                        c.failures(map("failed-documents", failed));
                    }
                    case "share", "unshare" -> {
                        Map<String, Object> r = share(c, f, p, action.equals("share"), action.equals("share") ? "folder-shared" : "folder-unshared", "folder", f.id, "folder-name", f.name);
                        c.failures(only(r, "failed-users", "failed-groups"));
                    }
                    default -> c.text(400, "Unknown action " + action);
                }
            }
        }
    }

    private void removeFolder(User actor, Folder f) {
        for (Folder x : store.subtree(f)) {
            store.folders.remove(x.id);
            if (x.link != null) store.links.remove(x.link);
            for (Document d : store.documents.values()) d.folders.remove(x.id);
        }
        store.record(actor, "folder-deleted", "folder", f.id, "folder-name", f.name);
    }

    // ---------------------------------------------------------------- documents

    Map<String, Object> documentJson(Document d, Version v, User u, double score) {
        String yes = "yes", no = "no";
        Map<String, Object> reps = map("pdf", Media.pdf(v) != null ? yes : no, "png", Media.hasPreview(v) ? yes : no,
                "jpg", Media.hasPreview(v) ? yes : no, "mp4", v.mimetype.equals("video/mp4") ? yes : no,
                "fulltext", Media.fulltext(v).isEmpty() ? no : yes);
        List<Map<String, Object>> versions = d.versions.stream().map(x -> map("version-date", Store.iso(x.date), "mimetype", x.mimetype,
                "filename", x.filename, "version", x.number, "size", (long) x.data.length, "author", x.uploader, "title", x.title,
                "pages", Media.pages(x), "uploader", x.uploader)).collect(Collectors.toList());
        return map("id", d.id, "filename", v.filename, "title", v.title, "mimetype", v.mimetype, "owner", d.owner, "uploader", v.uploader,
                "size", (long) v.data.length, "pages", Media.pages(v), "version", v.number, "score", score, "comments", d.comments.size(),
                "document-date", Store.iso(d.documentDate), "upload-date", Store.iso(d.uploadDate), "version-date", Store.iso(v.date),
                "link", d.link, "tags", new ArrayList<>(d.tags), "folders", d.folders.stream()
                        .filter(f -> store.canSee(u, store.folders.get(f))).collect(Collectors.toList()),
                "collections", visible(d.collections.stream().filter(x -> store.canSee(u, store.collections.get(x))).collect(Collectors.toList())),
                "users", visible(d.users), "groups", visible(d.groups), "representations", reps, "version-details", versions);
    }

    private Map<String, Object> results(List<Document> docs, User u) {
        return map("hits", (long) docs.size(), "documents", docs.stream().map(d -> documentJson(d, d.current(), u, 0)).collect(Collectors.toList()));
    }

    private void documents(Call c) {
        if (c.header("Content-Type").startsWith("multipart/")) {
            upload(c, null);
            return;
        }
        JsonObject b = c.json(), p = obj(b, "params");
        String action = String.valueOf(str(b, "action"));
        List<String> failed = new ArrayList<>();
        switch (action) {
            case "search" -> c.json(200, search(c.user, p == null ? new JsonObject() : p));
            case "delete" -> {
                for (String id : list(p, "documents")) {
                    Document d = store.documents.get(id);
                    if (store.canSee(c.user, d) && d.owner.equals(c.user.id)) store.deleteDocument(d, c.user);
                    else failed.add(id);
                }
                c.failures(map("failed-documents", failed));
            }
            case "add-tag", "remove-tag" -> {
                for (String id : list(p, "documents")) {
                    Document d = store.documents.get(id);
                    if (store.canSee(c.user, d)) tag(c.user, d, list(p, "tags"), action.equals("add-tag"));
                    else failed.add(id);
                }
                c.failures(map("failed-documents", failed));
            }
            case "share", "unshare" -> {
                Map<String, Object> all = map("failed-users", new LinkedHashSet<String>(), "failed-groups", new LinkedHashSet<String>(),
                        "invited", new LinkedHashSet<String>(), "not-invited", new LinkedHashSet<String>());
                Map<String, String> shared = new LinkedHashMap<>();
                Set<String> reached = new LinkedHashSet<>();
                for (String id : list(p, "documents")) {
                    Document d = store.documents.get(id);
                    if (!store.canSee(c.user, d)) {
                        failed.add(id);
                        continue;
                    }
                    Map<String, Object> r = shareDocument(c, d, p, action.equals("share"));
                    for (String k : all.keySet()) ((Set<Object>) all.get(k)).addAll((java.util.Collection<?>) r.get(k));
                    reached.addAll((java.util.Collection<String>) r.get("reached"));
                    shared.put(d.id, d.current().filename);
                }
                if (action.equals("share")) notifyShared(c, reached, shared, str(p, "comment"));
                Map<String, Object> out = new LinkedHashMap<>();
                all.forEach((k, v) -> out.put(k, new ArrayList<>((Set<?>) v)));
                out.put("failed-documents", failed);
                out.put("failed-emails", List.of());
                c.failures(action.equals("share") ? only(out, "failed-users", "failed-groups", "failed-documents")
                        : only(out, "failed-users", "failed-groups", "failed-documents", "failed-emails"));
                if (c.status == 200) c.json(200, out);
            }
            default -> c.text(400, "Unknown action " + action);
        }
    }

    private Map<String, Object> shareDocument(Call c, Document d, JsonObject p, boolean add) {
        return share(c, d, p, add, add ? "document-shared" : "document-unshared", "document-id", d.id, "filename", d.current().filename);
    }

    private void notifyShared(Call c, Set<String> reached, Map<String, String> docs, String comment) {
        if (!reached.isEmpty() && !docs.isEmpty()) {
            store.notifyAll(c.user, reached, "documents-shared", "documents", docs, "count", docs.size(), "comment", comment,
                    "document-id", docs.keySet().iterator().next(), "filename", docs.values().iterator().next());
        }
    }

    private void tag(User u, Document d, List<String> tags, boolean add) {
        for (String t : tags) {
            String tag = t.trim();
            if (!tag.isEmpty() && (add ? d.tags.add(tag) : d.tags.remove(tag))) {
                store.record(u, add ? "document-tag-added" : "document-tag-removed", "document-id", d.id, "filename", d.current().filename, "tag", tag);
            }
        }
    }

    /** POST documents (new document) or POST document/{id} (new version) as multipart/form-data. */
    private void upload(Call c, Document existing) {
        List<Media.Part> parts = Media.multipart(c.header("Content-Type"), c.body);
        Media.Part meta = parts.stream().filter(p -> "metadata".equals(p.name)).findFirst().orElse(null);
        Media.Part file = parts.stream().filter(p -> "document".equals(p.name)).findFirst().orElse(null);
        if (meta == null || file == null) {
            c.error(400, 107, "An upload needs the parts metadata and document");
            return;
        }
        JsonObject metadata = obj(Call.json(meta.body), "metadata");
        String filename = str(obj(metadata, "document"), "filename");
        if (filename == null || filename.isBlank()) filename = file.filename;
        if (metadata == null || filename == null || filename.isBlank()) {
            c.error(400, 108, "The metadata names no file");
            return;
        }
        Version v;
        Document d = existing;
        if (d == null) {
            d = store.addDocument(c.user, filename, file.contentType, file.body);
            v = d.current();
            JsonObject actions = obj(metadata, "actions");
            for (String cid : list(actions, "add-to-collection")) {
                if (store.canSee(c.user, store.collections.get(cid))) store.addToCollection(d, store.collections.get(cid));
            }
            for (String fid : list(actions, "add-to-folder")) {
                if (store.canSee(c.user, store.folders.get(fid))) store.addToFolder(d, store.folders.get(fid));
            }
            tag(c.user, d, list(actions, "add-tag"), true);
        } else {
            v = store.addVersion(d, c.user, filename, file.contentType, file.body);
        }
        c.json(201, map("id", d.id, "version", String.valueOf(v.number), "upload-actions", map()));
    }

    private void document(Call c, String id, String segment) {
        Document d = store.documents.get(id);
        if (!store.canSee(c.user, d)) {
            c.text(404, "No such document");
            return;
        }
        switch (c.method) {
            case "GET" -> documentGet(c, d, segment);
            case "DELETE" -> {
                if (!d.owner.equals(c.user.id)) c.text(403, "Only the owner deletes a document");
                else {
                    store.deleteDocument(d, c.user);
                    c.empty(204);
                }
            }
            default -> {
                if (c.header("Content-Type").startsWith("multipart/")) {
                    upload(c, d);
                    return;
                }
                JsonObject b = c.json(), p = obj(b, "params");
                String action = String.valueOf(str(b, "action"));
                switch (action) {
                    case "add-tag", "remove-tag" -> {
                        tag(c.user, d, list(p, "tags"), action.equals("add-tag"));
                        c.empty(204);
                    }
                    case "rename" -> {
                        String name = str(p, "filename");
                        if (name == null || name.isBlank()) {
                            c.text(400, "No file name");
                            return;
                        }
                        String previous = d.current().filename;
                        Version v = store.newVersion(d, c.user, name.trim(), d.current().mimetype, d.current().data);
                        store.record(c.user, "document-renamed", "document-id", d.id, "filename", v.filename, "previous-filename", previous, "version", String.valueOf(v.number));
                        created(c, d, v);
                    }
                    case "revert" -> {
                        int n = p != null && p.has("version") ? p.get("version").getAsInt() : 0;
                        Version old = d.version(n);
                        if (old == null) {
                            c.text(400, "No version " + n);
                            return;
                        }
                        Version v = store.newVersion(d, c.user, old.filename, old.mimetype, old.data);
                        store.record(c.user, "document-reverted", "document-id", d.id, "filename", v.filename, "version", String.valueOf(v.number), "reverted-version", String.valueOf(n));
                        created(c, d, v);
                    }
                    case "share", "unshare" -> {
                        Map<String, Object> r = shareDocument(c, d, p, action.equals("share"));
                        if (action.equals("share")) notifyShared(c, (Set<String>) r.get("reached"), Map.of(d.id, d.current().filename), str(p, "comment"));
                        Map<String, Object> failed = action.equals("share") ? only(r, "failed-users", "failed-groups")
                                : map("failed-users", r.get("failed-users"), "failed-groups", r.get("failed-groups"), "failed-emails", List.of());
                        c.failures(failed);
                        if (c.status == 200 || !((List<?>) r.get("not-invited")).isEmpty()) {
                            c.json(200, action.equals("share") ? only(r, "invited", "not-invited", "failed-users", "failed-groups") : failed);
                        }
                    }
                    default -> c.text(400, "Unknown action " + action);
                }
            }
        }
    }

    private void created(Call c, Document d, Version v) {
        String location = "https://" + c.host + "/v2/document/" + d.id + ";version=" + v.number;
        c.extra.put("Uri", location);
        c.extra.put("Location", location);
        c.empty(201);
    }

    /** GET document/{id}[;version=n]: JSON, the PDF representation, a preview image, the video or the original, by Accept. */
    private void documentGet(Call c, Document d, String segment) {
        Version v = d.current();
        for (String param : segment.split(";")) {
            if (param.startsWith("version=")) {
                try {
                    v = d.version(Integer.parseInt(param.substring(8)));
                } catch (NumberFormatException e) {
                    v = null;
                }
            }
        }
        if (v == null) {
            c.text(404, "No such version");
            return;
        }
        String accept = c.header("Accept").toLowerCase(Locale.ROOT);
        if (accept.contains("application/json")) {
            c.json(200, documentJson(d, v, c.user, 0));
        } else if (accept.contains("application/pdf")) {
            byte[] pdf = Media.pdf(v);
            if (pdf == null) c.text(406, "No PDF representation");
            else c.bytes(200, "application/pdf", pdf);
        } else if (accept.startsWith("image/")) {
            String size = c.query.getOrDefault("size", "1080x1080");
            int px;
            try {
                px = Integer.parseInt(size.split("x")[0]);
            } catch (NumberFormatException e) {
                px = 1080;
            }
            byte[] png = Media.preview(v, Math.max(16, Math.min(px, 2048)));
            if (png == null) c.text(406, "No preview");
            else c.bytes(200, "image/png", png);
        } else if (accept.startsWith("video/") && !v.mimetype.startsWith("video/")) {
            c.text(406, "Not a video");
        } else {
            d.downloaded.put(c.user.id, new Date());
            c.extra.put("Content-Disposition", "attachment; filename=\"" + v.filename.replace("\"", "") + "\"");
            c.extra.put("Accept-Ranges", "bytes");
            range(c, v);
        }
    }

    private void range(Call c, Version v) {
        String range = c.header("Range");
        if (range.startsWith("bytes=")) {
            String[] r = range.substring(6).split(",")[0].split("-", -1);
            int len = v.data.length;
            int from = r[0].isEmpty() ? Math.max(0, len - Integer.parseInt(r[1])) : Integer.parseInt(r[0]);
            int to = r[0].isEmpty() || r[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(r[1]));
            if (from < len && from <= to) {
                c.extra.put("Content-Range", "bytes " + from + "-" + to + "/" + len);
                c.bytes(206, v.mimetype, Arrays.copyOfRange(v.data, from, to + 1));
                return;
            }
        }
        c.bytes(200, v.mimetype, v.data);
    }

    // ---------------------------------------------------------------- search

    /** POST documents {"action":"search"}: text, filters, named filters, sort, paging and facets. */
    Map<String, Object> search(User u, JsonObject p) {
        JsonObject filter = obj(p, "filter");
        String text = str(obj(p, "query"), "text");
        List<String> tokens = text == null ? List.of() : Arrays.stream(text.toLowerCase(Locale.ROOT).split("\\s+")).filter(t -> !t.isEmpty()).collect(Collectors.toList());
        Map<Document, Double> scores = new LinkedHashMap<>();
        for (Document d : store.documents.values()) {
            if (!store.canSee(u, d) || !matches(u, d, filter) || !named(u, d, p, filter)) continue;
            double score = 0;
            Version v = d.current();
            String body = tokens.isEmpty() ? "" : Media.fulltext(v).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String t : tokens) {
                double s = (v.filename.toLowerCase(Locale.ROOT).contains(t) ? 3 : 0) + (v.title.toLowerCase(Locale.ROOT).contains(t) ? 2 : 0)
                        + (d.tags.stream().anyMatch(x -> x.toLowerCase(Locale.ROOT).contains(t)) ? 2 : 0);
                for (int i = body.indexOf(t); i >= 0; i = body.indexOf(t, i + t.length())) s += 1;
                all &= s > 0;
                score += s;
            }
            if (all) scores.put(d, score);
        }
        List<Document> hits = new ArrayList<>(scores.keySet());
        JsonObject sort = obj(p, "sort");
        String field = sort == null || str(sort, "field") == null ? "version-date" : str(sort, "field");
        Comparator<Document> cmp = switch (field) {
            case "filename" -> Comparator.comparing(d -> d.current().filename.toLowerCase(Locale.ROOT));
            case "title" -> Comparator.comparing(d -> d.current().title.toLowerCase(Locale.ROOT));
            case "document-date" -> Comparator.comparing(d -> d.documentDate);
            case "upload-date" -> Comparator.comparing(d -> d.uploadDate);
            case "size" -> Comparator.comparing(d -> d.current().data.length);
            case "score" -> Comparator.comparing(scores::get);
            case "download-date" -> Comparator.comparing(d -> d.downloaded.getOrDefault(u.id, new Date(0)));
            default -> Comparator.comparing(d -> d.current().date);
        };
        hits.sort("asc".equals(str(sort, "order")) ? cmp : cmp.reversed());
        long offset = p.has("offset") && !p.get("offset").isJsonNull() ? p.get("offset").getAsLong() : 0;
        int rows = p.has("rows") && !p.get("rows").isJsonNull() ? p.get("rows").getAsInt() : 50;
        List<Map<String, Object>> page = hits.stream().skip(offset).limit(Math.max(0, rows))
                .map(d -> documentJson(d, d.current(), u, scores.get(d))).collect(Collectors.toList());
        Map<String, Object> facets = new LinkedHashMap<>();
        if (p.has("facet") && p.get("facet").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("facet")) {
                String f = str(e.getAsJsonObject(), "field");
                int size = e.getAsJsonObject().has("size") ? e.getAsJsonObject().get("size").getAsInt() : Integer.MAX_VALUE;
                if ("tags".equals(f)) facets.put("tags", facet(hits, d -> d.tags, size));
                if ("extension".equals(f)) facets.put("extension", facet(hits, d -> {
                    String ext = Media.extension(d.current().filename);
                    return ext.isEmpty() ? Set.of() : Set.of(ext);
                }, size));
            }
        }
        return map("hits", (long) hits.size(), "documents", page, "facets", facets.isEmpty() ? null : facets);
    }

    private static Map<String, Object> facet(List<Document> docs, Function<Document, Set<String>> terms, int size) {
        Map<String, Long> counts = new HashMap<>();
        long missing = 0;
        for (Document d : docs) {
            Set<String> t = terms.apply(d);
            if (t.isEmpty()) missing++;
            for (String x : t) counts.merge(x, 1L, Long::sum);
        }
        List<Map.Entry<String, Long>> sorted = counts.entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey())).collect(Collectors.toList());
        long total = sorted.stream().mapToLong(Map.Entry::getValue).sum();
        List<Map<String, Object>> top = sorted.stream().limit(size).map(e -> map("term", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
        long other = total - top.stream().mapToLong(m -> (Long) m.get("count")).sum();
        return map("missing", missing, "other", other, "total", total, "terms", top);
    }

    private static boolean inRange(Date d, JsonObject range) {
        if (range == null) return true;
        Date from = Store.parseDate(str(range, "from")), to = Store.parseDate(str(range, "to"));
        return (from == null || !d.before(from)) && (to == null || !d.after(to));
    }

    private static boolean anyContains(List<String> wanted, String value) {
        return wanted.isEmpty() || wanted.stream().anyMatch(w -> value.toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT)));
    }

    private boolean matches(User u, Document d, JsonObject f) {
        if (f == null) return true;
        Version v = d.current();
        List<String> mimes = list(f, "mimetypes"), exts = list(f, "extensions"), owners = list(f, "owners"), tags = list(f, "tags");
        List<String> groups = list(f, "groups"), cols = list(f, "collections"), wantedIds = list(f, "ids"), authors = list(f, "authors");
        JsonObject size = obj(f, "size"), folders = obj(f, "folders");
        if (!mimes.isEmpty() && mimes.stream().noneMatch(m -> m.endsWith("*") ? v.mimetype.startsWith(m.substring(0, m.length() - 1)) : v.mimetype.equalsIgnoreCase(m))) return false;
        if (!exts.isEmpty() && exts.stream().noneMatch(e -> e.replace(".", "").equalsIgnoreCase(Media.extension(v.filename)))) return false;
        if (!owners.isEmpty() && !owners.contains(d.owner)) return false;
        if (!authors.isEmpty() && d.versions.stream().noneMatch(x -> authors.contains(x.uploader))) return false;
        if (!tags.stream().allMatch(t -> d.tags.stream().anyMatch(x -> x.equalsIgnoreCase(t)))) return false;
        if (!groups.isEmpty() && Collections.disjoint(groups, d.groups)) return false;
        if (!cols.isEmpty() && Collections.disjoint(cols, d.collections)) return false;
        if (!wantedIds.isEmpty() && !wantedIds.contains(d.id)) return false;
        if (!anyContains(list(f, "filenames"), v.filename) || !anyContains(list(f, "titles"), v.title)) return false;
        if (!inRange(d.uploadDate, obj(f, "upload-date")) || !inRange(v.date, obj(f, "last-change"))) return false;
        if (size != null) {
            String from = str(size, "from"), to = str(size, "to");
            if ((from != null && !from.isEmpty() && v.data.length < Long.parseLong(from)) || (to != null && !to.isEmpty() && v.data.length > Long.parseLong(to))) return false;
        }
        if (folders != null && !list(folders, "ids").isEmpty()) {
            Set<String> wanted = new HashSet<>();
            boolean deep = folders.has("deep") && folders.get("deep").getAsBoolean();
            for (String id : list(folders, "ids")) {
                Folder folder = store.folders.get(id);
                if (folder == null) continue;
                if (deep) store.subtree(folder).forEach(x -> wanted.add(x.id));
                else wanted.add(id);
            }
            return !Collections.disjoint(wanted, d.folders);
        }
        return true;
    }

    private boolean named(User u, Document d, JsonObject p, JsonObject filter) {
        if (!p.has("named") || !p.get("named").isJsonArray()) return true;
        for (JsonElement e : p.getAsJsonArray("named")) {
            String name = str(e.getAsJsonObject(), "name");
            JsonObject params = obj(e.getAsJsonObject(), "params");
            boolean include = params == null || !params.has("include") || params.get("include").isJsonNull() || params.get("include").getAsBoolean();
            if ("not-in-folder".equals(name)) {
                List<String> cols = list(filter, "collections");
                boolean inFolder = d.folders.stream().map(store.folders::get).anyMatch(f -> f != null && (cols.isEmpty() || cols.contains(f.collection)));
                if (include == inFolder) return false;
            } else if ("public-collections".equals(name) && !include) {
                if (!store.sharedWith(d, u.id) && d.collections.stream().map(store.collections::get).allMatch(col -> col == null || col.isPublic)) return false;
            } else if ("workflow".equals(name)) {
                String status = str(params, "status"), role = str(params, "role");
                if (store.workflows.values().stream().noneMatch(w -> w.documentId.equals(d.id) && (status == null || status.equals(w.status))
                        && (role == null || (role.equals("creator") ? w.creator.equals(u.id) : participants(w).contains(u.id))))) return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- comments

    private Map<String, Object> commentJson(Comment x) {
        return map("id", x.id, "edit-date", Store.iso(x.edited), "creation-date", Store.iso(x.created), "author", x.author, "text", x.text);
    }

    private void comments(Call c, String docId, String commentId) {
        Document d = store.documents.get(docId);
        if (!store.canSee(c.user, d)) {
            c.text(404, "No such document");
            return;
        }
        if (commentId == null) {
            if (c.method.equals("GET")) {
                c.json(200, map("comments", d.comments.stream().map(this::commentJson).collect(Collectors.toList())));
                return;
            }
            String text = str(c.json(), "text");
            if (text == null || text.isBlank()) {
                c.text(400, "No text");
                return;
            }
            Comment x = new Comment();
            x.id = Store.newId();
            x.author = c.user.id;
            x.text = text;
            d.comments.add(x);
            store.record(c.user, "document-comment-added", "document-id", d.id, "filename", d.current().filename, "text", text);
            store.notifyAll(c.user, store.recipients(d, c.user.id), "document-comment-added", "document-id", d.id, "filename", d.current().filename, "comment", text);
            c.json(201, map("id", x.id));
            return;
        }
        Comment x = d.comments.stream().filter(k -> k.id.equals(commentId)).findFirst().orElse(null);
        if (x == null) {
            c.text(404, "No such comment");
        } else if (c.method.equals("GET")) {
            c.json(200, commentJson(x));
        } else if (!x.author.equals(c.user.id) && !(c.method.equals("DELETE") && d.owner.equals(c.user.id))) {
            c.text(403, "Only the author changes a comment");
        } else if (c.method.equals("PUT")) {
            String text = str(c.json(), "text");
            if (text == null || text.isBlank()) {
                c.text(400, "No text");
                return;
            }
            store.record(c.user, "document-comment-edited", "document-id", d.id, "filename", d.current().filename, "text", text, "previous-text", x.text);
            x.text = text;
            x.edited = new Date();
            c.empty(204);
        } else {
            d.comments.remove(x);
            store.record(c.user, "document-comment-deleted", "document-id", d.id, "filename", d.current().filename, "text", x.text);
            c.empty(204);
        }
    }

    // ---------------------------------------------------------------- public links

    private Map<String, Object> linkJson(Link l) {
        String web = "https://public.docs.example/" + l.id;
        return map("id", l.id, "web", web, "download", web + "/download", "rest", "https://api.docs.example/v2/link/" + l.id,
                "access-control", map("expiry-date", Store.iso(Store.parseDate(l.expiryDate)), "max-downloads", l.maxDownloads,
                        "password", l.password, "view-only", l.viewOnly),
                "downloads", l.downloads, "document-id", l.documentId, "collection", l.collection, "folder", l.folder);
    }

    private static void accessControl(Link l, JsonObject ac) {
        if (ac == null) return;
        l.expiryDate = str(ac, "expiry-date");
        l.maxDownloads = ac.has("max-downloads") && !ac.get("max-downloads").isJsonNull() ? ac.get("max-downloads").getAsInt() : null;
        l.password = str(ac, "password");
        l.viewOnly = ac.has("view-only") && ac.get("view-only").getAsBoolean();
    }

    /** The item a link belongs to, with its event prefix and error code when it already has one. */
    private Object[] linkTarget(Link l) {
        if (l.documentId != null) return new Object[]{store.documents.get(l.documentId), "document", 302, "document-id"};
        if (l.collection != null) return new Object[]{store.collections.get(l.collection), "collection", 306, "collection"};
        return new Object[]{l.folder == null ? null : store.folders.get(l.folder), "folder", 313, "folder"};
    }

    private boolean canSee(User u, Object item) {
        return item instanceof Document d ? store.canSee(u, d) : item instanceof Collection col ? store.canSee(u, col)
                : item instanceof Folder f && store.canSee(u, f);
    }

    private void createLink(Call c) {
        JsonObject b = c.json();
        Link l = new Link();
        l.documentId = str(b, "document-id");
        l.collection = str(b, "collection");
        l.folder = str(b, "folder");
        Object[] target = linkTarget(l);
        Shared item = (Shared) target[0];
        if (!canSee(c.user, item)) {
            c.text(404, "Nothing to link");
        } else if (item.link != null) {
            c.error(403, (Integer) target[2], "The " + target[1] + " already has a link");
        } else {
            l.id = Store.newId();
            l.tenantId = c.user.tenantId;
            l.creator = c.user.id;
            accessControl(l, obj(b, "access-control"));
            item.link = l.id;
            store.links.put(l.id, l);
            store.record(c.user, target[1] + "-link-created", (String) target[3], item.id);
            c.json(200, linkJson(l));
        }
    }

    private void link(Call c, String id) {
        Link l = store.links.get(id);
        Object[] target = l == null ? null : linkTarget(l);
        if (l == null || !canSee(c.user, target[0])) {
            c.text(404, "No such link");
        } else if (c.method.equals("GET")) {
            c.json(200, linkJson(l));
        } else if (c.method.equals("PUT")) {
            accessControl(l, obj(c.json(), "access-control"));
            store.record(c.user, target[1] + "-link-edited", (String) target[3], ((Shared) target[0]).id, "expiry-date", l.expiryDate,
                    "max-downloads", l.maxDownloads == null ? null : String.valueOf(l.maxDownloads), "password", String.valueOf(l.password != null && !l.password.isEmpty()),
                    "view-only", String.valueOf(l.viewOnly));
            c.empty(204);
        } else {
            store.links.remove(id);
            ((Shared) target[0]).link = null;
            store.record(c.user, target[1] + "-link-deleted", (String) target[3], ((Shared) target[0]).id);
            c.empty(204);
        }
    }

    // ---------------------------------------------------------------- workflows

    Set<String> participants(Workflow w) {
        Set<String> p = new LinkedHashSet<>(w.users);
        p.addAll(store.usersOfGroups(w.groups));
        p.remove(w.creator);
        return p;
    }

    private Map<String, Object> responseJson(WorkflowResponse r) {
        return map("user-id", r.userId, "document-version", r.documentVersion, "result", r.result, "response-date", Store.iso(r.date), "comment", r.comment);
    }

    private Map<String, Object> workflowJson(Workflow w, User u) {
        Set<String> open = participants(w);
        w.responses.forEach(r -> open.remove(r.userId));
        WorkflowResponse mine = w.responses.stream().filter(r -> r.userId.equals(u.id)).findFirst().orElse(null);
        return map("id", w.id, "type", w.type, "visibility", w.visibility, "creator", w.creator, "groups", w.groups, "users", w.users,
                "comment", w.comment, "status", w.status, "result", w.result, "document-version", w.documentVersion, "document-id", w.documentId,
                "creation-date", Store.iso(w.created), "completion-date", Store.iso(w.completed), "users-not-responded", new ArrayList<>(open),
                "response", mine == null ? null : responseJson(mine),
                "responses", w.responses.stream().map(this::responseJson).collect(Collectors.toList()));
    }

    private boolean involved(User u, Workflow w, boolean documentVisibility) {
        return w.creator.equals(u.id) || participants(w).contains(u.id)
                || (documentVisibility && "document".equals(w.visibility) && store.canSee(u, store.documents.get(w.documentId)));
    }

    private void workflows(Call c) {
        Map<String, String> q = c.query;
        String doc = q.getOrDefault("document-id", ""), role = q.getOrDefault("role", ""), status = q.getOrDefault("status", ""), result = q.getOrDefault("result", "");
        boolean docVisibility = "true".equals(q.get("include-document-visibility"));
        List<Workflow> list = store.workflows.values().stream().filter(w -> w.tenantId.equals(c.user.tenantId))
                .filter(w -> doc.isEmpty() || w.documentId.equals(doc)).filter(w -> status.isEmpty() || w.status.equals(status))
                .filter(w -> result.isEmpty() || result.equals(w.result))
                .filter(w -> role.equals("creator") ? w.creator.equals(c.user.id) : role.equals("responder") ? participants(w).contains(c.user.id) : involved(c.user, w, docVisibility))
                .sorted(Comparator.comparing((Workflow w) -> "completion-date".equals(q.get("sort")) ? (w.completed == null ? new Date(Long.MAX_VALUE) : w.completed) : w.created))
                .collect(Collectors.toList());
        if (!"asc".equals(q.get("order"))) Collections.reverse(list);
        c.json(200, map("workflows", list.stream().map(w -> workflowJson(w, c.user)).collect(Collectors.toList())));
    }

    private void createWorkflow(Call c) {
        JsonObject b = c.json();
        Document d = store.documents.get(String.valueOf(str(b, "document-id")));
        if (!store.canSee(c.user, d)) {
            c.text(404, "No such document");
            return;
        }
        Workflow w = new Workflow();
        w.users = list(b, "users");
        w.groups = list(b, "groups");
        boolean unknown = w.users.stream().map(store.users::get).anyMatch(x -> x == null || !x.tenantId.equals(c.user.tenantId))
                || w.groups.stream().map(store.groups::get).anyMatch(x -> x == null || !x.tenantId.equals(c.user.tenantId));
        if (unknown) {
            c.error(403, 310, "Users or groups are not visible");
            return;
        }
        w.shareDocument = b.has("share-document-with-users") && b.get("share-document-with-users").getAsBoolean();
        w.id = Store.newId();
        w.tenantId = c.user.tenantId;
        w.creator = c.user.id;
        w.documentId = d.id;
        w.type = str(b, "type");
        w.visibility = Objects.requireNonNullElse(str(b, "visibility"), "participant");
        w.confirmationMode = Objects.requireNonNullElse(str(b, "confirmation-mode"), "one");
        w.comment = str(b, "comment");
        w.documentVersion = b.has("document-version") ? b.get("document-version").getAsInt() : d.current().number;
        Set<String> people = participants(w);
        if (people.isEmpty()) {
            c.text(400, "A request needs recipients");
            return;
        }
        if (!w.shareDocument && people.stream().anyMatch(p -> !store.canSee(store.users.get(p), d))) {
            c.error(403, 311, "Not every recipient can see the document");
            return;
        }
        if (w.shareDocument) {
            d.users.addAll(w.users);
            d.groups.addAll(w.groups);
        }
        store.workflows.put(w.id, w);
        store.record(c.user, "workflow-created", "document-id", d.id, "filename", d.current().filename, "version", String.valueOf(w.documentVersion));
        store.notifyAll(c.user, people, "workflow", "document-id", d.id, "filename", d.current().filename, "version", w.documentVersion,
                "workflow-type", w.type, "workflow-action", "created", "workflow-status", w.status, "note", w.comment);
        c.json(201, map("id", w.id));
    }

    private void workflow(Call c, String id) {
        Workflow w = store.workflows.get(id);
        if (w == null || !w.tenantId.equals(c.user.tenantId) || !involved(c.user, w, true)) {
            c.text(404, "No such request");
            return;
        }
        Document d = store.documents.get(w.documentId);
        String filename = d == null ? null : d.current().filename;
        switch (c.method) {
            case "GET" -> c.json(200, workflowJson(w, c.user));
            case "DELETE" -> {
                if (!w.creator.equals(c.user.id)) {
                    c.text(403, "Only the creator deletes a request");
                    return;
                }
                store.workflows.remove(id);
                store.record(c.user, "workflow-deleted", "document-id", w.documentId, "filename", filename);
                c.empty(204);
            }
            default -> {
                JsonObject b = c.json(), p = obj(b, "params");
                String result = str(p, "result");
                if (!"respond".equals(str(b, "action")) || result == null) {
                    c.text(400, "Unknown action");
                } else if (!participants(w).contains(c.user.id) || !w.status.equals("started")
                        || w.responses.stream().anyMatch(r -> r.userId.equals(c.user.id))) {
                    c.text(403, "No response is open for you");
                } else {
                    WorkflowResponse r = new WorkflowResponse();
                    r.userId = c.user.id;
                    r.result = result;
                    r.comment = Objects.requireNonNullElse(str(p, "comment"), "");
                    r.documentVersion = p.has("document-version") ? p.get("document-version").getAsInt() : w.documentVersion;
                    w.responses.add(r);
                    store.record(c.user, "user-responded-to-workflow", "document-id", w.documentId, "filename", filename, "version", String.valueOf(r.documentVersion));
                    if (w.confirmationMode.equals("one") || w.responses.size() >= participants(w).size()) {
                        w.status = "completed";
                        w.completed = new Date();
                        w.result = w.responses.stream().anyMatch(x -> x.result.equals("rejected")) ? "rejected" : "confirmed";
                        store.record(c.user, "workflow-completed", "document-id", w.documentId, "filename", filename, "version", String.valueOf(w.documentVersion));
                    }
                    store.notifyAll(c.user, List.of(w.creator), "workflow", "document-id", w.documentId, "filename", filename, "workflow-type", w.type,
                            "workflow-action", "responded", "workflow-status", w.status, "workflow-result", result, "note", r.comment);
                    c.empty(204);
                }
            }
        }
    }

    // ---------------------------------------------------------------- timeline

    private boolean canSeeEvent(User u, Event e) {
        if (!e.tenantId.equals(u.tenantId)) return false;
        if (e.creator.equals(u.id) || u.id.equals(e.details.get("user"))) return true;
        String doc = e.details.get("document-id"), col = e.details.get("collection"), folder = e.details.get("folder");
        if (doc != null) return store.canSee(u, store.documents.get(doc));
        if (folder != null) return store.canSee(u, store.folders.get(folder));
        return store.canSee(u, store.collections.get(col));
    }

    private void timeline(Call c) {
        JsonObject p = obj(c.json(), "params");
        List<String> types = list(p, "types"), users = list(p, "users");
        JsonObject range = obj(p, "timestamp");
        int rows = p != null && p.has("rows") ? p.get("rows").getAsInt() : 100;
        List<Map<String, Object>> entries = new ArrayList<>();
        for (int i = store.timeline.size() - 1; i >= 0 && entries.size() < rows; i--) {
            Event e = store.timeline.get(i);
            if ((types.isEmpty() || types.contains(e.type)) && (users.isEmpty() || users.contains(e.creator)) && inRange(e.timestamp, range) && canSeeEvent(c.user, e)) {
                entries.add(map("id", e.id, "type", e.type, "timestamp", Store.iso(e.timestamp), "creator", e.creator, "details", e.details));
            }
        }
        c.json(200, map("entries", entries));
    }
}

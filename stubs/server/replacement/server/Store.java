/*
 * Stands in for the data behind the document-management REST service (server-api.md): the in-memory model of
 * tenants, users, groups, collections, folders, documents with their versions and files, comments, public links,
 * workflows, settings, timeline events, search history, push tokens and notifications. Tests seed it through the
 * add* methods and read what the app wrote through the public fields. Guard every access with synchronized (store).
 */
package replacement.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

public class Store {

    public static class Tenant {
        public String id, name;
        /** "active", "expired" (REST answers 401 "Tenant has expired") or "blocked" (401 "Access is blocked"). */
        public String status = "active";
    }

    public static class User {
        public String id, tenantId, email, firstName, lastName;
        public String role = "user", status = "active";
        public JsonObject settings = defaultSettings();
    }

    public static class Group {
        public String id, tenantId, name;
        public int color;
        public Set<String> users = new LinkedHashSet<>();
    }

    /** What collections, folders and documents share: owner, direct shares and a public link. */
    public static class Shared {
        public String id, tenantId, owner, link;
        public Set<String> users = new LinkedHashSet<>(), groups = new LinkedHashSet<>();
    }

    public static class Collection extends Shared {
        public String name;
        public boolean isPublic;
    }

    public static class Folder extends Shared {
        public String name, collection;
        /** "none" for a root folder of the collection. */
        public String parent = "none";
    }

    public static class Version {
        public int number;
        public String filename, mimetype, uploader, title;
        public byte[] data;
        public Date date = new Date();
    }

    public static class Comment {
        public String id, author, text;
        public Date created = new Date(), edited = new Date();
    }

    public static class Document extends Shared {
        public List<Version> versions = new ArrayList<>();
        public Set<String> tags = new LinkedHashSet<>(), collections = new LinkedHashSet<>(), folders = new LinkedHashSet<>();
        public List<Comment> comments = new ArrayList<>();
        public Date uploadDate = new Date(), documentDate = new Date();
        /** User id to the time that user last downloaded the original. */
        public Map<String, Date> downloaded = new HashMap<>();

        public Version current() { return versions.get(versions.size() - 1); }

        public Version version(int n) {
            return versions.stream().filter(v -> v.number == n).findFirst().orElse(null);
        }
    }

    public static class Link {
        public String id, tenantId, documentId, collection, folder, creator, expiryDate, password;
        public Integer maxDownloads;
        public boolean viewOnly;
        public int downloads;
    }

    public static class WorkflowResponse {
        public String userId, result, comment;
        public int documentVersion;
        public Date date = new Date();
    }

    public static class Workflow {
        public String id, tenantId, type, visibility, creator, comment, documentId, confirmationMode;
        public String status = "started", result;
        public boolean shareDocument;
        public int documentVersion;
        public List<String> users = new ArrayList<>(), groups = new ArrayList<>();
        public Date created = new Date(), completed;
        public List<WorkflowResponse> responses = new ArrayList<>();
    }

    public static class Event {
        public String id, tenantId, type, creator;
        public Date timestamp = new Date();
        public Map<String, String> details = new LinkedHashMap<>();
    }

    public static class HistoryEntry {
        public String id, user, term;
        public int count;
        public Date timestamp = new Date();
    }

    public static class Notification {
        public String id, tenantId, recipient, type, creator;
        public Date timestamp = new Date();
        public Map<String, Object> data = new LinkedHashMap<>();
    }

    public final Map<String, Tenant> tenants = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Collection> collections = new LinkedHashMap<>();
    public final Map<String, Folder> folders = new LinkedHashMap<>();
    public final Map<String, Document> documents = new LinkedHashMap<>();
    public final Map<String, Link> links = new LinkedHashMap<>();
    public final Map<String, Workflow> workflows = new LinkedHashMap<>();
    public final List<Event> timeline = new ArrayList<>();
    public final List<HistoryEntry> history = new ArrayList<>();
    /** Registered push token to the user id. */
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    public final Map<String, Notification> notifications = new LinkedHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String newId() {
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public static String iso(Date d) {
        if (d == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    /** Parses the app's date strings (ISO 8601, with or without millis or zone); null when blank or unreadable. */
    public static Date parseDate(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return Date.from(java.time.OffsetDateTime.parse(s).toInstant());
        } catch (Exception e) {
            try {
                return Date.from(java.time.LocalDateTime.parse(s.replace("Z", "")).toInstant(java.time.ZoneOffset.UTC));
            } catch (Exception e2) {
                try {
                    return Date.from(java.time.LocalDate.parse(s).atStartOfDay().toInstant(java.time.ZoneOffset.UTC));
                } catch (Exception e3) {
                    return null;
                }
            }
        }
    }

    static JsonObject defaultSettings() {
        return new Gson().fromJson("{\"use-search-history\":true,\"document-date-mode\":false,"
                + "\"documents-sort-mode\":{\"fulltext\":{\"field\":\"score\",\"order\":\"desc\"},"
                + "\"filter\":{\"field\":\"version-date\",\"order\":\"desc\"}},"
                + "\"workflow-config\":{\"confirmation-mode\":\"one\",\"share-document-with-users\":false,"
                + "\"visibility\":\"participant\"},\"favorites\":{\"collections\":[],\"folders\":[]}}", JsonObject.class);
    }

    // ---------------------------------------------------------------- seeding (used by tests and main)

    public synchronized void clear() {
        for (Map<?, ?> m : List.of(tenants, users, groups, collections, folders, documents, links, workflows, pushTokens, notifications)) m.clear();
        timeline.clear();
        history.clear();
    }

    public synchronized Tenant addTenant(String name) {
        Tenant t = new Tenant();
        t.id = newId();
        t.name = name;
        tenants.put(t.id, t);
        return t;
    }

    /** A user of a tenant. The same email in several tenants is one sign-in with several tenants. */
    public synchronized User addUser(Tenant tenant, String email, String firstName, String lastName) {
        User u = new User();
        u.id = newId();
        u.tenantId = tenant.id;
        u.email = email;
        u.firstName = firstName;
        u.lastName = lastName;
        users.put(u.id, u);
        return u;
    }

    public synchronized Group addGroup(Tenant tenant, String name, User... members) {
        Group g = new Group();
        g.id = newId();
        g.tenantId = tenant.id;
        g.name = name;
        g.color = Math.abs(name.hashCode()) % 0xFFFFFF;
        for (User u : members) g.users.add(u.id);
        groups.put(g.id, g);
        return g;
    }

    public synchronized Collection addCollection(User owner, String name) {
        Collection c = new Collection();
        c.id = newId();
        c.tenantId = owner.tenantId;
        c.owner = owner.id;
        c.name = name;
        collections.put(c.id, c);
        record(owner, "collection-created", "collection", c.id, "name", name);
        return c;
    }

    /** A folder in a collection; parent null makes a root folder. */
    public synchronized Folder addFolder(User owner, Collection collection, Folder parent, String name) {
        Folder f = new Folder();
        f.id = newId();
        f.tenantId = owner.tenantId;
        f.owner = owner.id;
        f.name = name;
        f.collection = parent != null ? parent.collection : collection.id;
        f.parent = parent != null ? parent.id : "none";
        folders.put(f.id, f);
        record(owner, "folder-created", "folder", f.id, "folder-name", name, "collection", f.collection);
        return f;
    }

    public synchronized Document addDocument(User owner, String filename, String mimetype, byte[] data) {
        Document d = new Document();
        d.id = newId();
        d.tenantId = owner.tenantId;
        d.owner = owner.id;
        documents.put(d.id, d);
        addVersion(d, owner, filename, mimetype, data);
        return d;
    }

    public Document addDocument(User owner, String filename, String text) {
        return addDocument(owner, filename, Media.mimeType(filename), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A new version as an upload makes it: recorded in the timeline, notified to the document's users. */
    public synchronized Version addVersion(Document d, User uploader, String filename, String mimetype, byte[] data) {
        Version v = newVersion(d, uploader, filename, mimetype, data);
        if (v.number == 1) {
            record(uploader, "document-uploaded", "document-id", d.id, "filename", filename, "size", String.valueOf(data.length), "version", "1");
        } else {
            record(uploader, "document-new-version-uploaded", "document-id", d.id, "filename", filename, "version", String.valueOf(v.number));
            notifyAll(uploader, recipients(d, uploader.id), "document-version-added", "document-id", d.id, "filename", filename, "version", v.number);
        }
        return v;
    }

    /** A new version without events (rename and revert record their own). */
    synchronized Version newVersion(Document d, User uploader, String filename, String mimetype, byte[] data) {
        Version v = new Version();
        v.number = d.versions.isEmpty() ? 1 : d.current().number + 1;
        v.filename = filename;
        v.mimetype = mimetype != null && !mimetype.isBlank() && !mimetype.equals("application/octet-stream") ? mimetype : Media.mimeType(filename);
        v.data = data;
        v.uploader = uploader.id;
        v.title = filename.contains(".") ? filename.substring(0, filename.lastIndexOf('.')) : filename;
        d.versions.add(v);
        return v;
    }

    public synchronized Document addToCollection(Document d, Collection c) {
        d.collections.add(c.id);
        return d;
    }

    public synchronized Document addToFolder(Document d, Folder f) {
        d.folders.add(f.id);
        d.collections.add(f.collection);
        return d;
    }

    // ---------------------------------------------------------------- access rules

    public boolean inGroups(String userId, Set<String> groupIds) {
        for (String g : groupIds) {
            Group group = groups.get(g);
            if (group != null && group.users.contains(userId)) return true;
        }
        return false;
    }

    boolean sharedWith(Shared s, String userId) {
        return userId.equals(s.owner) || s.users.contains(userId) || inGroups(userId, s.groups);
    }

    public boolean canSee(User u, Collection c) {
        return c != null && c.tenantId.equals(u.tenantId) && (c.isPublic || sharedWith(c, u.id));
    }

    public boolean canSee(User u, Folder f) {
        for (Folder x = f; x != null; x = folders.get(x.parent)) {
            if (!x.tenantId.equals(u.tenantId)) return false;
            if (sharedWith(x, u.id)) return true;
        }
        return f != null && canSee(u, collections.get(f.collection));
    }

    public boolean canSee(User u, Document d) {
        if (d == null || !d.tenantId.equals(u.tenantId)) return false;
        if (sharedWith(d, u.id)) return true;
        for (String c : d.collections) if (canSee(u, collections.get(c))) return true;
        for (String f : d.folders) if (canSee(u, folders.get(f))) return true;
        return false;
    }

    /** The folder and every folder below it. */
    public List<Folder> subtree(Folder root) {
        List<Folder> out = new ArrayList<>(List.of(root));
        for (int i = 0; i < out.size(); i++) {
            String id = out.get(i).id;
            folders.values().stream().filter(f -> id.equals(f.parent)).forEach(out::add);
        }
        return out;
    }

    /** Ancestor folder ids, the root first. */
    public List<String> path(Folder f) {
        LinkedList<String> p = new LinkedList<>();
        for (Folder x = folders.get(f.parent); x != null; x = folders.get(x.parent)) p.addFirst(x.id);
        return p;
    }

    public Set<String> usersOfGroups(java.util.Collection<String> groupIds) {
        Set<String> out = new LinkedHashSet<>();
        for (String g : groupIds) if (groups.containsKey(g)) out.addAll(groups.get(g).users);
        return out;
    }

    /** Users with a direct share on the document, and its owner, but not the actor. */
    Set<String> recipients(Document d, String actor) {
        Set<String> r = new LinkedHashSet<>(d.users);
        r.addAll(usersOfGroups(d.groups));
        r.add(d.owner);
        r.remove(actor);
        return r;
    }

    public void deleteDocument(Document d, User actor) {
        documents.remove(d.id);
        if (d.link != null) links.remove(d.link);
        record(actor, "document-deleted", "document-id", d.id, "filename", d.current().filename);
    }

    // ---------------------------------------------------------------- what the writes leave behind

    /** Records a timeline event; details are given as key, value pairs. */
    public synchronized Event record(User actor, String type, String... details) {
        Event e = new Event();
        e.id = newId();
        e.tenantId = actor.tenantId;
        e.type = type;
        e.creator = actor.id;
        for (int i = 0; i + 1 < details.length; i += 2) if (details[i + 1] != null) e.details.put(details[i], details[i + 1]);
        timeline.add(e);
        return e;
    }

    /** Creates one notification per recipient; data is given as key, value pairs. */
    public synchronized void notifyAll(User actor, java.util.Collection<String> recipients, String type, Object... data) {
        for (String r : recipients) {
            Notification n = new Notification();
            n.id = newId();
            n.tenantId = actor.tenantId;
            n.recipient = r;
            n.type = type;
            n.creator = actor.id;
            n.data.put("creator-name", (actor.firstName + " " + actor.lastName).trim());
            for (int i = 0; i + 1 < data.length; i += 2) if (data[i + 1] != null) n.data.put((String) data[i], data[i + 1]);
            notifications.put(n.id, n);
        }
    }

    public synchronized List<Notification> notificationsFor(User u) {
        return notifications.values().stream().filter(n -> n.recipient.equals(u.id)).collect(Collectors.toList());
    }

    /** Merges a partial settings object (PUT user/{id}/settings) into the user's settings. */
    public synchronized void mergeSettings(User u, JsonObject partial) {
        for (Map.Entry<String, JsonElement> e : partial.entrySet()) u.settings.add(e.getKey(), e.getValue());
    }
}

// Stand-in, on this machine, for the app's REST backend and for the PubNub chat service it
// talks to: one process with its state in memory. The API and the PubNub protocol share one port;
// avatar uploads arrive on a second one.
package live.kindo.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    public static class User {
        public String _id, email, passwordHash, firstName, lastName, category, facebookToken;
        public String gender = "", bio = "", lastLocation = "", avatarURL = "";
        public int coins, gold;
    }

    public static class Follow {
        public String _id, from, to, verb = "follow", createdAt;
    }

    public static class Channel {
        public String _id, owner, title, location, category, chat, status = "started";
        public List<String> hashtags = new ArrayList<>();
        public long startedAt, stoppedAt;
        public int viewers, likesCount, goldEarned, newFollowers;
        public Set<String> joined = new HashSet<>();
    }

    public static class GiftSend {
        public String sender, receiver, channel, product;
        public int price;
        public long time;
    }

    public static class Order {
        public String _id, user, returnURL, status = "pending";
    }

    static class Message {
        long timetoken;
        String channel, subKey, uuid;
        JsonElement payload;
    }

    static class Media {
        final String type;
        final byte[] bytes;

        Media(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static BackendServer instance;

    public final String host = System.getProperty("kindo.server.host", "127.0.0.1");
    public final int port = Integer.getInteger("kindo.server.port", 8480);
    public final int uploadPort = Integer.getInteger("kindo.server.uploadPort", 8481);
    public final String baseUrl = "http://" + host + ":" + port;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final Map<String, Channel> channels = new LinkedHashMap<>();
    public final List<GiftSend> gifts = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<JsonObject> products = new ArrayList<>();
    public final List<JsonObject> banners = new ArrayList<>();

    private final Map<String, String> uploadKeys = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private long lastTimetoken;
    private int lastId;

    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
    }

    private BackendServer() throws IOException {
        JsonObject data = gson.fromJson(new String(Files.readAllBytes(Paths.get(
                System.getProperty("kindo.server.data", "stubs/server/data.json"))), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            int color = Integer.parseInt(p.remove("color").getAsString().substring(1), 16);
            JsonArray images = new JsonArray();
            String[] types = {"icon", "thumbnail", "small", "medium", "large"};
            for (int i = 0; i < types.length; i++) {
                String path = "/media/products/" + p.get("_id").getAsString() + "-" + i + ".png";
                media.put(path, new Media("image/png", png(32 << i / 2, 32 << i / 2, color)));
                JsonObject image = new JsonObject();
                image.addProperty("URL", baseUrl + path);
                image.addProperty("type", types[i]);
                images.add(image);
            }
            p.add("images", images);
            products.add(p);
        }
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            String path = "/media/banners/" + (banners.size() + 1) + ".png";
            media.put(path, new Media("image/png", png(640, 240, Integer.parseInt(b.remove("color").getAsString().substring(1), 16))));
            b.addProperty("url", baseUrl + path);
            banners.add(b);
        }
        ExecutorService pool = Executors.newCachedThreadPool();
        HttpServer api = HttpServer.create(new InetSocketAddress(host, port), 0);
        api.createContext("/", ex -> respond(ex, false));
        api.setExecutor(pool);
        HttpServer upload = HttpServer.create(new InetSocketAddress(host, uploadPort), 0);
        upload.createContext("/", ex -> respond(ex, true));
        upload.setExecutor(pool);
        api.start();
        upload.start();
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equals(email)) {
                return u;
            }
        }
        return null;
    }

    private void respond(HttpExchange ex, boolean uploadHost) throws IOException {
        int code = 200;
        Object result;
        try {
            synchronized (this) {
                String query = ex.getRequestURI().getRawQuery();
                Map<String, String> q = form(query == null ? "" : query);
                result = uploadHost ? upload(ex, q) : route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath().substring(1), q);
            }
        } catch (HttpError e) {
            code = e.code;
            result = error(e.getMessage());
        } catch (JsonParseException | NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            code = 400;
            result = error("Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            result = error(e.toString());
        } catch (InterruptedException e) {
            code = 503;
            result = error("Server stopping");
        }
        Media m = result instanceof Media ? (Media) result
                : new Media("application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", m.type);
        ex.sendResponseHeaders(code, m.bytes.length);
        ex.getResponseBody().write(m.bytes);
        ex.close();
    }

    private Object route(HttpExchange ex, String r, Map<String, String> q) throws IOException, InterruptedException {
        Matcher x;
        // PubNub protocol
        if (r.equals("GET time/0")) {
            return Collections.singletonList(nextTimetoken());
        }
        // Any publish and subscribe key is accepted and none is checked, whereas PubNub refuses
        // keys it does not know.
        if ((x = match("(?:GET|POST) publish/[^/]*/([^/]*)/0/([^/]*)/0(?:/(.*))?", r)) != null) {
            return publish(x.group(1), decode(x.group(2)), x.group(3) == null ? read(ex) : decode(x.group(3)), q);
        }
        if ((x = match("GET v2/subscribe/([^/]*)/([^/]*)/0", r)) != null) {
            return subscribe(decode(x.group(2)), q);
        }
        // Presence calls get only a fixed OK reply and record no join, leave or heartbeat, unlike
        // PubNub, which tracks who is subscribed; viewer counts come from the watch messages
        // handled in publish instead.
        if (r.startsWith("GET v2/presence/")) {
            return obj("status", 200, "message", "OK", "service", "Presence", "action", r.endsWith("/leave") ? "leave" : null);
        }
        // served files and the payment page
        if ((x = match("GET (media/.*)", r)) != null && media.containsKey("/" + x.group(1))) {
            return media.get("/" + x.group(1));
        }
        if ((x = match("GET payments/unipin/orders/([^/]+)", r)) != null && orders.containsKey(decode(x.group(1)))) {
            Order o = orders.get(decode(x.group(1)));
            return new Media("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>Unipin top-up</title></head><body><h1>Unipin top-up</h1><p>Order " + o._id + ": payment " + o.status
                    + ".</p><p>No payment has been received, so no coins have been credited.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        // REST API
        if (r.equals("POST auth/plain/signup")) {
            JsonObject b = json(ex);
            String email = str(b, "email"), password = str(b, "password");
            String firstName = str(b, "firstName"), lastName = str(b, "lastName"), category = str(b, "category");
            if (empty(email) || empty(password) || empty(firstName) || empty(lastName) || empty(category)) {
                throw new HttpError(400, "E-mail, password, first name, last name and category are all required");
            }
            if (userByEmail(email) != null) {
                throw new HttpError(409, "This e-mail is already registered");
            }
            User u = newUser(firstName, lastName, category);
            u.email = email;
            u.passwordHash = hash(password);
            return token(u);
        }
        if (r.equals("POST auth/plain/signin")) {
            JsonObject b = json(ex);
            User u = userByEmail(str(b, "email"));
            if (u == null || str(b, "password") == null || !hash(str(b, "password")).equals(u.passwordHash)) {
                throw new HttpError(401, "Your email or password is not match");
            }
            return token(u);
        }
        if (r.equals("GET auth/facebook/token")) {
            String fbToken = q.get("token");
            if (empty(fbToken) || fbToken.trim().isEmpty()) {
                throw new HttpError(400, "A Facebook token is required");
            }
            for (User u : users.values()) {
                if (fbToken.equals(u.facebookToken)) {
                    return token(u);
                }
            }
            User u = newUser("Facebook", "User", "Popular");
            u.facebookToken = fbToken;
            return token(u);
        }
        if (r.equals("GET me")) {
            return userJson(auth(ex));
        }
        if (r.equals("PUT me")) {
            User u = auth(ex);
            JsonObject b = json(ex);
            u.firstName = str(b, "firstName") != null ? str(b, "firstName") : u.firstName;
            u.lastName = str(b, "lastName") != null ? str(b, "lastName") : u.lastName;
            u.gender = str(b, "gender") != null ? str(b, "gender") : u.gender;
            u.bio = str(b, "bio") != null ? str(b, "bio") : u.bio;
            return userJson(u);
        }
        if ((x = match("GET users/([^/]+)", r)) != null) {
            return obj("user", userJson(user(decode(x.group(1)))));
        }
        if (r.equals("POST me/followees")) {
            User me = auth(ex);
            User to = user(str(json(ex), "userId"));
            if (to == me) {
                throw new HttpError(400, "You cannot follow yourself");
            }
            for (Follow f : follows) {
                if (f.from.equals(me._id) && f.to.equals(to._id)) {
                    return followJson(f);
                }
            }
            Follow f = new Follow();
            f._id = newId("f");
            f.from = me._id;
            f.to = to._id;
            f.createdAt = Instant.ofEpochMilli(System.currentTimeMillis()).toString();
            follows.add(f);
            for (Channel c : channels.values()) {
                if (c.owner.equals(to._id) && c.status.equals("started")) {
                    c.newFollowers++;
                }
            }
            return followJson(f);
        }
        if ((x = match("GET me/(followers|followees)", r)) != null) {
            return follows(auth(ex)._id, x.group(1).equals("followers"), q);
        }
        if ((x = match("GET users/([^/]*)/(followers|followees)", r)) != null) {
            return follows(decode(x.group(1)), x.group(2).equals("followers"), q);
        }
        if (r.equals("GET channels")) {
            List<Object> list = new ArrayList<>();
            for (Channel c : channels.values()) {
                if (c.status.equals("started") && (q.get("category") == null || q.get("category").equalsIgnoreCase(c.category))) {
                    list.add(0, channelJson(c));
                }
            }
            return page("channels", list, q);
        }
        if (r.equals("POST channels")) {
            User me = auth(ex);
            JsonObject b = json(ex);
            for (Channel c : channels.values()) {
                if (c.owner.equals(me._id)) {
                    stop(c);
                }
            }
            Channel c = new Channel();
            c._id = newId("c");
            c.owner = me._id;
            c.title = str(b, "title");
            c.location = str(b, "location");
            c.category = me.category;
            c.chat = "chat-" + c._id;
            c.startedAt = System.currentTimeMillis();
            if (b.has("hashtags") && b.get("hashtags").isJsonArray()) {
                for (JsonElement tag : b.getAsJsonArray("hashtags")) {
                    c.hashtags.add(tag.getAsString());
                }
            }
            if (c.location != null) {
                me.lastLocation = c.location;
            }
            channels.put(c._id, c);
            return obj("channel", channelJson(c));
        }
        if ((x = match("GET channels/([^/]+)/stop", r)) != null) {
            User me = auth(ex);
            Channel c = channel(decode(x.group(1)));
            if (!c.owner.equals(me._id)) {
                throw new HttpError(403, "Only the owner can stop this channel");
            }
            stop(c);
            return obj("status", "ok");
        }
        if ((x = match("GET channels/([^/]+)", r)) != null) {
            return obj("channel", channelJson(channel(decode(x.group(1)))));
        }
        if (r.equals("POST reactions")) {
            auth(ex);
            Channel c = channel(str(json(ex), "channel"));
            c.likesCount++;
            return obj("status", "ok", "likesCount", c.likesCount);
        }
        if (r.equals("GET products")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products) {
                if (q.get("type") == null || q.get("type").equals(p.get("type").getAsString())) {
                    list.add(p);
                }
            }
            return obj("products", list);
        }
        if ((x = match("POST products/([^/]+)/send", r)) != null) {
            User me = auth(ex);
            JsonObject b = json(ex);
            JsonObject product = null;
            for (JsonObject p : products) {
                if (p.get("_id").getAsString().equals(decode(x.group(1)))) {
                    product = p;
                }
            }
            if (product == null) {
                throw new HttpError(404, "Unknown product");
            }
            User receiver = user(str(b, "receiver"));
            Channel c = channel(str(b, "channel"));
            int price = product.get("price").getAsInt();
            if (me.coins < price) {
                throw new HttpError(402, "Not enough coins: " + product.get("title").getAsString() + " costs " + price
                        + ", you have " + me.coins);
            }
            me.coins -= price;
            receiver.gold += price;
            c.goldEarned += price;
            GiftSend g = new GiftSend();
            g.sender = me._id;
            g.receiver = receiver._id;
            g.channel = c._id;
            g.product = product.get("_id").getAsString();
            g.price = price;
            g.time = System.currentTimeMillis();
            gifts.add(g);
            return obj("status", "ok", "coins", me.coins);
        }
        if (r.equals("GET settings")) {
            return obj("banners", banners);
        }
        if (r.equals("POST me/avatar")) {
            User me = auth(ex);
            String key = randomKey();
            uploadKeys.put(key, me._id);
            return obj("uploadURL", "http://" + host + ":" + uploadPort + "/avatars/" + me._id + "?key=" + key);
        }
        if (r.equals("POST payments/unipin/topUp")) {
            User me = auth(ex);
            Order o = new Order();
            o._id = newId("o");
            o.user = me._id;
            o.returnURL = form(read(ex)).get("returnURL");
            orders.put(o._id, o);
            return obj("paymentURL", baseUrl + "/payments/unipin/orders/" + o._id);
        }
        throw new HttpError(404, "Not found");
    }

    private Object upload(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!ex.getRequestMethod().equals("PUT")) {
            throw new HttpError(405, "Uploads are PUT");
        }
        User u = users.get(uploadKeys.get(q.get("key")));
        if (u == null) {
            throw new HttpError(403, "Unknown or used upload key");
        }
        byte[] b = readBytes(ex.getRequestBody());
        String type = b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? "image/png"
                : b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "image/jpeg"
                : b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' ? "image/gif"
                : b.length > 11 && new String(b, 8, 4, StandardCharsets.US_ASCII).equals("WEBP") ? "image/webp" : null;
        if (type == null) {
            throw new HttpError(415, "The upload is not a JPEG, PNG, GIF or WebP picture");
        }
        uploadKeys.remove(q.get("key"));
        String path = "/media/avatars/" + newId(u._id + "-") + "." + type.substring(6);
        media.put(path, new Media(type, b));
        u.avatarURL = baseUrl + path;
        return obj("status", "ok");
    }

    private Object publish(String subKey, String channel, String message, Map<String, String> q) {
        Message m = new Message();
        m.payload = gson.fromJson(message, JsonElement.class);
        if (m.payload == null) {
            throw new HttpError(400, "Empty message");
        }
        m.timetoken = nextTimetoken();
        m.channel = channel;
        m.subKey = subKey;
        m.uuid = q.get("uuid");
        messages.add(m);
        if (messages.size() > 1000) {
            messages.remove(0);
        }
        // Unlike PubNub, which relays payloads untouched, this reads watch messages whose action
        // is add or remove to count a channel's viewers. A viewer with no uuid is recorded under
        // the message's timetoken.
        JsonElement type = m.payload.isJsonObject() ? m.payload.getAsJsonObject().get("type") : null;
        if (type != null && type.isJsonPrimitive() && type.getAsString().equals("watch")) {
            String action = str(m.payload.getAsJsonObject(), "action");
            for (Channel c : channels.values()) {
                if (c.chat.equals(channel) && "add".equals(action)) {
                    c.viewers++;
                    c.joined.add(m.uuid == null ? String.valueOf(m.timetoken) : m.uuid);
                } else if (c.chat.equals(channel) && "remove".equals(action)) {
                    c.viewers = Math.max(0, c.viewers - 1);
                }
            }
        }
        notifyAll();
        return Arrays.asList(1, "Sent", String.valueOf(m.timetoken));
    }

    private Object subscribe(String channelList, Map<String, String> q) throws InterruptedException {
        Set<String> wanted = new HashSet<>(Arrays.asList(channelList.split(",")));
        long tt = q.get("tt") == null ? 0 : Long.parseLong(q.get("tt"));
        List<Object> out = new ArrayList<>();
        if (tt == 0) {
            return obj("t", obj("t", String.valueOf(nextTimetoken()), "r", 1), "m", out);
        }
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            long last = tt;
            for (Message m : messages) {
                // Channels match by name alone, across every subscribe key, whereas PubNub keeps
                // each key set's channels apart.
                if (m.timetoken > tt && wanted.contains(m.channel)) {
                    out.add(obj("a", "1", "i", m.uuid, "k", m.subKey, "c", m.channel, "d", m.payload,
                            "p", obj("t", String.valueOf(m.timetoken), "r", 1)));
                    last = m.timetoken;
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (!out.isEmpty() || left <= 0) {
                return obj("t", obj("t", String.valueOf(out.isEmpty() ? nextTimetoken() : last), "r", 1), "m", out);
            }
            wait(left);
        }
    }

    private User auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        User u = header != null && header.startsWith("Bearer ") ? users.get(tokens.get(header.substring(7))) : null;
        if (u == null) {
            throw new HttpError(401, "Sign in first");
        }
        return u;
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) {
            throw new HttpError(404, "Unknown user");
        }
        return u;
    }

    private Channel channel(String id) {
        Channel c = channels.get(id);
        if (c == null) {
            throw new HttpError(404, "Unknown channel");
        }
        return c;
    }

    private User newUser(String firstName, String lastName, String category) {
        User u = new User();
        u._id = newId("u");
        u.firstName = firstName;
        u.lastName = lastName;
        u.category = category;
        users.put(u._id, u);
        return u;
    }

    private Object token(User u) {
        String token = randomKey();
        tokens.put(token, u._id);
        return obj("token", token);
    }

    private void stop(Channel c) {
        if (c.status.equals("started")) {
            c.status = "stopped";
            c.stoppedAt = System.currentTimeMillis();
        }
    }

    private Object follows(String userId, boolean followers, Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        for (Follow f : follows) {
            if ((followers ? f.to : f.from).equals(userId)) {
                list.add(followJson(f));
            }
        }
        return page("items", list, q);
    }

    private Object page(String name, List<Object> all, Map<String, String> q) {
        int page = Math.max(1, q.get("page") == null ? 1 : Integer.parseInt(q.get("page")));
        int size = q.get("pageSize") == null ? 0 : Integer.parseInt(q.get("pageSize"));
        size = size > 0 ? size : Math.max(1, all.size());
        int from = Math.min(all.size(), (page - 1) * size);
        return obj(name, all.subList(from, Math.min(all.size(), from + size)),
                "pagination", obj("page", page, "pageSize", size, "totalPages", Math.max(1, (all.size() + size - 1) / size)));
    }

    private Object userJson(User u) {
        int followers = 0, followees = 0;
        for (Follow f : follows) {
            followers += f.to.equals(u._id) ? 1 : 0;
            followees += f.from.equals(u._id) ? 1 : 0;
        }
        return obj("_id", u._id, "firstName", u.firstName, "lastName", u.lastName, "gender", u.gender,
                "lastLocation", u.lastLocation, "bio", u.bio, "category", u.category, "followersCount", followers,
                "followeesCount", followees, "avatarURL", u.avatarURL, "balance", obj("coins", u.coins, "gold", u.gold));
    }

    private Object followJson(Follow f) {
        User from = users.get(f.from), to = users.get(f.to);
        return obj("_id", f._id, "verb", f.verb, "createdAt", f.createdAt,
                "from", obj("_id", from._id, "firstName", from.firstName, "lastName", from.lastName, "avatarURL", from.avatarURL, "bio", from.bio),
                "to", obj("_id", to._id, "firstName", to.firstName, "lastName", to.lastName, "avatarURL", to.avatarURL, "bio", to.bio));
    }

    private Object channelJson(Channel c) {
        User o = users.get(c.owner);
        boolean live = c.status.equals("started");
        int viewers = live ? c.viewers : c.joined.size();
        long duration = ((live ? System.currentTimeMillis() : c.stoppedAt) - c.startedAt) / 1000;
        String rtsp = "rtsp://" + host + ":1935/live/" + c._id, hls = "http://" + host + ":1935/live/" + c._id + "/playlist.m3u8";
        return obj("_id", c._id, "title", c.title, "hashtags", c.hashtags, "category", c.category, "location", c.location,
                "status", c.status, "numberOfViewers", viewers,
                "streamInfo", obj("duration", duration, "live", live, "numberOfViewers", viewers),
                "chat", obj("channel", c.chat),
                "owner", obj("_id", o._id, "firstName", o.firstName, "lastName", o.lastName, "avatarURL", o.avatarURL),
                "view", obj("rtsp", obj("rtsp", rtsp), "hls", obj("hls", hls), "primary", obj("url", rtsp), "fallback", obj("url", hls)),
                "broadcast", obj("application", "live", "host_port", "1935", "primary_server", host, "stream_name", c._id),
                "likesCount", c.likesCount, "goldEarned", c.goldEarned, "newFollowers", c.newFollowers);
    }

    private static Map<String, Object> error(String message) {
        return obj("status", "error", "error", message);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private long nextTimetoken() {
        // PubNub timetokens count 100-nanosecond units, but here they only have millisecond
        // resolution (milliseconds times 10000), so the +1 keeps tokens strictly increasing when
        // several fall in one millisecond: two calls at the same millisecond give
        // 17000000000000000 and then 17000000000000001.
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10000);
        return lastTimetoken;
    }

    private String newId(String prefix) {
        return prefix + ++lastId;
    }

    private String randomKey() {
        return new BigInteger(130, random).toString(36);
    }

    private JsonObject json(HttpExchange ex) throws IOException {
        JsonObject b = gson.fromJson(read(ex), JsonObject.class);
        return b == null ? new JsonObject() : b;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String hash(String password) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Matcher match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    // path segments: '+' is a plus sign there, not a space
    private static String decode(String s) throws IOException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static String read(HttpExchange ex) throws IOException {
        return new String(readBytes(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // a solid-colour RGB picture as PNG
    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}

// Stand-in for the backend (the real server commands the cars and is not rebuilt): a plain local HTTP
// server that answers the app's endpoints in the app's envelope from in-memory state seeded from
// stubs/server/seed.json. Requests: POST <base>/<path> with {customerId, session, timestamp, bizContent, sign}
// (sign is not checked), or multipart with a "data" part holding that envelope. Answers:
// {customerId, timestamp, sign, rspCode, rspMsg, bizContent} with bizContent as a JSON string.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Seed file used when none is given: relative to the working directory (the project root). */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static HttpServer http;
    private static ExecutorService pool;
    private static volatile Api api;
    private static String baseUrl;

    private BackendServer() {
    }

    /** Starts on the loopback address and a free port, seeded from system property server.seed or DEFAULT_SEED. */
    public static synchronized String start() {
        return start(Paths.get(System.getProperty("server.seed", DEFAULT_SEED)));
    }

    /** Starts with the given seed file and returns the base URL (ends with "/"). Fresh state each start. */
    public static synchronized String start(Path seedFile) {
        if (http != null) return baseUrl;
        try {
            Store store = new Store(JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
            InetAddress loopback = InetAddress.getLoopbackAddress();
            http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            String host = loopback.getHostAddress();
            baseUrl = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/";
            store.baseUrl = baseUrl;
            api = new Api(store);
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            http.createContext("/", BackendServer::exchange);
            http.start();
            log("listening on " + baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start: " + e.getMessage(), e);
        }
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        pool = null;
        api = null;
        baseUrl = null;
    }

    /** Base URL of the running server ("http://<loopback>:<port>/"), or null when stopped. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code "sent" to this phone (the SMS stand-in's inbox), or null. */
    public static String lastSmsCode(String phone) {
        Api a = api;
        if (a == null) return null;
        synchronized (a.store) {
            return a.store.smsCodes.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(args.length > 0 ? start(Paths.get(args[0])) : start());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- HTTP plumbing ----

    /** One request as the handlers see it. */
    static final class Req {
        final String path;
        JSONObject env = new JSONObject();
        /** The bizContent object (empty when the app sent none). */
        JSONObject biz = new JSONObject();
        /** False when the body carried no envelope (no body, bare JSON, form fields). */
        boolean enveloped;
        final List<byte[]> files = new ArrayList<>();
        /** Customer id put on the answer's envelope; set when the caller is known. */
        int customerId;
        /** The body could not be read (answered with code 1, parameter error). */
        boolean unreadable;

        Req(String path) {
            this.path = path;
        }
    }

    /** A failed answer: rspCode, rspMsg and an optional bizContent. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object biz;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object biz) {
            super(msg);
            this.code = code;
            this.biz = biz;
        }
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            Api a = api;
            if (a == null) {
                send(ex, 503, "text/plain", new byte[0]);
            } else if (path.startsWith("files/")) {
                byte[] file = a.store.files.get(path.substring(6));
                if (file == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "image/png", file);
            } else {
                Req req;
                try {
                    req = parse(path, ex.getRequestHeaders().getFirst("Content-Type"), body);
                } catch (RuntimeException bad) {
                    req = new Req(path);
                    req.unreadable = true;
                }
                send(ex, 200, "application/json; charset=utf-8", answer(a, req).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String answer(Api a, Req req) {
        JSONObject out = new JSONObject(true);
        Object biz;
        int code = 0;
        String msg = "成功";
        synchronized (a.store) {
            try {
                if (req.unreadable) throw new Fail(1, "参数错误");
                biz = a.handle(req);
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                biz = f.biz;
            }
        }
        out.put("customerId", req.customerId);
        out.put("timestamp", System.currentTimeMillis());
        out.put("sign", "");
        out.put("rspCode", code);
        out.put("rspMsg", msg);
        out.put("bizContent", biz == null ? "" : biz instanceof String ? biz : JSON.toJSONString(biz));
        log(req.path + " -> " + code + (code == 0 ? "" : " " + msg));
        return out.toJSONString();
    }

    static Req parse(String path, String contentType, byte[] body) {
        Req req = new Req(path);
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            String boundary = contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            for (Part p : multipart(body, boundary)) {
                if (p.filename == null && "data".equals(p.name)) envelope(req, JSON.parseObject(new String(p.body, StandardCharsets.UTF_8)));
                else if (p.filename != null) req.files.add(p.body);
            }
        } else if (text.startsWith("{")) {
            JSONObject json = JSON.parseObject(text);
            if (json.containsKey("bizContent") || json.containsKey("session") || json.containsKey("sign")) envelope(req, json);
            else req.biz = json;
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) req.biz.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return req;
    }

    private static void envelope(Req req, JSONObject env) {
        req.enveloped = true;
        req.env = env;
        Object biz = env.get("bizContent");
        if (biz instanceof JSONObject) req.biz = (JSONObject) biz;
        else if (biz instanceof String && ((String) biz).trim().startsWith("{")) req.biz = JSON.parseObject((String) biz);
    }

    private static final class Part {
        String name;
        String filename;
        byte[] body;
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = head.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            p.filename = head.matches("(?is).*filename=\".*") ? head.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1") : null;
            int end = next - 2 >= headEnd + 4 ? next - 2 : next; // drop the CRLF before the delimiter
            p.body = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            parts.add(p);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

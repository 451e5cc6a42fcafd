/*
 * Stand-in for the rendering servers the model screens talk to: the rendering manager (hands out a
 * work server) and the work server (loads a model and streams its frames). Those are renderers and
 * are not rebuilt here. This plain stand-in speaks their websocket protocol on this machine and
 * answers from what it is asked: a login token, a work token bound to the requested project, load
 * progress for the requested model, frames drawn from the camera the touches move, picks from where
 * the tap lands, the camera it holds. Manager ws://127.0.0.1:6014, work server ws://127.0.0.1:6015.
 */
package standin.render;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RenderServer {
    public static final int MANAGER_PORT = 6014;
    public static final int WORK_PORT = 6015;
    /** true: the manager never hands out a work server (the app then shows its busy warning). */
    public static volatile boolean busy;
    /** Model ids (project or building) whose load fails; ids <= 0 always fail. */
    public static final Set<Integer> failIds = ConcurrentHashMap.newKeySet();

    private static RenderServer running;

    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "render-standin-timer");
        t.setDaemon(true);
        return t;
    });
    /** Every text received, as "manager:{...}" or "work:{...}", in order. */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Issued work tokens: token -> (manager connection, project id). */
    final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger();
    private final Server manager;
    private final Server work;

    public RenderServer(int managerPort, int workPort) {
        manager = new Server(managerPort, true);
        work = new Server(workPort, false);
    }

    /** Starts both servers in this JVM, once; a second call returns the running one. */
    public static synchronized RenderServer startIfNeeded() {
        if (running == null) {
            RenderServer r = new RenderServer(MANAGER_PORT, WORK_PORT);
            r.start();
            running = r;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            if (a.equals("--busy")) {
                busy = true;
            } else if (a.startsWith("--fail=")) {
                for (String id : a.substring(7).split(",")) {
                    failIds.add(Integer.parseInt(id.trim()));
                }
            }
        }
        startIfNeeded();
        System.out.println("rendering stand-in: manager ws://127.0.0.1:" + MANAGER_PORT + "/ work ws://127.0.0.1:" + WORK_PORT);
        Thread.currentThread().join();
    }

    public void start() {
        System.setProperty("java.awt.headless", "true");
        waitFree(manager.getPort());
        waitFree(work.getPort());
        manager.setReuseAddr(true);
        work.setReuseAddr(true);
        manager.start();
        work.start();
        try {
            manager.started.await(5, TimeUnit.SECONDS);
            work.started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Another run on this machine may hold the port for a while: wait for it (up to 3 minutes). */
    private static void waitFree(int port) {
        for (long end = System.currentTimeMillis() + 180000; System.currentTimeMillis() < end; ) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket()) {
                probe.setReuseAddress(true);
                probe.bind(new InetSocketAddress("127.0.0.1", port));
                return;
            } catch (java.io.IOException busy) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public void stop() throws InterruptedException {
        manager.stop(1000);
        work.stop(1000);
        timer.shutdownNow();
    }

    public void clearReceived() {
        received.clear();
    }

    public List<String> received(String channel) {
        List<String> out = new ArrayList<>();
        synchronized (received) {
            for (String r : received) {
                if (r.startsWith(channel + ":")) {
                    out.add(r.substring(channel.length() + 1));
                }
            }
        }
        return out;
    }

    /** The first text received with this package_id (on either socket), waiting up to timeoutMs; null if none. */
    public String awaitReceived(int packageId, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            synchronized (received) {
                for (String r : received) {
                    String text = r.substring(r.indexOf(':') + 1);
                    if (packageId == id(text)) {
                        return text;
                    }
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    static int id(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject().get("package_id").getAsInt();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static JsonObject msg(int packageId, Object... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("package_id", packageId);
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) keyValues[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) keyValues[i], (Number) v);
            } else {
                o.addProperty((String) keyValues[i], String.valueOf(v));
            }
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Runs task after delayMs, never before the connection's previous task, and keeps gapMs after it. */
    void later(Session s, long delayMs, long gapMs, Runnable task) {
        long now = System.currentTimeMillis();
        long at;
        synchronized (s) {
            at = Math.max(now + delayMs, s.next);
            s.next = at + gapMs;
        }
        timer.schedule(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                // a closed connection: nothing more to send
            }
        }, at - now, TimeUnit.MILLISECONDS);
    }

    // ---------------------------------------------------------------- manager

    private void onManager(WebSocket conn, Session s, JsonObject o, int id) {
        switch (id) {
            case 100:
                if (str(o, "username").isEmpty() || str(o, "token").isEmpty()) {
                    conn.close(4001, "login refused");
                    return;
                }
                s.loginToken = "M-" + Integer.toHexString((str(o, "username") + str(o, "uuid") + seq.incrementAndGet()).hashCode());
                later(s, 200, 100, () -> conn.send(msg(1000, "token", s.loginToken).toString()));
                break;
            case 101:
                if (!str(o, "token").equals(s.loginToken)) {
                    conn.close(4002, "bad token");
                    return;
                }
                if (busy) {
                    return;
                }
                int project = o.get("project_id").getAsInt();
                String workToken = "W-" + project + "-" + seq.incrementAndGet();
                tokens.put(workToken, new Object[]{conn, project});
                later(s, 200, 100, () -> conn.send(msg(1001, "ip", "127.0.0.1", "port", work.getPort(), "token", workToken).toString()));
                break;
            case 103:
                closeWorks(conn, "ExitWork");
                break;
            case 105:
                later(s, 0, 0, () -> conn.close(1000, "ExitManager"));
                break;
            default:
                // 253 heartbeat, 106 stop waiting, 104, 107: recorded only
        }
    }

    /** Closes every work connection holding a token this manager connection was given. */
    private void closeWorks(WebSocket managerConn, String reason) {
        for (Map.Entry<String, Object[]> t : tokens.entrySet()) {
            if (t.getValue()[0] == managerConn) {
                tokens.remove(t.getKey());
                for (WebSocket w : work.getConnections()) {
                    Session ws = w.getAttachment();
                    if (ws != null && t.getKey().equals(ws.workToken)) {
                        w.close(1000, reason);
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- work

    private void onWork(WebSocket conn, Session s, JsonObject o, int id) {
        if (id != 229 && s.workToken == null) {
            return;
        }
        switch (id) {
            case 229:
                Object[] t = tokens.get(str(o, "token"));
                if (t == null) {
                    conn.close(4003, "bad token");
                    return;
                }
                s.workToken = str(o, "token");
                s.projectId = (Integer) t[1];
                break;
            case 227:
                s.scene.viewport(o.get("width").getAsInt(), o.get("height").getAsInt());
                frame(conn, s, 0);
                break;
            case 256:
                int version = o.get("modelVersionId").getAsInt();
                if (version <= 0) {
                    later(s, 100, 0, () -> conn.send(msg(4500, "error_id", "10").toString()));
                } else {
                    s.scene.version = version;
                    if (s.scene.loaded) {
                        frame(conn, s, 50);
                    }
                }
                break;
            case 232:
            case 233:
                load(conn, s, id == 232 ? "project" : "building", o.get(id == 232 ? "project_id" : "building_id").getAsInt(),
                        !o.has("state") || o.get("state").getAsBoolean());
                break;
            case 247:
                s.loadGen++;
                later(s, 100, 0, () -> conn.send(msg(2006).toString()));
                break;
            case 249:
                s.scene.pick = false;
                break;
            case 211:
                s.scene.pick = true;
                break;
            case 213:
                s.scene.fill = !s.scene.fill;
                frame(conn, s, 50);
                break;
            case 222:
            case 223:
                s.scene.orthographic = id == 223;
                frame(conn, s, 50);
                break;
            case 259:
                s.scene.cuts[axis(o)] = o.get("value").getAsInt();
                frame(conn, s, 50);
                break;
            case 260:
                s.scene.flips[axis(o)] = o.get("state").getAsInt() == 1;
                break;
            case 254:
                later(s, 100, 0, () -> conn.send(msg(2009, "camera", s.scene.camera()).toString()));
                break;
            case 239:
                s.scene.setCamera(o.getAsJsonObject("camera"));
                frame(conn, s, 50);
                break;
            case 206:
            case 207:
            case 208:
                touch(conn, s, id, o.getAsJsonArray("position"));
                break;
            default:
                // 224, 225 and the other declared ids: recorded only
        }
    }

    private static int axis(JsonObject o) {
        return "xyz".indexOf(str(o, "axis").charAt(0));
    }

    /** 232/233: a failing id gets 4500 7 then 8; the model already shown answers at once; a new one loads. */
    private void load(WebSocket conn, Session s, String kind, int target, boolean state) {
        Scene sc = s.scene;
        int gen = ++s.loadGen;
        if (!state) {
            sc.loaded = false;
            return;
        }
        if (target <= 0 || failIds.contains(target)) {
            later(s, 300, 50, () -> conn.send(msg(4500, "error_id", "7").toString()));
            later(s, 0, 0, () -> conn.send(msg(4500, "error_id", "8").toString()));
            return;
        }
        Runnable[] done = {
            () -> conn.send(msg(2008).toString()),
            () -> conn.send(frameBytes(s)),
            () -> conn.send(msg(2004).toString())
        };
        if (!(sc.loaded && kind.equals(sc.kind) && target == sc.target)) {
            sc.reset(kind, target);
            int n = sc.models();
            for (int k = 1; k <= n; k++) {
                final int current = k;
                later(s, k == 1 ? 500 : 0, 50, () -> {
                    if (gen == s.loadGen) {
                        conn.send(msg(2007, "modelCount", n, "currentModel", current, "progress", Math.round(100f * current / n)).toString());
                    }
                });
            }
            JsonArray ids = new JsonArray();
            for (int k = 1; k <= n; k++) {
                ids.add(target * 10 + k);
            }
            later(s, 0, 50, () -> {
                if (gen == s.loadGen) {
                    sc.loaded = true;
                    conn.send(msg(2003, "model_ids", ids).toString());
                }
            });
        }
        for (Runnable r : done) {
            later(s, 300, 50, () -> {
                if (gen == s.loadGen) {
                    sc.loaded = true;
                    r.run();
                }
            });
        }
    }

    /** Drags turn or zoom the camera; a tap (down and up in place, one finger) picks. */
    private void touch(WebSocket conn, Session s, int id, JsonArray position) {
        Scene sc = s.scene;
        Map<Long, int[]> now = new java.util.HashMap<>();
        for (JsonElement e : position) {
            JsonObject p = e.getAsJsonObject();
            now.put(p.get("id").getAsLong(), new int[]{p.get("x").getAsInt(), p.get("y").getAsInt()});
        }
        if (id == 206) {
            s.pointers.putAll(now);
            s.downs.putAll(now);
            s.fingers = Math.max(s.fingers, s.pointers.size());
        } else if (id == 208) {
            sc.drag(s.pointers, now);
            s.pointers.putAll(now);
            frame(conn, s, 50);
        } else {
            for (Map.Entry<Long, int[]> up : now.entrySet()) {
                int[] down = s.downs.remove(up.getKey());
                s.pointers.remove(up.getKey());
                if (down != null && s.fingers == 1 && Math.abs(down[0] - up.getValue()[0]) <= 10 && Math.abs(down[1] - up.getValue()[1]) <= 10) {
                    int[] pick = sc.pick(up.getValue()[0], up.getValue()[1]);
                    later(s, 100, 0, () -> conn.send(msg(2002, "entity_id", pick[0], "model_id", pick[1]).toString()));
                    frame(conn, s, 0);
                }
            }
            if (s.pointers.isEmpty()) {
                s.fingers = 0;
                s.downs.clear();
            }
        }
    }

    /** Sends a frame of the current state; frames already waiting cover a new request. */
    private void frame(WebSocket conn, Session s, long delayMs) {
        synchronized (s) {
            if (s.framePending) {
                return;
            }
            s.framePending = true;
        }
        later(s, delayMs, 0, () -> {
            synchronized (s) {
                s.framePending = false;
            }
            conn.send(frameBytes(s));
        });
    }

    private byte[] frameBytes(Session s) {
        return s.scene.frame(++s.frameSeq);
    }

    /** State of one connection. */
    static class Session {
        long next;
        // manager
        String loginToken;
        // work
        String workToken;
        int projectId;
        volatile int loadGen;
        boolean framePending;
        int frameSeq;
        int fingers;
        final Map<Long, int[]> pointers = new ConcurrentHashMap<>();
        final Map<Long, int[]> downs = new ConcurrentHashMap<>();
        final Scene scene = new Scene();
    }

    private class Server extends WebSocketServer {
        final boolean isManager;
        final java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);

        Server(int port, boolean isManager) {
            super(new InetSocketAddress("127.0.0.1", port));
            this.isManager = isManager;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new Session());
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received.add((isManager ? "manager:" : "work:") + message);
            int id = id(message);
            if (id < 0) {
                return;
            }
            JsonObject o = JsonParser.parseString(message).getAsJsonObject();
            Session s = conn.getAttachment();
            try {
                if (isManager) {
                    onManager(conn, s, o, id);
                } else {
                    onWork(conn, s, o, id);
                }
            } catch (RuntimeException e) {
                System.err.println("render stand-in: cannot handle " + message + ": " + e);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            if (isManager) {
                closeWorks(conn, "manager closed");
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                System.err.println("render stand-in: " + ex);
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}

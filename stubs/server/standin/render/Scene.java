/*
 * Part of the stand-in for the rendering work server (see RenderServer): the state of one work
 * connection's view (model, camera, fill, sections, pick) and the frame drawn from it: a box seen
 * from the camera, as a 19-byte header and a PNG. No renderer: the same state gives the same image.
 */
package standin.render;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

class Scene {
    private static final int[][] FACES = {{0, 1, 3, 2}, {4, 5, 7, 6}, {0, 1, 5, 4}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 3, 7, 5}};

    int w, h, version;
    String kind = "";
    int target;
    boolean loaded, pick, fill, orthographic;
    final int[] cuts = {-1, -1, -1};
    final boolean[] flips = new boolean[3];
    double yaw, pitch, zoom = 1, fieldW = 40, fieldH = 40, near = 0.1;
    double[] center = {0, 0, 0}, up = {0, 1, 0};
    int[] selected;

    synchronized void viewport(int width, int height) {
        w = width;
        h = height;
    }

    /** A new model: the default camera depends on its id. */
    synchronized void reset(String newKind, int id) {
        kind = newKind;
        target = id;
        loaded = false;
        yaw = 30 + (id % 8) * 45;
        pitch = 25;
        zoom = 1;
        fieldW = 40;
        fieldH = w > 0 ? round(40.0 * h / w) : 40;
        near = 0.1;
        center = new double[]{0, 0, 0};
        up = new double[]{0, 1, 0};
        Arrays.fill(cuts, -1);
        Arrays.fill(flips, false);
        selected = null;
    }

    /** Number of models making up the target. */
    int models() {
        return 1 + target % 3;
    }

    /** One finger turns the camera; two fingers zoom by the change of their distance. */
    synchronized void drag(Map<Long, int[]> before, Map<Long, int[]> now) {
        Long[] ids = now.keySet().toArray(new Long[0]);
        if (ids.length == 1 && before.containsKey(ids[0])) {
            int[] a = before.get(ids[0]), b = now.get(ids[0]);
            yaw += (b[0] - a[0]) * 0.5;
            pitch = Math.max(-89, Math.min(89, pitch + (b[1] - a[1]) * 0.5));
        } else if (ids.length >= 2 && before.containsKey(ids[0]) && before.containsKey(ids[1])) {
            double old = dist(before.get(ids[0]), before.get(ids[1]));
            double f = old == 0 ? 1 : dist(now.get(ids[0]), now.get(ids[1])) / old;
            if (f > 0) {
                zoom *= f;
                fieldW = round(fieldW / f);
                fieldH = round(fieldH / f);
            }
        }
    }

    private static double dist(int[] a, int[] b) {
        return Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    private static double round(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    /** [type, [pos], [target], [up], fieldWidth, fieldHeight, nearLimit] as 2009 carries it. */
    synchronized JsonArray camera() {
        double d = 50 / zoom, y = Math.toRadians(yaw), p = Math.toRadians(pitch);
        JsonArray c = new JsonArray();
        c.add(orthographic ? 1 : 0);
        c.add(vector(center[0] + d * Math.cos(p) * Math.sin(y), center[1] + d * Math.sin(p), center[2] + d * Math.cos(p) * Math.cos(y)));
        c.add(vector(center));
        c.add(vector(up));
        c.add(fieldW);
        c.add(fieldH);
        c.add(near);
        return c;
    }

    private static JsonArray vector(double... v) {
        JsonArray a = new JsonArray();
        for (double x : v) {
            a.add(round(x));
        }
        return a;
    }

    /** 239: the camera of a view point (numbers or numeric strings). */
    synchronized void setCamera(JsonObject c) {
        double[] pos = {c.get("pos_x").getAsDouble(), c.get("pos_y").getAsDouble(), c.get("pos_z").getAsDouble()};
        center = new double[]{c.get("target_x").getAsDouble(), c.get("target_y").getAsDouble(), c.get("target_z").getAsDouble()};
        up = new double[]{c.get("up_x").getAsDouble(), c.get("up_y").getAsDouble(), c.get("up_z").getAsDouble()};
        fieldW = c.get("field_width").getAsDouble();
        fieldH = c.get("field_height").getAsDouble();
        near = c.get("near_limit").getAsDouble();
        double vx = pos[0] - center[0], vy = pos[1] - center[1], vz = pos[2] - center[2];
        double d = Math.sqrt(vx * vx + vy * vy + vz * vz);
        if (d > 0) {
            zoom = 50 / d;
            pitch = Math.toDegrees(Math.asin(vy / d));
            yaw = Math.toDegrees(Math.atan2(vx, vz));
        }
    }

    private int frameW() {
        return w > 0 ? Math.max(32, Math.min(256, w / 4)) : 64;
    }

    private int frameH() {
        return h > 0 ? Math.max(32, Math.min(256, h / 4)) : 64;
    }

    /** The box's corners on the frame. */
    private Polygon project() {
        int fw = frameW(), fh = frameH();
        double scale = Math.min(fw, fh) * 0.22 * zoom;
        double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
        double[] half = {0.5 + 0.3 * models(), 0.8, 0.6};
        Polygon corners = new Polygon();
        for (int i = 0; i < 8; i++) {
            double x0 = ((i & 4) == 0 ? -1 : 1) * half[0], y0 = ((i & 2) == 0 ? -1 : 1) * half[1], z0 = ((i & 1) == 0 ? -1 : 1) * half[2];
            double x1 = x0 * Math.cos(y) - z0 * Math.sin(y), z1 = x0 * Math.sin(y) + z0 * Math.cos(y);
            double y2 = y0 * Math.cos(p) - z1 * Math.sin(p), z2 = y0 * Math.sin(p) + z1 * Math.cos(p);
            double f = orthographic ? 1 : 4 / (4 + z2);
            corners.addPoint((int) Math.round(fw / 2.0 + x1 * scale * f), (int) Math.round(fh / 2.0 - y2 * scale * f));
        }
        return corners;
    }

    /** A tap at viewport (x, y): {entity_id, model_id}, or {-1, -1} outside the model. */
    synchronized int[] pick(int x, int y) {
        Rectangle box = project().getBounds();
        double fx = w > 0 ? x * (double) frameW() / w : x, fy = h > 0 ? y * (double) frameH() / h : y;
        if (!loaded || !box.contains(fx, fy)) {
            selected = null;
            return new int[]{-1, -1};
        }
        int band = Math.min(models() - 1, (int) ((fx - box.x) * models() / box.width));
        int row = Math.min(3, (int) ((fy - box.y) * 4 / box.height));
        selected = new int[]{band, row};
        int model = target * 10 + band + 1;
        return new int[]{model * 100 + row * 10 + band, model};
    }

    /** Header (HVF1, sequence, width, height, format 0, two zero bytes) and the PNG. */
    synchronized byte[] frame(int seq) {
        int fw = frameW(), fh = frameH();
        BufferedImage img = new BufferedImage(fw, fh, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(loaded ? Color.getHSBColor(((kind + target + "/" + version).hashCode() & 0xff) / 255f, 0.2f, 0.95f) : Color.LIGHT_GRAY);
        g.fillRect(0, 0, fw, fh);
        if (loaded) {
            drawModel(g);
        }
        if (orthographic) {
            g.setColor(Color.BLACK);
            g.fillRect(2, 2, 6, 6);
        }
        if (pick) {
            g.setColor(new Color(0x2E7D32));
            g.fillRect(fw - 8, 2, 6, 6);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.allocate(19 + png.size()).put("HVF1".getBytes()).putInt(seq).putInt(fw).putInt(fh)
                .put((byte) 0).putShort((short) 0).put(png.toByteArray()).array();
    }

    private void drawModel(Graphics2D g) {
        Polygon c = project();
        for (int f = 0; f < FACES.length; f++) {
            Polygon face = new Polygon();
            for (int i : FACES[f]) {
                face.addPoint(c.xpoints[i], c.ypoints[i]);
            }
            if (fill) {
                g.setColor(new Color(0x5C6BC0 + f * 0x0A0A0A));
                g.fillPolygon(face);
            }
            g.setColor(new Color(0x263238));
            g.drawPolygon(face);
        }
        Rectangle box = c.getBounds();
        Color[] tint = {new Color(255, 0, 0, 90), new Color(0, 160, 0, 90), new Color(0, 0, 255, 90)};
        for (int a = 0; a < 3; a++) {
            if (cuts[a] < 0) {
                continue;
            }
            g.setColor(tint[a]);
            int at = (a == 1 ? box.height : box.width) * cuts[a] / 100;
            if (a == 1) {
                g.fillRect(box.x, flips[a] ? box.y + at : box.y, box.width, flips[a] ? box.height - at : at);
            } else {
                g.fillRect(flips[a] ? box.x + at : box.x, box.y, flips[a] ? box.width - at : at, box.height);
            }
        }
        if (selected != null) {
            g.setColor(new Color(255, 213, 79));
            int bw = box.width / models(), bh = box.height / 4;
            g.fillRect(box.x + selected[0] * bw, box.y + selected[1] * bh, bw, bh);
        }
    }
}

// Backend replacement for the app's unavailable server: plain placeholder images for every image path it hands out.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/** A solid 320x200 PNG whose colour comes from the path's hash, so items look distinct. */
final class Images {
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Images() {
    }

    static boolean isImage(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.startsWith("/upload/") || p.matches(".*\\.(jpe?g|png|gif|webp|bmp)$");
    }

    /** Keeps an uploaded image, served from then on at its path. */
    static void keep(String path, byte[] bytes) {
        CACHE.put(path, bytes);
    }

    static byte[] png(String path) {
        return CACHE.computeIfAbsent(path, p -> {
            int h = p.hashCode();
            int rgb = Color.HSBtoRGB((h & 0xffff) / 65536f, 0.35f + ((h >>> 16) & 0xff) / 1020f, 0.85f);
            BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 320; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}

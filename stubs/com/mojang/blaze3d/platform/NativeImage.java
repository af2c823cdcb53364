// Stand-in for Minecraft 1.20.1 (not the real game): an image held as RGBA pixels (ABGR ints, as the game's).
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final Format format;
    private final int width;
    private final int height;
    private final int[] pixels;

    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        this.format = format;
        this.width = width;
        this.height = height;
        // useCalloc is ignored: the Java array always starts zeroed, while the game allocates
        // native memory that only calloc clears.
        this.pixels = new int[width * height];
    }

    /** read */
    public static NativeImage m_85058_(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) {
            throw new IOException("Could not read image");
        }
        NativeImage result = new NativeImage(Format.RGBA, image.getWidth(), image.getHeight(), false);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                int abgr = (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16);
                result.m_84988_(x, y, abgr);
            }
        }
        return result;
    }

    /** format */
    public Format m_85102_() {
        return format;
    }

    /** getWidth */
    public int m_84982_() {
        return width;
    }

    /** getHeight */
    public int m_85084_() {
        return height;
    }

    /** getPixelRGBA */
    public int m_84985_(int x, int y) {
        return pixels[index(x, y)];
    }

    /** setPixelRGBA */
    public void m_84988_(int x, int y, int abgr) {
        pixels[index(x, y)] = abgr;
    }

    /** getRedOrLuminance */
    public byte m_166408_(int x, int y) {
        return (byte) (m_84985_(x, y) & 0xFF);
    }

    /** getGreenOrLuminance */
    public byte m_166415_(int x, int y) {
        return (byte) ((m_84985_(x, y) >> 8) & 0xFF);
    }

    /** getBlueOrLuminance */
    public byte m_166418_(int x, int y) {
        return (byte) ((m_84985_(x, y) >> 16) & 0xFF);
    }

    private int index(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")");
        }
        return x + y * width;
    }

    @Override
    public void close() {
    }

    public enum Format {
        /**
         * Only RGBA exists in this stub; the game also has RGB and luminance formats.
         */
        RGBA(true);

        private final boolean hasAlpha;

        Format(boolean hasAlpha) {
            this.hasAlpha = hasAlpha;
        }

        /** hasAlpha */
        public boolean m_85171_() {
            return hasAlpha;
        }
    }
}

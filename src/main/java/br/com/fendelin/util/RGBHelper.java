/*
 * Blends two packed RGB colors channel by channel and always returns them fully opaque.
 */
package br.com.fendelin.util;

public class RGBHelper {

    private static int red(int color) {
        return (color >> 16) & 0xFF;
    }

    private static int green(int color) {
        return (color >> 8) & 0xFF;
    }

    private static int clampColorChannel(int value) {
        return  value > 255 ? 255 : (value < 0 ? 0 : value);
    }


    /**
     * Linear blend where t=0 gives from and t=1 gives to; for example, red 0xFF0000 to blue
     * 0x0000FF at t=0.5 gives 127, 0, 127, that is 0xFF7F007F. Casting to int drops the fraction.
     */
    public static int distanceColors(int from, int to, float t) {
        float s = 1 - t;
        int r = (int)(red(from) * s + red(to) * t);
        int g = (int)(green(from) * s + green(to) * t);
        // Blue is the low byte, masked inline in the same way red and green are shifted and
        // masked.
        int b = (int)((from & 0xFF) * s + (to & 0xFF) * t);

        // Clamping keeps t outside 0 to 1 from overflowing a channel; t=2 gives red 255·(−1) =
        // −255, which becomes 0. The alpha of both inputs is dropped.
        return 0xFF << 24 |
                clampColorChannel(r) << 16 |
                clampColorChannel(g) << 8 |
                clampColorChannel(b);
    }
}

/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), written for
 * this project: it ships only with the Android SDK's build tools, not in any registry here.
 * Plain Java on the CPU does the work of the few members the app calls (a blur of a bitmap).
 */
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** Radius in pixels, above 0 and up to 25. */
    public void setRadius(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Gaussian blur of the input into output, a horizontal then a vertical pass. */
    public void forEach(Allocation output) {
        int width = input.getType().getX();
        int height = input.getType().getY();
        float[] kernel = kernel();
        int[] pass = new int[input.pixels.length];
        blur(input.pixels, pass, width, height, kernel, 1, width);
        blur(pass, output.pixels, height, width, kernel, width, 1);
    }

    public void destroy() {
        input = null;
    }

    private float[] kernel() {
        int r = (int) Math.ceil(radius);
        float sigma = radius / 3f + 0.0001f;
        float[] kernel = new float[2 * r + 1];
        float sum = 0f;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    /** Blurs along lines of length `length`; step walks a line, lineStep moves to the next one. */
    private static void blur(int[] in, int[] out, int length, int lines, float[] kernel, int step, int lineStep) {
        int r = kernel.length / 2;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0f, red = 0f, green = 0f, blue = 0f;
                for (int k = -r; k <= r; k++) {
                    int j = Math.min(length - 1, Math.max(0, i + k));
                    int pixel = in[base + j * step];
                    float w = kernel[k + r];
                    a += w * (pixel >>> 24);
                    red += w * ((pixel >> 16) & 0xff);
                    green += w * ((pixel >> 8) & 0xff);
                    blue += w * (pixel & 0xff);
                }
                out[base + i * step] = (Math.round(a) << 24) | (Math.round(red) << 16)
                        | (Math.round(green) << 8) | Math.round(blue);
            }
        }
    }
}

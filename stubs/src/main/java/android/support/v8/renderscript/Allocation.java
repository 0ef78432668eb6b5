/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), written for
 * this project: it ships only with the Android SDK's build tools, not in any registry here.
 * Plain Java on the CPU does the work of the few members the app calls (a blur of a bitmap).
 */
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    public static final int USAGE_SCRIPT = 0x0001;

    public enum MipmapControl {
        MIPMAP_NONE
    }

    private final Type type;
    final int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = new int[type.width * type.height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        Allocation allocation = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(allocation.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return allocation;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.width, 0, 0, type.width, type.height);
    }

    public void destroy() {
    }
}

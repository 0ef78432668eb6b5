/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), written for
 * this project: it ships only with the Android SDK's build tools, not in any registry here.
 * Plain Java on the CPU does the work of the few members the app calls (a blur of a bitmap).
 */
package android.support.v8.renderscript;

public class Type {

    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return width;
    }

    public int getY() {
        return height;
    }
}

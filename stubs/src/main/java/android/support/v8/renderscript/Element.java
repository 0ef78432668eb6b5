/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), written for
 * this project: it ships only with the Android SDK's build tools, not in any registry here.
 * Plain Java on the CPU does the work of the few members the app calls (a blur of a bitmap).
 */
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    /** Four unsigned 8-bit channels: an ARGB_8888 pixel. */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}

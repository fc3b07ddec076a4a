/*
 * Stand-in for the banner size of Google's next-gen Mobile Ads SDK (an SDK class merged into the app
 * under this invented name): width and height in dp.
 */
package unnamed;

public final class AdSize {
    public static final AdSize defaultSize = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

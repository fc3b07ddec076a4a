/*
 * Stand-in for Media3's IncorrectFragmentationSniffFailure (R8 name kg3): g for a fragmented file, h
 * for an unfragmented one.
 */
package unnamed;

public final class kg3 implements l34 {
    public static final kg3 g = new kg3(true);
    public static final kg3 h = new kg3(false);
    public final boolean fileIsFragmented;

    private kg3(boolean fileIsFragmented) {
        this.fileIsFragmented = fileIsFragmented;
    }
}

/*
 * Stand-in for media3's WebvttCssStyle (R8 name vs4): one ::cue rule of a STYLE block. a id, b tag,
 * c classes, d voice (the selector); e font family, f/g colour and whether set, h/i background
 * colour and whether set, j line-through, k underline, l bold, m italic (-1 unset), n font-size
 * unit and o its size, p ruby position, q text-combine-upright.
 */
package unnamed;

import java.util.Set;

public final class vs4 {
    public String a;
    public String b;
    public Set c;
    public String d;
    public String e;
    public int f;
    public boolean g;
    public int h;
    public boolean i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public float o;
    public int p;
    public boolean q;
}

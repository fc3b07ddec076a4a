/*
 * Stand-in for media3's TS SectionPayloadReader, which R8 names dv3 (media3-extractor's members here
 * are R8-renamed): c is init with the timestamp adjuster, extractor output and track ids; b consumes
 * one section's payload.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public interface dv3 {
    void c(pc4 source, l81 output, hs1 generator);

    void b(ParsableByteArray sectionData);
}

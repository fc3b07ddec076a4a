/*
 * Stand-in for media3's TS SectionReader (R8 name ev3): wraps the payload reader that gets each
 * section of its PID.
 */
package unnamed;

public final class ev3 {
    public final ee4 reader;

    public ev3(ee4 reader) {
        this.reader = reader;
    }
}

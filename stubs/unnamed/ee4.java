/*
 * Stand-in for media3's TsExtractor.PmtReader (R8 name ee4): the reader of one program's PMT, made
 * for each program PID the PAT names.
 */
package unnamed;

public final class ee4 {
    public final jg4 extractor;
    public final int pid;

    public ee4(jg4 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}

/*
 * A base record whose constructor always passes null to BaseRecord, for subclasses that are also
 * record sources.
 */
package unnamed;

public abstract class AbstractBaseRecord extends BaseRecord implements RecordSource {
    protected AbstractBaseRecord() {
        super(null);
    }

    public static final int DEFAULT_VALUE = 0;
}

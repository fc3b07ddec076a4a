package unnamed;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$wb2;

    static {
        int[] mapping = new int[wb2.values().length];
        // Each ordinal is set in its own try, so one missing enum constant leaves the other
        // mappings intact.
        try {
            mapping[wb2.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[wb2.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$wb2 = mapping;
    }
}

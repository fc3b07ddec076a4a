package unnamed;

public final class yr0 extends in1 {
    public static final int DEPRECATED_FIELD_NUMBER = 33;
    private static final yr0 DEFAULT_INSTANCE = new yr0();
    private static volatile i63 PARSER;
    public static final int UNINTERPRETED_OPTION_FIELD_NUMBER = 999;
    private int bitField0_;
    private boolean deprecated_;
    private g12 uninterpretedOption_ = nn1.emptyProtobufList();
    private byte memoizedIsInitialized = 2;

    static {
        nn1.registerDefaultInstance(yr0.class, DEFAULT_INSTANCE);
    }

    public static yr0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(ln1 operation, Object firstArg, Object secondArg) {
        switch (operation.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (firstArg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] messageInfoObjects = {"bitField0_", "deprecated_", "uninterpretedOption_", as0.class};
                return nn1.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001!\u03e7\u0002\u0000\u0001\u0001!\u1007\u0000\u03e7\u041b", messageInfoObjects);
            }
            case 3:
                return new yr0();
            case 4:
                return new or0(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                i63 parser = PARSER;
                if (parser == null) {
                    synchronized (yr0.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new gn1(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                yx4.b();
                return null;
        }
    }
}

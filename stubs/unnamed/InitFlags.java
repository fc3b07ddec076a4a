/*
 * Stand-in for the ad-SDK's activation flag (the Open Measurement SDK's, which no registry serves)
 * that CaseSuspendLambda case 12 sets once; the name is the one the recovered code gives it.
 */
package unnamed;

public final class InitFlags {
    public boolean initialized;
}

/*
 * Stand-in for the R8-named class `tt3` of the Yandex Mobile Ads SDK (no registry serves it): a
 * one-argument callback interface that the app's merged classes implement.
 */
package yads;

public interface tt3 {
    void invoke(Object value);
}

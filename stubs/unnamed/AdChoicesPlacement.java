/*
 * Stand-in for the Mobile Ads SDK's AdChoices placement (no registry serves the SDK): the corner of
 * a native ad where its AdChoices icon goes.
 */
package unnamed;

public enum AdChoicesPlacement {
    TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
}

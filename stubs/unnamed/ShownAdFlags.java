/*
 * Stand-in for a Mobile Ads SDK internal (reached only through the field h33.c): the flags of a
 * shown ad; h is set once the ad's view has been made visible.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShownAdFlags {
    public final AtomicBoolean h = new AtomicBoolean();
}

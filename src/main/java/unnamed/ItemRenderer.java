/*
 * Abstract base for renderers: subclasses implement render, bind only rejects a null state, and
 * EMPTY shares one NoOpRenderer.
 */
package unnamed;

import java.util.Objects;

public abstract class ItemRenderer {
    public static final NoOpRenderer EMPTY = new NoOpRenderer();

    public void bind(final ViewHolder holder, final ViewState newState) {
        Objects.requireNonNull(newState);
    }

    public abstract void render(final Item item);
}

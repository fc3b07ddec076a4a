/*
 * Yields a root file and then its direct children, one per call to next, and returns null when
 * there is nothing more to give.
 */
package unnamed;

import java.io.File;

public final class FilteredFileIterator extends FileIterator {

    public final FileWalker owner;
    public boolean rootVisited;
    public File[] children;
    public int index;

    public FilteredFileIterator(FileWalker owner, File root) {
        super(root);
        this.owner = owner;
    }

    @Override
    public File next() {
        // The root is returned only when no filter is set or the filter accepts it. A rejected
        // root leaves rootVisited false, so every later call runs the filter again and returns
        // null.
        if (!rootVisited) {
            kl1 filter = owner.config.filter;
            if (filter == null || (boolean) filter.invoke(file)) {
                rootVisited = true;
                return file;
            }
            return null;
        }

        File[] currentChildren = children;
        if (currentChildren != null && index >= currentChildren.length) {
            return null;
        }

        // Children are listed once, on the first call after the root. A null listing is not cached
        // and is tried again on the next call, while an empty array ends iteration.
        if (currentChildren == null) {
            currentChildren = children = file.listFiles();

            if (currentChildren == null || currentChildren.length == 0) {
                return null;
            }
        }

        currentChildren.getClass();
        return currentChildren[index++];
    }
}

package unnamed;

import java.util.RandomAccess;

/**
 * Base class for collections that support {@link RandomAccess}.
 */
public abstract class RandomAccessList extends BaseList implements RandomAccess, ListContract {

}

package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups items under one shared name. The list reference is stored as given, not copied.
 */
public final class NamedItems {

  public static final int NONE;

  /** The name common to all the items. */
  public final String name;
  /** The items. */
  public final List items;

  static {
    NONE = 0;
    Collections.unmodifiableList(new ArrayList<>());
  }

  public NamedItems(String name, List items) {
    this.name = name;
    this.items = items;
  }
}

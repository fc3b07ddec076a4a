/*
 * Declares one method that takes a TextSplitter and a character sequence and returns a raw
 * Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface RegexFinder {
    Iterator findAll(TextSplitter pattern, CharSequence input);
}

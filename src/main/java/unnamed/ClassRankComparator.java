/*
 * Orders objects by the rank DatabaseHolder reports for each, lower ranks first, giving a total
 * order when class names differ.
 */
package unnamed;

import java.util.Comparator;

public final class ClassRankComparator implements Comparator {

   public final DatabaseHolder rankProvider;

   public ClassRankComparator(DatabaseHolder rankProvider) {
      this.rankProvider = rankProvider;
   }

   @Override
   public final int compare(Object first, Object second) {
      DatabaseHolder rankProvider = this.rankProvider;
      // The sign of the difference decides the order; for example, ranks 2 and 5 give -3, so the
      // first object sorts before the second.
      int difference = rankProvider.rankOf(first) - rankProvider.rankOf(second);
      if(difference != 0) {
         return difference;
      }

      // Equal ranks fall back to ordering by class name.
      return first.getClass().getName().compareTo(second.getClass().getName());
   }
}

/*
 * Packs one of many deferred calls into a single function object. The constructor stores three
 * operands and a selector, and invoke passes them, together with its argument, to the operation
 * the selector picks. Most selectors forward to a static method of another class. Selector 1 runs
 * inline and keeps a capped record of ids grouped into string sets in a MutablePrefs, with a
 * running count and the last id stored beside them.
 */
package unnamed;

import android.view.View;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import yads.u66;
import yads.uu5;

public final class DispatchFunction3 implements UnaryFunction {
    /**
     * Chooses the branch in invoke; any value outside 0 to 12 falls to the default branch.
     */
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The store argument is not kept; this form always builds selector 1 with the id, the group
     * name and the group key.
     */
    public DispatchFunction3(RecentIdStore store, String str, String str2, PrefKey key) {
        this.selector = 1;
        this.first = str;
        this.second = str2;
        this.third = key;
    }

    public DispatchFunction3(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object) {
        // Fields are copied to locals and cast per branch, so the operand order and types must
        // match what the chosen branch expects.
        int selector2 = this.selector;
        Object third2 = this.third;
        Object second2 = this.second;
        Object obj = this.first;
        switch (selector2) {
            case 0:
                return Hd.a((Hd) obj, (com.inmobi.media.cf) second2, (AdMetaInfo) third2, (InMobiNative) object);
            case 1:
                {
                    String id = (String) obj;
                    String groupName = (String) second2;
                    PrefKey groupKey = (PrefKey) third2;
                    // The argument is the preferences being edited; every set is copied into a new
                    // HashSet before it changes, so the stored set objects are never modified in
                    // place.
                    MutablePrefs prefs = (MutablePrefs) object;
                    Long zero = 0L;
                    PrefKey countKey = RecentIdStore.COUNT_KEY;
                    PrefKey lastIdKey = RecentIdStore.LAST_ID_KEY;
                    String evictedGroupName = "";
                    // A repeat of the last id, or of any id already stored, is not counted again. It
                    // only moves into groupKey if another group currently holds it.
                    if (((String) ToStringHelper.getOrDefault(prefs, lastIdKey, "")).equals(id)
                            || RecentIdStore.findKeyContaining(prefs, id) != null) {
                        PrefKey currentKey = RecentIdStore.findKeyContaining(prefs, id);
                        // A known id already filed under groupName is left alone, and an id equal
                        // to the last id but found in no set changes nothing; this branch never
                        // touches the count.
                        if (currentKey != null && !currentKey.name.equals(groupName)) {
                            PrefKey oldKey = RecentIdStore.findKeyContaining(prefs, id);
                            if (oldKey != null) {
                                HashSet hashSet = new HashSet<>((Collection) ToStringHelper.getOrDefault(prefs, oldKey, new HashSet<>()));
                                hashSet.remove(id);
                                // An emptied group is removed from the map rather than stored as
                                // an empty set; checkNotFrozen is called first because the map is
                                // edited directly.
                                if (hashSet.isEmpty()) {
                                    prefs.checkNotFrozen();
                                    prefs.map.remove(oldKey);
                                } else {
                                    prefs.set(oldKey, hashSet);
                                }
                            }
                            HashSet hashSet2 = new HashSet<>((Collection) ToStringHelper.getOrDefault(prefs, groupKey, new HashSet<>()));
                            hashSet2.add(id);
                            prefs.set(groupKey, hashSet2);
                        }
                    } else {
                        long count = (Long) ToStringHelper.getOrDefault(prefs, countKey, zero);
                        // Eviction fires only when the stored count is exactly 29, so the count
                        // tops out there: 29 drops to 28 after eviction and returns to 29 once the
                        // new id is added.
                        if (count + 1L == 30L) {
                            // Evicts the smallest id before adding a new one.
                            long currentCount = (Long) ToStringHelper.getOrDefault(prefs, countKey, zero);
                            Set evictedSet = new HashSet<>();
                            String smallestId = null;
                            // Scans every Set-valued preference, not only group keys, for the
                            // lexicographically smallest string; on ties the first one met is
                            // kept, because equal candidates are skipped.
                            for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set value = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) value) {
                                        if (smallestId != null && smallestId.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        evictedGroupName = ((PrefKey) entry.getKey()).name;
                                        smallestId = candidate;
                                        evictedSet = value;
                                    }
                                }
                            }
                            HashSet hashSet3 = new HashSet<>(evictedSet);
                            hashSet3.remove(smallestId);
                            evictedGroupName.getClass();
                            // The shrunk set is written back even when it is now empty, under a
                            // key rebuilt from the owning group's name.
                            prefs.set(new PrefKey(evictedGroupName), hashSet3);
                            count = currentCount - 1L;
                            prefs.set(countKey, count);
                        }
                        HashSet hashSet4 = new HashSet<>((Collection) ToStringHelper.getOrDefault(prefs, groupKey, new HashSet<>()));
                        hashSet4.add(id);
                        prefs.set(groupKey, hashSet4);
                        // A new id adds one to the count and becomes the last id, which the
                        // duplicate check above reads on the next call.
                        prefs.set(countKey, count + 1L);
                        prefs.set(lastIdKey, id);
                    }
                    // This branch runs for its side effects on prefs and returns null.
                    return null;
                }
            case 2:
                // The remaining branches only cast the operands and forward them; Boolean and Long
                // arguments are unboxed, so a null argument in those branches throws.
                return yads.c62.a((yads.m62) obj, (yads.c62) second2, (yads.y52) third2, ((Boolean) object).booleanValue());
            case 3:
                return yads.c62.a((yads.y52) obj, (yads.fs2) second2, (uu5) third2, object);
            case 4:
                return yads.cs1.a((yads.et1) obj, (yads.j71) second2, (yads.tt) third2, object);
            case 5:
                return yads.e42.a((yads.e42) obj, (UnaryFunction) second2, (LinkedHashSet) third2, (yads.s45) object);
            case 6:
                return yads.hd4.a((UnaryFunction) obj, (yads.hd4) second2, (yads.fs2) third2, object);
            case 7:
                return yads.l51.a((yads.l51) obj, (yads.f51) second2, (yads.fs2) third2, object);
            case 8:
                return yads.or0.a((yads.or0) obj, (View) second2, (yads.p41) third2, ((Boolean) object).booleanValue());
            case 9:
                return yads.pp.a((yads.pp) obj, (String) second2, (String) third2, (yads.ds) object);
            case 10:
                return yads.rg1.a((yads.cy1) obj, (yads.j71) second2, (yads.tt) third2, object);
            case 11:
                return yads.wy0.a((yads.vq0) obj, second2, (String) third2, (u66) object);
            case 12:
                return com.inmobi.media.xb.a((com.inmobi.media.xb) obj, (String) second2, (JobHandle) third2, (Throwable) object);
            default:
                return yads.yo1.a((yads.yo1) obj, (yads.yr2) second2, (yads.fs2) third2, ((Long) object).longValue());
        }
    }
}

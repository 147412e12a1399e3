/*
 * Read-only multimap whose data is a single ImmutableMap from each key to an ImmutableCollection
 * of its values, with the total value count fixed at construction. Every mutator throws, and asMap
 * and keySet hand out the backing map and its key set directly. The entry and value views delegate
 * contains and size to the multimap. They iterate by walking the backing map key by key, then
 * through each key's values. Builder gathers values per key in insertion order and passes them,
 * optionally sorted by key, to FrozenMultimaps.create.
 */
package multimap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class FrozenMultimap extends ImmutableMultimap implements Serializable {
   final transient ImmutableMap backingMap;
   /**
    * Total number of values across all keys, returned as the size of the multimap and of both
    * views; it is set by the caller and never recomputed.
    */
   final transient int valueCount;

   FrozenMultimap(ImmutableMap backingMap, int valueCount) {
      this.backingMap = backingMap;
      this.valueCount = valueCount;
   }

   public final void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * A null value is answered false directly, without searching.
    */
   public boolean containsValue(Object value) {
      return value != null && super.containsValue(value);
   }

   /**
    * asMap and keySet are overridden to return the backing map, so these factory hooks must not be
    * reached.
    */
   Map createAsMap() {
      throw new AssertionError("should never be called");
   }

   Set createKeySet() {
      throw new AssertionError("unreachable");
   }

   public ImmutableMap asMap() {
      return this.backingMap;
   }

   ImmutableCollection createEntries() {
      return new FrozenMultimap.EntryCollection(this);
   }

   ImmutableCollection createValues() {
      return new FrozenMultimap.ValueCollection(this);
   }

   public ImmutableCollection entries() {
      return (ImmutableCollection)super.entries();
   }

   /**
    * Pairs each value with its key in backing-map order. hasNext treats any remaining key as more
    * data, so it relies on every key's collection being non-empty; an empty one would make next
    * read from an exhausted value iterator.
    */
   UnmodifiableIterator entryIterator() {
      return new UnmodifiableIterator() {
         final Iterator mapIterator;
         Object currentKey;
         Iterator valueIterator;
         {
            this.mapIterator = FrozenMultimap.this.backingMap.entrySet().unmodifiableIterator();
            this.currentKey = null;
            this.valueIterator = Iterators.emptyIterator();
         }
         public Map.Entry next() {
            if(!this.valueIterator.hasNext()) {
               Map.Entry entry = (Map.Entry)this.mapIterator.next();
               this.currentKey = entry.getKey();
               this.valueIterator = ((ImmutableCollection)entry.getValue()).unmodifiableIterator();
            }
            Object key = this.currentKey;
            Objects.requireNonNull(key);
            return MapEntries.immutableEntry(key, this.valueIterator.next());
         }
         public boolean hasNext() {
            return this.valueIterator.hasNext() || this.mapIterator.hasNext();
         }
      };
   }

   public ImmutableSet keySet() {
      return this.backingMap.keySet();
   }

   public final boolean put(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   /**
    * Same walk as entryIterator but without keys, under the same assumption that no collection is
    * empty.
    */
   UnmodifiableIterator valueIterator() {
      return new UnmodifiableIterator() {
         Iterator mapIterator;
         Iterator valueIterator;
         {
            this.mapIterator = FrozenMultimap.this.backingMap.values().unmodifiableIterator();
            this.valueIterator = Iterators.emptyIterator();
         }
         public boolean hasNext() {
            return this.valueIterator.hasNext() || this.mapIterator.hasNext();
         }
         public Object next() {
            if(!this.valueIterator.hasNext()) {
               this.valueIterator = ((ImmutableCollection)this.mapIterator.next()).unmodifiableIterator();
            }
            return this.valueIterator.next();
         }
      };
   }

   public ImmutableCollection values() {
      return (ImmutableCollection)super.values();
   }

   public final boolean remove(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   public int size() {
      return this.valueCount;
   }

   private static final class ValueCollection extends ImmutableCollection {
      private final transient FrozenMultimap multimap;

      ValueCollection(FrozenMultimap multimap) {
         this.multimap = multimap;
      }

      /**
       * Copies each key's values in map order, passing the write position along. With collections
       * of sizes 2 and 3 and offset 0, the offsets go 0, 2, 5, and 5 is returned as the next free
       * slot.
       */
      int copyIntoArray(Object[] destination, int offset) {
         Iterator iterator = this.multimap.backingMap.values().unmodifiableIterator();

         while(iterator.hasNext()) {
            offset = ((ImmutableCollection)iterator.next()).copyIntoArray(destination, offset);
         }

         return offset;
      }

      public boolean contains(Object value) {
         return this.multimap.containsValue(value);
      }

      protected boolean isPartialView() {
         throw new AbstractMethodError();
      }

      public Iterator iterator() {
         return this.unmodifiableIterator();
      }

      public UnmodifiableIterator unmodifiableIterator() {
         return this.multimap.valueIterator();
      }

      public int size() {
         return this.multimap.size();
      }
   }

   private static class EntryCollection extends ImmutableCollection {
      final FrozenMultimap multimap;

      EntryCollection(FrozenMultimap multimap) {
         this.multimap = multimap;
      }

      /**
       * Only Map.Entry objects can match; the key and value pair is checked through containsEntry
       * on the multimap.
       */
      public boolean contains(Object object) {
         boolean found;
         if(object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            found = this.multimap.containsEntry(entry.getKey(), entry.getValue());
         } else {
            found = false;
         }

         return found;
      }

      protected boolean isPartialView() {
         throw new AbstractMethodError();
      }

      public Iterator iterator() {
         return this.unmodifiableIterator();
      }

      public UnmodifiableIterator unmodifiableIterator() {
         return this.multimap.entryIterator();
      }

      public int size() {
         return this.multimap.size();
      }
   }

   /**
    * Not thread-safe. Collects values in a LinkedHashMap, so keys keep first-insertion order
    * unless keyComparator is set.
    */
   public abstract static class Builder {
      final Map builderMap = Maps.newLinkedHashMap();
      Comparator keyComparator;
      Comparator valueComparator;

      /**
       * Sorting by key works on a copy of the entry list; each key's value order is left to
       * FrozenMultimaps.create with valueComparator, which may be null.
       */
      public FrozenMultimap build() {
         Collection entries = this.builderMap.entrySet();
         if(this.keyComparator != null) {
            entries = Ordering.from(this.keyComparator).onKeys().sortedCopy(entries);
         }

         return FrozenMultimaps.create(entries, this.valueComparator);
      }

      Collection newCollection() {
         return new ArrayList();
      }

      /**
       * Rejects a null key or value through checkEntryNotNull, and keeps duplicates because values
       * go into an ArrayList. Example: put(a,1), put(b,2), put(a,3) yields a→[1,3] and b→[2], with
       * keys in order a, b.
       */
      public FrozenMultimap.Builder put(Object key, Object value) {
         Preconditions.checkEntryNotNull(key, value);
         Collection values = (Collection)this.builderMap.get(key);
         if(values == null) {
            Map map = this.builderMap;
            values = this.newCollection();
            map.put(key, values);
         }

         values.add(value);
         return this;
      }
   }
}

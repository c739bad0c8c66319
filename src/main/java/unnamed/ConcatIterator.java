/*
 * Iterator that yields every Integer from numbers as its decimal text, then every String from
 * strings, each wrapped in a TextKey.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
   public final Iterator numbers;
   public final Iterator strings;

   public ConcatIterator(KeySource source, Iterator numbers, Iterator strings) {
      this.numbers = numbers;
      this.strings = strings;
   }

   @Override
   public final boolean hasNext() {
      // This stays true while either source has elements left, so next only fails after both are
      // used up.
      return this.numbers.hasNext() || this.strings.hasNext();
   }

   // Yields the numeric keys first, then the string keys
   @Override
   public final Object next() {
      Iterator iterator = this.numbers;
      TextKey key;
      if (iterator.hasNext()) {
         // For example, the number 42 becomes TextKey("42").
         key = new TextKey(((Integer)iterator.next()).toString());
         return key;
      } else {
         iterator = this.strings;
         String text;
         if (iterator.hasNext()) {
            text = (String)iterator.next();
            key = new TextKey(text);
            return key;
         } else {
            // If this call returns instead of throwing, next returns null.
            IteratorErrors.noSuchElement();
            return null;
         }
      }
   }
}

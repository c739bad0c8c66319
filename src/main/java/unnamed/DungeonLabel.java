/*
 * Immutable value naming a dungeon and the point where its label is anchored, with equals,
 * hashCode and toString all built from the three fields.
 */
package unnamed;

public final class DungeonLabel {
   public final String canonicalName;
   public final float anchorX;
   public final float anchorY;

   public DungeonLabel(String canonicalName, float anchorX, float anchorY) {
      this.canonicalName = canonicalName;
      this.anchorX = anchorX;
      this.anchorY = anchorY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof DungeonLabel)) {
         return false;
      }

      DungeonLabel label = (DungeonLabel)other;
      // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
      // canonicalName must be non-null here and in hashCode.
      return this.canonicalName.equals(label.canonicalName)
            && Float.compare(this.anchorX, label.anchorX) == 0
            && Float.compare(this.anchorY, label.anchorY) == 0;
   }

   @Override
   public final int hashCode() {
      int result = this.canonicalName.hashCode() * 31;
      result = (result + Float.hashCode(this.anchorX)) * 31;
      return Float.hashCode(this.anchorY) + result;
   }

   @Override
   public final String toString() {
      return "LTTMDungeonLabel(canonicalName=" + this.canonicalName + ", anchorX=" + this.anchorX + ", anchorY=" + this.anchorY + ")";
   }
}

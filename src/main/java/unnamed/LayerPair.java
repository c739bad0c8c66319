/*
 * Immutable holder that pairs a primary and a secondary layer with an enabled flag, and it keeps
 * the identity-based equals and hashCode from Object.
 */
package unnamed;

public final class LayerPair {
   public final PrimaryLayer primary;
   public final SecondaryLayer secondary;
   public final boolean enabled;

   public LayerPair(PrimaryLayer primary, SecondaryLayer secondary, boolean enabled) {
      this.primary = primary;
      this.secondary = secondary;
      this.enabled = enabled;
   }
}

/*
 * Immutable holder tying a BindingSource and an index to the BindingHandler that serves them.
 */
package unnamed;

public final class Binding {
   public final BindingHandler handler;
   public final int index;
   public final BindingSource source;

   public Binding(BindingSource source, int index, BindingHandler handler) {
      this.source = source;
      this.index = index;
      this.handler = handler;
   }
}

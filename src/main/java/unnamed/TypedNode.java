/*
 * Continuation base that carries a small integer kind and, when it has no completion, prints
 * itself through LambdaRenderer.
 */
package unnamed;

public abstract class TypedNode extends BaseContinuation implements KindProvider {
   public final byte kind;

   public TypedNode(int kind, ContinuationFrame completion) {
      super(completion);
      // Narrowed to a byte, so values outside -128 to 127 wrap; 200 becomes -56.
      this.kind = (byte)kind;
   }

   @Override
   public final int getKind() {
      return this.kind;
   }

   @Override
   public final String toString() {
      if(this.completion == null) {
         return LambdaRenderer.render(this);
      } else {
         return super.toString();
      }
   }
}

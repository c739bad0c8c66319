/*
 * Final subclass that adds nothing and only passes the delegate to DelegateBase.
 */
package unnamed;

public final class DelegateHolder extends DelegateBase {


        public DelegateHolder(Delegate delegate) {
                super(delegate);
        }
}

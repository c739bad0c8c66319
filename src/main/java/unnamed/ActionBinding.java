/*
 * Concrete, final binding that passes its host and owner unchanged to AbstractBinding.
 */
package unnamed;

public final class ActionBinding extends AbstractBinding {
    public ActionBinding(BindingHost onBackPressedCallback, Object owner) {
        super(onBackPressedCallback, owner);
    }
}

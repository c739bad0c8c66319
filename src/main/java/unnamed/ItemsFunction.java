/*
 * Places every list item at offset (0, 0) in the given scope and returns VoidResult.INSTANCE.
 * Items are placed in list order. Mode 0 uses place, and any other mode uses placeRelative. The
 * scope must be a PlacementContext and every element a LayoutItem, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemsFunction implements SingleArgFunction {

    public final ArrayList items;
    public final byte mode;

    public ItemsFunction(final ArrayList items, final byte mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object scope) {
        final byte mode = this.mode;
        final ArrayList items = this.items;

        final PlacementContext builder = (PlacementContext) scope;

        switch (mode) {
            case 0 -> {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    PlacementContext.place(builder, (LayoutItem) items.get(i), 0, 0);
                }

                return VoidResult.INSTANCE;
            }
            default -> {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    PlacementContext.placeRelative(builder, (LayoutItem) items.get(i), 0, 0);
                }

                return VoidResult.INSTANCE;
            }
        }
    }
}

/*
 * Composable content lambda that draws a card: an outer column sized to a fraction of the screen
 * width holds a clickable, padded inner column and then a credits link. The inner column holds the
 * primary text and a text column that scrolls vertically and is capped at half the screen height.
 * Context and Configuration are read from composition locals, and a drawable and a click action
 * are remembered and rebuilt only when what they depend on changes. Each of the three layout nodes
 * is started, given its measure policy, locals, key hash and modifier, and later closed with
 * end(true), so every start must stay paired with an end in reverse order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class PromptCardContent implements BinaryFunction {
    public final Task iconSource;
    public final String primaryText;
    public final String secondaryText;
    public final String prefix;
    public final String suffix;
    public final String title;
    /**
     * Picks 16 instead of 18 for the primary text size and is also passed to the credits link.
     */
    public final boolean compact;
    public final Typeface typeface;

    public PromptCardContent(String title, boolean compact, Typeface typeface, Task iconSource, String primaryText, String secondaryText, String prefix, String suffix) {
        this.title = title;
        this.compact = compact;
        this.typeface = typeface;
        this.iconSource = iconSource;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // Both arguments come from the change mask; for example, mask 2 gives shouldExecute(0,
        // false) and mask 0 gives shouldExecute(0, true).
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Configuration configuration = (Configuration) composer.consume(AndroidLocals.localConfiguration);
            // Orientation value 2 is Configuration's landscape value; it picks the 0.9 width
            // fraction instead of 0.95.
            boolean landscape = configuration.orientation == 2;
            boolean contextChanged = composer.changed(context);
            Object cachedDrawable = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // The drawable is loaded again only when the Context changed or nothing has been
            // remembered yet (the empty marker); otherwise the value from an earlier pass is
            // reused.
            if (contextChanged || cachedDrawable == empty) {
                cachedDrawable = context.getDrawable(DrawableResources.lttp_rect_window);
                composer.updateRememberedValue(cachedDrawable);
            }
            Drawable drawable = (Drawable) cachedDrawable;
            ScrollPosition scrollPosition = ScrollSupport.rememberScroll(composer);
            // For example, 400 dp in portrait gives 400 × 0.95 = 380 as the width.
            UiModifier widthModifier = SizeModifiers.widthOf(configuration.screenWidthDp * (landscape ? 0.9f : 0.95f) + 0.0f);
            HorizontalAlignment centered = Alignments.centerHorizontally;
            VerticalArrangement top = LayoutSupport.top;
            ColumnPolicy outerPolicy = ColumnLayout.measurePolicy(top, centered, composer, 48);
            // Key hash, locals and the materialized modifier are captured before the node starts
            // so they can be written into it.
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues outerLocals = composer.currentLocals();
            UiModifier outerModifier = ModifierUtils.materialize(composer, widthModifier);
            UiNode.companion.getClass();
            composer.startReusableNode();
            // While inserting, a new layout node is created; on recomposition the existing node in
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.nodeConstructor);
            } else {
                composer.useNode();
            }
            // Policy, locals and key hash are written before the modifier, in the same order used
            // for the other two nodes.
            LayoutSupport.update(NodeSetters.setMeasurePolicy, composer, outerPolicy);
            LayoutSupport.update(NodeSetters.setLocalValues, composer, outerLocals);
            LayoutSupport.update(NodeSetters.setKeyHash, composer, Integer.valueOf(outerKeyHash));
            LayoutSupport.syncKeyHash(composer);
            LayoutSupport.update(NodeSetters.setModifier, composer, outerModifier);
            boolean drawableChanged = composer.changedInstance(drawable);
            Object clickAction = composer.rememberedValue();
            // The click action wraps the drawable and is rebuilt only when the drawable instance
            // changes, so the same action survives passes where nothing changed.
            if (drawableChanged || clickAction == empty) {
                clickAction = new TaggedAction(drawable, (byte) 18);
                composer.updateRememberedValue(clickAction);
            }
            // This shared empty modifier is the base for the padding and for every spacer below.
            EmptyModifier modifier = EmptyModifier.instance;
            // The click action is applied before 16 units of padding on both axes, so the padding
            // lies inside the clickable area.
            UiModifier paddedModifier = ModifierUtils.padding(AppUtils.withClickAction(modifier, (ViewBuilder) clickAction), 16.0f, 16.0f);
            ColumnPolicy innerPolicy = ColumnLayout.measurePolicy(top, centered, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues innerLocals = composer.currentLocals();
            UiModifier innerModifier = ModifierUtils.materialize(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.nodeConstructor);
            } else {
                composer.useNode();
            }
            LayoutSupport.update(NodeSetters.setMeasurePolicy, composer, innerPolicy);
            LayoutSupport.update(NodeSetters.setLocalValues, composer, innerLocals);
            LayoutSupport.update(NodeSetters.setKeyHash, composer, Integer.valueOf(innerKeyHash));
            LayoutSupport.syncKeyHash(composer);
            LayoutSupport.update(NodeSetters.setModifier, composer, innerModifier);
            // Primary text uses size 16 when compact and 18 otherwise, and it is the only text
            // call here that passes true as the third argument.
            AppUtils.LicenseTextStyle(this.primaryText, this.compact ? 16.0f : 18.0f, true, this.typeface, composer, 3078);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0f));
            // Text column is limited to half the screen height and scrolls vertically
            UiModifier scrollModifier = ScrollSupport.scrollVertically(new SizeConstraints(0.0f, Float.NaN, 0.0f, configuration.screenHeightDp / 2, 5), scrollPosition);
            // Unlike the two outer columns, this text column aligns its children to the start
            // rather than the centre.
            ColumnPolicy textPolicy = ColumnLayout.measurePolicy(top, Alignments.start, composer, 0);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues textLocals = composer.currentLocals();
            UiModifier textModifier = ModifierUtils.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.nodeConstructor);
            } else {
                composer.useNode();
            }
            LayoutSupport.update(NodeSetters.setMeasurePolicy, composer, textPolicy);
            LayoutSupport.update(NodeSetters.setLocalValues, composer, textLocals);
            LayoutSupport.update(NodeSetters.setKeyHash, composer, Integer.valueOf(textKeyHash));
            LayoutSupport.syncKeyHash(composer);
            LayoutSupport.update(NodeSetters.setModifier, composer, textModifier);
            AppUtils.LicenseTextStyle(this.secondaryText, 14.0f, false, this.typeface, composer, 3462);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f));
            // prefix and suffix are joined with no separator at size 10, and a null part is
            // printed as the text null.
            AppUtils.LicenseTextStyle(this.prefix + this.suffix, 10.0f, false, this.typeface, composer, 3462);
            // The first end closes the scrolling text column and the second closes the padded
            // inner column, the reverse of the order they were started.
            composer.end(true);
            composer.end(true);
            // This spacer and the credits link are placed in the outer column, below the inner
            // column.
            Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0f));
            AppUtils.CreditsLink(modifier, this.title, this.compact, this.typeface, this.iconSource, composer, 6);
            // Closes the outer column started by the first startReusableNode.
            composer.end(true);
        } else {
            // Skipping keeps the nodes emitted on the previous pass unchanged.
            composer.skipToGroupEnd();
        }
        // The same unit result is returned on both paths.
        return VoidResult.instance;
    }
}

/*
 * Mutable holder for a colour scheme, with eleven TintSpec slots for roles such as primary,
 * surface, error and outline, plus five ScheduleRequest brushes. It has no behaviour, and every
 * field stays null until it is assigned.
 */
package unnamed;

public final class ColorScheme implements ColorSource {
    public TintSpec primaryTint;
    public TintSpec onSurfaceTint;
    public TintSpec secondaryTint;
    public TintSpec backgroundTint;
    public TintSpec surfaceTint;
    public TintSpec tertiaryTint;
    public TintSpec errorTint;
    public TintSpec outlineTint;
    public TintSpec scrimTint;
    public TintSpec disabledTint;
    public TintSpec onBackgroundTint;
    public ScheduleRequest primaryBrush;
    public ScheduleRequest secondaryBrush;
    public ScheduleRequest tertiaryBrush;
    public ScheduleRequest backgroundBrush;
    public ScheduleRequest surfaceBrush;
}

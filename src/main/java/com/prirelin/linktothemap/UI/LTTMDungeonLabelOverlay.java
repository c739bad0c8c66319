package com.prirelin.linktothemap.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.MapDisplayLanguage;

import unnamed.AppFontStyler;
import unnamed.DungeonLabel;
import unnamed.LttpMapRegistry;

/**
 * Draws the names of the dungeons of the shown world over the world map, each in a box centred on
 * its anchor. An anchor is a fraction of the map's size (mapWidth, mapHeight), placed on screen
 * through the map's matrix, so the labels follow every pan and zoom. The pressed label is
 * highlighted. The overlay has the map view's bounds and takes no touches: they go on to the map
 * view, which asks findLabelAt which label lies under a finger.
 */
public class LTTMDungeonLabelOverlay extends View {
    public float mapWidth, mapHeight;
    public final Matrix mapMatrix = new Matrix();
    public MapDisplayLanguage displayLanguage = MapDisplayLanguage.ENGLISH;
    public String worldName;
    public DungeonLabel pressedLabel;

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint boxPaint = new Paint();
    /**
     * Scratch buffers for the anchor point and the label box.
     */
    public final float[] point = new float[2];
    public final RectF box = new RectF();
    public final float padding;

    public LTTMDungeonLabelOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        padding = 4.0f * density;
        textPaint.setTypeface(AppFontStyler.getInstance().loadTypeface(context));
        textPaint.setTextSize(14.0f * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(0.01f, 2.0f, 2.0f, AppFontStyler.SHADOW_COLOR);
    }

    public void setMapMatrix(Matrix matrix) {
        mapMatrix.set(matrix);
        invalidate();
    }

    public void setPressedLabel(DungeonLabel label) {
        if (pressedLabel != label) {
            pressedLabel = label;
            invalidate();
        }
    }

    public void setDisplayLanguage(MapDisplayLanguage language) {
        displayLanguage = language;
        invalidate();
    }

    /**
     * Shows the labels of the dungeons whose parent map is this world.
     */
    public void setWorld(String worldCanonicalName) {
        worldName = worldCanonicalName;
        invalidate();
    }

    /**
     * The label whose box holds the point (in this view's coordinates), or null. A hidden overlay
     * has none.
     */
    public DungeonLabel findLabelAt(float x, float y) {
        if (getVisibility() != VISIBLE) {
            return null;
        }
        for (DungeonLabel label : LttpMapRegistry.DUNGEON_LABELS) {
            String text = labelText(label);
            if (text != null && placeLabel(label, text).contains(x, y)) {
                return label;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DungeonLabel label : LttpMapRegistry.DUNGEON_LABELS) {
            String text = labelText(label);
            if (text == null) {
                continue;
            }
            placeLabel(label, text);
            boolean pressed = label.equals(pressedLabel);
            boxPaint.setColor(pressed ? Color.argb(220, 248, 208, 56) : Color.argb(160, 0, 0, 0));
            canvas.drawRect(box, boxPaint);
            textPaint.setColor(pressed ? Color.BLACK : AppFontStyler.TEXT_COLOR);
            canvas.drawText(text, point[0], box.bottom - padding - textPaint.descent(), textPaint);
        }
    }

    /**
     * The name of the label's dungeon in the chosen language, or null when the dungeon is not in
     * the shown world.
     */
    public String labelText(DungeonLabel label) {
        LTTMMap map = LttpMapRegistry.findMap(label.canonicalName);
        if (map == null || worldName == null || !worldName.equals(map.getParentMap())) {
            return null;
        }
        return map.getDisplayName(displayLanguage);
    }

    /**
     * Puts the label's anchor on screen into point and its box, centred there, into box.
     */
    public RectF placeLabel(DungeonLabel label, String text) {
        point[0] = label.anchorX * mapWidth;
        point[1] = label.anchorY * mapHeight;
        mapMatrix.mapPoints(point);
        float halfWidth = textPaint.measureText(text) / 2.0f + padding;
        float halfHeight = (textPaint.descent() - textPaint.ascent()) / 2.0f + padding;
        box.set(point[0] - halfWidth, point[1] - halfHeight, point[0] + halfWidth, point[1] + halfHeight);
        return box;
    }
}

/*
 * The map picker of the world view: the maps of the current world, the world first and then its
 * dungeons by display name, as rows of the chosen language; the current map's row is marked. A
 * row loads its map and closes the picker. The world view's mapPickerOpen is set while it is shown.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;

public final class MapPickerDialog extends DialogFragment {
    public MapDisplayState model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        model = new MapDisplayState(arguments.getString("arg_current_map_canonical_name"),
                arguments.getInt("arg_map_display_language"),
                arguments.getString("arg_current_world_canonical_name"));
        ((LTTMWorldViewActivity) requireActivity()).mapPickerOpen = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        MapScreenState state = (MapScreenState) model.state.getValue();
        Context context = requireContext();
        float density = getResources().getDisplayMetrics().density;
        int paddingX = Math.round(12.0f * density);
        int paddingY = Math.round(10.0f * density);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (Object entry : state.items) {
            MapSpinnerItem item = (MapSpinnerItem) entry;
            TextView row = new TextView(context);
            AppFontStyler.getInstance().applyStyle(row, context);
            row.setTextSize(item.isParentEntry ? 20.0f : 18.0f);
            row.setGravity(Gravity.CENTER);
            row.setPadding(paddingX, paddingY, paddingX, paddingY);
            row.setBackgroundResource(item.canonicalName.equals(state.currentMapName)
                    ? DrawableResources.lttp_rect_window_selected : DrawableResources.lttp_rect_window);
            row.setText(item.displayName);
            row.setOnClickListener(view -> {
                ((LTTMWorldViewActivity) requireActivity()).loadMap(item.canonicalName);
                dismiss();
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ScrollView root = new ScrollView(context);
        root.setId(IdRes.lttm_map_picker_root);
        root.addView(rows);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ((LTTMWorldViewActivity) getActivity()).mapPickerOpen = false;
        super.onDismiss(dialogInterface);
    }
}

package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.prirelin.linktothemap.R;

/**
 * The settings views that the title's settings dialog and the world view's settings panel share:
 * a window with a heading, the map language as a choice of English or Japanese, and one switch
 * per setting, in the app's font and colours, showing the given settings. The title has the music
 * and sound switches; the world view adds the mini-map, underlay and label switches. The hosts
 * set the listeners.
 */
public final class SettingsViews {
    public final Context context;
    public final ScrollView root;
    public final LinearLayout column;
    public final RadioGroup languageGroup;
    public final RadioButton japaneseButton;
    public final Switch musicSwitch;
    public final Switch soundSwitch;
    /**
     * The map switches; null on the title.
     */
    public final Switch miniMapSwitch;
    public final Switch underlaySwitch;
    public final Switch labelsSwitch;
    /**
     * The views in the order of the texts in settings_texts_en and settings_texts_jp: heading,
     * language, English, Japanese, music, sound, mini map, underlay, labels.
     */
    public final TextView[] textViews;

    public SettingsViews(Context context, MapSettings settings, boolean mapSwitches) {
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16.0f + 0.5f);
        TextView heading;
        TextView languageLabel;
        RadioButton englishButton;
        this.context = context;
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundResource(R.drawable.lttp_rect_window);
        column.setPadding(padding, padding, padding, padding);
        root = new ScrollView(context);
        root.addView(column);
        heading = add(new TextView(context), column);
        heading.setGravity(Gravity.CENTER);
        languageLabel = add(new TextView(context), column);
        languageGroup = new RadioGroup(context);
        languageGroup.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(languageGroup);
        englishButton = add(new RadioButton(context), languageGroup);
        japaneseButton = add(new RadioButton(context), languageGroup);
        // Only language 1 is Japanese, as everywhere else in the app.
        (settings.language == 1 ? japaneseButton : englishButton).setChecked(true);
        musicSwitch = addSwitch(settings.musicOn);
        soundSwitch = addSwitch(settings.soundOn);
        miniMapSwitch = mapSwitches ? addSwitch(settings.miniMapOn) : null;
        underlaySwitch = mapSwitches ? addSwitch(settings.underlayOn) : null;
        labelsSwitch = mapSwitches ? addSwitch(settings.labelsOn) : null;
        textViews = new TextView[] {heading, languageLabel, englishButton, japaneseButton, musicSwitch,
                soundSwitch, miniMapSwitch, underlaySwitch, labelsSwitch};
        applyLanguage(settings.language);
    }

    /**
     * Shows the texts in the map language: Japanese for 1, English otherwise.
     */
    public final void applyLanguage(int language) {
        String[] texts = context.getResources().getStringArray(
                language == 1 ? R.array.settings_texts_jp : R.array.settings_texts_en);
        for (int i = 0; i < textViews.length; i++) {
            if (textViews[i] != null) {
                textViews[i].setText(texts[i]);
            }
        }
    }

    private <T extends TextView> T add(T view, LinearLayout parent) {
        AppFontStyler.getInstance().applyStyle(view, context);
        view.setTextSize(18.0f);
        parent.addView(view);
        return view;
    }

    private Switch addSwitch(boolean checked) {
        Switch view = add(new Switch(context), column);
        view.setChecked(checked);
        return view;
    }
}

package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The views of the title screen layout (lttm_title_screen), bound by the title's onCreate: the
 * sky background, the logo, the button container with its three rows, and the five buttons.
 */
public final class TitleViews {
    public Button appsButton;
    public ImageView background;
    public LinearLayout buttonContainer;
    public LinearLayout bottomRow;
    public LinearLayout middleRow;
    public LinearLayout topRow;
    public Button creditsButton;
    public ImageView logo;
    public Button musicButton;
    public FrameLayout root;
    public Button settingsButton;
    public Button startButton;
}

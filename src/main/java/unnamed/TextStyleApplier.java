package unnamed;

import android.widget.Button;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets text and size (in sp) on a view. Mode picks the view type and size pair: Japanese (the
 * compact style) is 2 sp smaller in modes 0 and 1 and 1 sp smaller otherwise.
 */
public final class TextStyleApplier implements Function1
{
	public final String text;
	public final LttmAppsUiState uiState;
	public final byte mode;


	public TextStyleApplier(String text, LttmAppsUiState uiState, byte mode)
	{
		this.mode = mode;
		this.text = text;
		this.uiState = uiState;
	}

	@Override
	public final Object invoke(Object target)
	{
		switch (this.mode) {
		case 0:
		{
			TextView infoView;
			infoView = (TextView)target;
			infoView.setText(this.text);
			if (this.uiState.isJapanese) {
				infoView.setTextSize(18.0f);
			}
			else {
				infoView.setTextSize(20.0f);
			}
			return Unit.INSTANCE;
		}

		case 1:
		{
			TextView slotInfo;
			slotInfo = (TextView)target;
			slotInfo.setText(this.text);
			if (this.uiState.isJapanese) {
				slotInfo.setTextSize(16.0f);
			}
			else {
				slotInfo.setTextSize(18.0f);
			}
			return Unit.INSTANCE;
		}

		// Any mode other than 0 or 1 lands here, so the target must be a Button or the cast
		// throws.
		default:
		{
			Button btnSelectSlot;
			btnSelectSlot = (Button)target;
			btnSelectSlot.setText(this.text);
			if (this.uiState.isJapanese) {
				btnSelectSlot.setTextSize(17.0f);
			}
			else {
				btnSelectSlot.setTextSize(18.0f);
			}
			return Unit.INSTANCE;
		}

	}
	}
}

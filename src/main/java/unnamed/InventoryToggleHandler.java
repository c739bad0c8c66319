package unnamed;

/**
 * Handles a boolean toggle from the inventory dialog. Mode 0 switches music and any other mode
 * switches sound.
 */
public final class InventoryToggleHandler implements UnaryCallback
{
	public final InventoryDialogFragment fragment;
	public final MutableState stateFlow;
	public final byte mode;


	public InventoryToggleHandler(InventoryDialogFragment fragment, MutableState stateFlow, byte mode)
	{
		this.mode = mode;
		this.fragment = fragment;
		this.stateFlow = stateFlow;
	}

	@Override
	public final Object call(Object value)
	{
		switch (this.mode) {
		case 0:
		{
			InventoryViewModel inventoryViewModel;
			InventoryDialogFragment inventoryDialogFragment;
			MutableState currentState;
			InventoryPresentationListener inventoryPresentationListener;
			inventoryDialogFragment = this.fragment;
			currentState = this.stateFlow;
			// The value must be a non-null Boolean, because unboxing null throws
			// NullPointerException.
			boolean musicOn = (Boolean)value;
			inventoryViewModel = inventoryDialogFragment.inventoryViewModel;
			if (inventoryViewModel != null) {
				inventoryViewModel.setMusicOn(musicOn);
				inventoryPresentationListener = inventoryDialogFragment.presentationListener;
				// A null listener is skipped, but the view model has already been updated.
				if (inventoryPresentationListener != null) {
					// The listener always receives both flags: the new music value and the sound
					// value read from the current state.
					inventoryPresentationListener.onTogglesChanged(musicOn, ((InventoryState)currentState.getValue()).soundOn);
				}
				return VoidResult.INSTANCE;
			}
			// If throwUninitialized ever returns, throw null still ends the call with a
			// NullPointerException.
			RuntimeChecks.throwUninitialized("inventoryViewModel");
			throw null;
		}

		default:
		{
			InventoryViewModel inventoryViewModel2;
			InventoryDialogFragment inventoryDetailsPanelHelper;
			MutableState inventoryDetailsViewModel;
			InventoryPresentationListener inventoryDetailsManager;
			inventoryDetailsPanelHelper = this.fragment;
			inventoryDetailsViewModel = this.stateFlow;
			boolean soundOn = (Boolean)value;
			inventoryViewModel2 = inventoryDetailsPanelHelper.inventoryViewModel;
			if (inventoryViewModel2 != null) {
				inventoryViewModel2.setSoundOn(soundOn);
				inventoryDetailsManager = inventoryDetailsPanelHelper.presentationListener;
				if (inventoryDetailsManager != null) {
					inventoryDetailsManager.onTogglesChanged(((InventoryState)inventoryDetailsViewModel.getValue()).musicOn, soundOn);
				}
				return VoidResult.INSTANCE;
			}
			RuntimeChecks.throwUninitialized("inventoryViewModel");
			throw null;
		}

	}
	}
}

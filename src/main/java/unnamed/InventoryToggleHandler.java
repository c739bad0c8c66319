/*
 * Callback for a Boolean toggle in the inventory dialog, where mode picks the setting: 0 sets
 * music and any other value sets sound on the fragment's settings store. After that update, it
 * passes the presentation listener, if set, the music and sound flags, taking the other flag from
 * the current MapSettings in the state holder. If the fragment's inventoryViewModel is still null,
 * it throws an uninitialized-property error and changes nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InventoryToggleHandler implements Function1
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
	public final Object invoke(Object value)
	{
		switch (this.mode) {
		case 0:
		{
			MapSettingsStore inventoryViewModel;
			InventoryDialogFragment inventoryDialogFragment;
			MutableState currentState;
			OptionsListener inventoryPresentationListener;
			inventoryDialogFragment = this.fragment;
			currentState = this.stateFlow;
			// The argument is cast and unboxed, so a null or non-Boolean value throws before any
			// setting changes.
			boolean musicOn = (Boolean)value;
			inventoryViewModel = inventoryDialogFragment.inventoryViewModel;
			if (inventoryViewModel != null) {
				inventoryViewModel.setMusicEnabled(musicOn);
				inventoryPresentationListener = inventoryDialogFragment.presentationListener;
				if (inventoryPresentationListener != null) {
					// The listener gets the new music value and the sound value read from state,
					// so turning music on while the state says sound is off reports (true, false).
					inventoryPresentationListener.onSoundPackResult(musicOn, ((MapSettings)currentState.getValue()).soundOn);
				}
				return Unit.INSTANCE;
			}
			// If throwUninitializedPropertyAccessException ever returns, throw null still ends the
			// call with a NullPointerException.
			Intrinsics.throwUninitializedPropertyAccessException("inventoryViewModel");
			throw null;
		}

		default:
		{
			MapSettingsStore inventoryViewModel;
			InventoryDialogFragment inventoryDialogFragment;
			MutableState currentState;
			OptionsListener inventoryPresentationListener;
			inventoryDialogFragment = this.fragment;
			currentState = this.stateFlow;
			boolean soundOn = (Boolean)value;
			inventoryViewModel = inventoryDialogFragment.inventoryViewModel;
			if (inventoryViewModel != null) {
				inventoryViewModel.setSoundEnabled(soundOn);
				inventoryPresentationListener = inventoryDialogFragment.presentationListener;
				if (inventoryPresentationListener != null) {
					// The argument order stays (music, sound): here music comes from state and
					// sound is the new value.
					inventoryPresentationListener.onSoundPackResult(((MapSettings)currentState.getValue()).musicOn, soundOn);
				}
				return Unit.INSTANCE;
			}
			Intrinsics.throwUninitializedPropertyAccessException("inventoryViewModel");
			throw null;
		}

	}
	}
}

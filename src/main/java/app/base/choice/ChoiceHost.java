/*
 * Callbacks a choice dialog's host provides: its activity, plus handlers for a picked option byte
 * or for a dismissal.
 */
package app.base.choice;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ChoiceHost {
    @NotNull
    Activity getActivity();

    @NotNull
    Activity getHostActivity();

    void onDismissed();

    void onOptionSelected(byte option);
}

/*
 * Turns a click on a choice dialog item into a host callback, mapping the item index to a byte
 * from the options array the listener was built with.
 */
package app.base.choice;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final ChoicePresenter presenter;
    public final byte[] options;

    public DialogChoiceListener(ChoicePresenter presenter, byte[] options) {
        this.presenter = presenter;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {
        // The host is only called when optionsList.getValue() is non-null. In every case the activity
        // then finishes and removes its task.
        if (presenter.optionsList.getValue() != null) {
            // With two options, index 1 selects options[1], while index 2 falls outside the array
            // and is reported as a dismissal.
            if (option < options.length) {
                Object host = presenter.getViewRef();
                Intrinsics.checkNotNull(host);
                ((ChoiceHost) host).onOptionSelected(options[option]);
            } else {
                Object host = presenter.getViewRef();
                Intrinsics.checkNotNull(host);
                ((ChoiceHost) host).onDismissed();
            }
        }

        presenter.getActivity().finishAndRemoveTask();
    }
}

// Stand-in for androidx.lifecycle.ViewModel under its shrunk name: it is the real ViewModel.
package k.p;

import androidx.lifecycle.ViewModel;

public abstract class x extends ViewModel {
}

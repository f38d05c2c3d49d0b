// Stand-in for androidx.lifecycle.LifecycleOwner under its shrunk name: it is the real interface.
package k.p;

import androidx.lifecycle.LifecycleOwner;

public interface k_2 extends LifecycleOwner {
}

// Stand-in for kotlinx.coroutines.CoroutineScope under its shrunk name: it is the real
// CoroutineScope.
package i.a;

import kotlinx.coroutines.CoroutineScope;

public interface z extends CoroutineScope {
}

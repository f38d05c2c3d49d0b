// Stand-in for dagger.android.HasAndroidInjector under its shrunk name: it is the real
// HasAndroidInjector, with androidInjector() handing on to the shrunk c().
package l.a;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface c extends HasAndroidInjector {
    a<Object> c();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return c();
    }
}

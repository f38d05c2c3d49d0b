// Stand-in for androidx.lifecycle.ViewModelProvider under its shrunk name: it is the real provider
// and adds a(Class) = get(Class). Written in Kotlin because its nested Factory b must carry the
// shrunk-bound create that MapViewModelFactory overrides next to the library's own, which Java
// cannot declare side by side.
package k.p

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

open class y(store: ViewModelStore, factory: ViewModelProvider.Factory) : ViewModelProvider(store, factory) {

    /** ViewModelProvider.get(modelClass). */
    fun <T : ViewModel> a(modelClass: Class<T>): T = get(modelClass)

    /**
     * Stand-in for ViewModelProvider.Factory: the app's factories implement create for k.p.x
     * classes; the library's create hands on to it.
     */
    interface b : ViewModelProvider.Factory {
        fun <T : x> create(modelClass: Class<T>): T

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass as Class<x>) as T
    }
}

/*
 * ViewModelProvider.Factory that builds ViewModels from an injected map of classes to Providers.
 * create looks up the exact class first, then takes the first key, in map iteration order, that is
 * a subclass of the requested class. It throws IllegalArgumentException when nothing matches and
 * wraps any provider failure in a RuntimeException.
 */
package app.base.mvvm

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for ViewModels
 */
@Singleton
class MapViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
        try {
            // The cast is unchecked, so a provider registered under the wrong key fails with
            // ClassCastException at the caller.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}

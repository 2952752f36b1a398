/*
 * Pairs a ViewModel class with the function that builds an instance of it from CreationExtras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    initializer: (CreationExtras) -> T
) {
    @Suppress("UNCHECKED_CAST")
    val initializer: (CreationExtras) -> T = initializer
}

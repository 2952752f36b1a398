/*
 * Holds a MutableCreationExtras that starts from the given extras, which are empty by default.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class CopyableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) {
    val extras = MutableCreationExtras(initialExtras)
}

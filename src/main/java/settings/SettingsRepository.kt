package settings

import app.design.OrientationPreference
import kotlinx.coroutines.flow.Flow

/** What the review prompt reads: its counters and whether the service is enabled. */
class SettingsRepository(
    val reviewStore: design.SettingsRepository,
    val serviceState: Flow<OrientationPreference>,
) {
    /**
     * Read from reviewStore once, when this is built.
     */
    val reviewState = reviewStore.reviewState
}

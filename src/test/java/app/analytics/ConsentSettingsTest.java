/*
 * Tests the two-type consent strings of ConsentSettings: reading back what was written, handling
 * short or unknown input, and combining two settings.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentSettingsTest {
    @Test
    public void consentStringReadsBackWhatItWrote() {
        ConsentSettings settings = new ConsentSettings(Boolean.TRUE, Boolean.FALSE);
        assertEquals("G110", settings.toConsentString());
        ConsentSettings read = ConsentSettings.fromString("G110");
        // Equality after the round trip shows that fromString restores both types exactly as they
        // were written.
        assertEquals(settings, read);
        assertFalse(read.isGranted(ConsentType.ANALYTICS_STORAGE));
    }

    @Test
    public void shortOrUnknownCharactersLeaveTypesUnset() {
        // An unknown character and a missing one both leave their types unset. That writes back as
        // dashes and equals DEFAULT, hash code included.
        ConsentSettings read = ConsentSettings.fromString("G1x");
        assertNull(read.statuses.get(ConsentType.AD_STORAGE));
        assertEquals("G1--", read.toConsentString());
        assertEquals(ConsentSettings.DEFAULT, read);
        assertEquals(ConsentSettings.DEFAULT.hashCode(), read.hashCode());
    }

    @Test
    public void intersectGrantsOnlyWhenBothGrantAndFallbackFillsUnset() {
        ConsentSettings a = new ConsentSettings(Boolean.TRUE, null);
        ConsentSettings b = new ConsentSettings(Boolean.FALSE, Boolean.TRUE);
        // Ad storage TRUE intersected with FALSE gives denied, while the fallback keeps a's grant.
        // In the fallback, a's unset analytics takes b's grant.
        assertEquals("G101", a.intersect(b).toConsentString());
        assertEquals("G111", a.withFallback(b).toConsentString());
    }
}

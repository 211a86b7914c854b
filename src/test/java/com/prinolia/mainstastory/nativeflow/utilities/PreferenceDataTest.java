/*
 * Robolectric tests that drive PreferenceData's static helpers against real SharedPreferences in
 * the test application context. Each test assumes its keys start absent, reads the defaults,
 * writes values, and then checks what is stored.
 */
package com.prinolia.mainstastory.nativeflow.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.prinolia.mainstastory.nativeflow.models.GeneralSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringsAreStoredReadAsEmptyWhenAbsentAndRemovedByNull() {
        // An absent string key reads back as the empty string, not null.
        assertEquals("", PreferenceData.getStringPrefs(PreferenceData.KEY_MSISDN, context));
        PreferenceData.setStringPrefs(PreferenceData.KEY_MSISDN, context, "555");
        assertEquals("555", PreferenceData.getStringPrefs(PreferenceData.KEY_MSISDN, context));
        // Writing null removes the key rather than storing a null. The raw SharedPreferences check
        // shows that KEY_MSISDN lives in the PREFS_SETTINGS file.
        PreferenceData.setStringPrefs(PreferenceData.KEY_MSISDN, context, null);
        assertFalse(context.getSharedPreferences(PreferenceData.PREFS_SETTINGS, Context.MODE_PRIVATE)
                .contains(PreferenceData.KEY_MSISDN));
    }

    @Test
    public void flagsDefaultToFalseOrToTrueForEnable() {
        // On the same absent key, getBooleanPrefs defaults to false while getEnableBooleanPrefs
        // defaults to true; once false is stored, the enable read returns it.
        assertFalse(PreferenceData.getBooleanPrefs(PreferenceData.KEY_IS_PREMIUM, context));
        assertTrue(PreferenceData.getEnableBooleanPrefs(PreferenceData.KEY_IS_PREMIUM, context));
        PreferenceData.setBooleanPrefs(PreferenceData.KEY_IS_PREMIUM, context, false);
        assertFalse(PreferenceData.getEnableBooleanPrefs(PreferenceData.KEY_IS_PREMIUM, context));
        PreferenceData.setBooleanPrefs(PreferenceData.KEY_IS_PREMIUM, context, true);
        assertTrue(PreferenceData.getBooleanPrefs(PreferenceData.KEY_IS_PREMIUM, context));
    }

    @Test
    public void numbersAreStoredAndAnIntReadOfALongThrows() {
        assertEquals(0, PreferenceData.getIntPref(PreferenceData.KEY_SERVICE_ID, context));
        assertEquals(0L, PreferenceData.getLongPref(PreferenceData.KEY_CG_TRANSID, context));
        PreferenceData.setIntPref(PreferenceData.KEY_SERVICE_ID, context, 42);
        // 1L << 40 is 1099511627776, which is beyond int range, so this checks real long storage.
        PreferenceData.setLongPref(PreferenceData.KEY_CG_TRANSID, context, 1L << 40);
        assertEquals(42, PreferenceData.getIntPref(PreferenceData.KEY_SERVICE_ID, context));
        assertEquals(1L << 40, PreferenceData.getLongPref(PreferenceData.KEY_CG_TRANSID, context));
        // A key written as a long is not converted when read as an int; the read throws, so each
        // key must be read with the type it was written with.
        assertThrows(ClassCastException.class,
                () -> PreferenceData.getIntPref(PreferenceData.KEY_CG_TRANSID, context));
    }

    @Test
    public void generalSettingsRoundTripAndMalformedJsonThrows() {
        assertNull(PreferenceData.getGeneralSettings(context));
        PreferenceData.setGeneralSettings(context, new GeneralSettings());
        // An empty GeneralSettings serializes to "{}" and is stored as a plain string, so the
        // string helpers can read or overwrite it.
        assertEquals("{}", PreferenceData.getStringPrefs("GeneralSettings", context));
        assertNotNull(PreferenceData.getGeneralSettings(context));
        PreferenceData.setStringPrefs("GeneralSettings", context, "{broken");
        // Malformed JSON surfaces as JsonSyntaxException instead of a null result.
        assertThrows(JsonSyntaxException.class, () -> PreferenceData.getGeneralSettings(context));
    }

    @Test
    public void clearPreferenceWipesEveryKey() {
        PreferenceData.setStringPrefs(PreferenceData.KEY_COUNTRY, context, "ES");
        PreferenceData.setGeneralSettings(context, new GeneralSettings());
        // Both the plain keys and the serialized settings are removed.
        PreferenceData.clearPreference(context);
        assertEquals("", PreferenceData.getStringPrefs(PreferenceData.KEY_COUNTRY, context));
        assertNull(PreferenceData.getGeneralSettings(context));
    }
}

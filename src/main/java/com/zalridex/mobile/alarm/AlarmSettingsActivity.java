/*
 * Preference screen loaded from R.xml.settings. The alarm_in_silent_mode checkbox mirrors bit 0x10
 * (16) of the system setting MODE_RINGER_STREAMS_AFFECTED: onResume reads the bit into the box,
 * and a click writes it back. Back closes the screen with an alpha and zoom animation.
 */
package com.zalridex.mobile.alarm;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.KeyEvent;

import com.zalridex.mobile.R;

@SuppressWarnings("deprecation")
public class AlarmSettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            // Called right after finish, so this pair of animations replaces the default close
            // animation.
            this.overridePendingTransition(R.anim.alpha_disappear, R.anim.zoom_disappear);
        }
        return false;
    }

    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Expects a ListPreference and a value found among its entry values. The index maps the
        // stored value to its display entry for the summary, and returning true accepts the
        // change.
        ListPreference pref = (ListPreference) preference;
        int index = pref.findIndexOfValue((String) newValue);
        pref.setSummary(pref.getEntries()[index]);
        return true;
    }

    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        boolean handle = false;
        if ("alarm_in_silent_mode".equals(preference.getKey())) {
            CheckBoxPreference pref = (CheckBoxPreference) preference;
            // The checkbox has already toggled when this runs: checked clears bit 0x10 and
            // unchecked sets it. A missing setting reads as 0, and writing back needs the
            // WRITE_SETTINGS permission.
            int flags = Settings.System.getInt(this.getContentResolver(), Settings.System.MODE_RINGER_STREAMS_AFFECTED, 0);
            if (pref.isChecked()) {
                flags = flags & ~(0x10);
            } else {
                flags = flags | 0x10;
            }
            Settings.System.putInt(this.getContentResolver(), Settings.System.MODE_RINGER_STREAMS_AFFECTED, flags);
            // true marks the click as handled, so the superclass is not called for this key.
            handle = true;
        } else {
            handle = super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        return handle;
    }

    protected void onResume() {
        super.onResume();
        CheckBoxPreference pref = (CheckBoxPreference) findPreference("alarm_in_silent_mode");
        // Checked exactly when bit 16 (the same 0x10 bit) is clear, so the box follows changes
        // made outside this screen.
        pref.setChecked((Settings.System.getInt(this.getContentResolver(), Settings.System.MODE_RINGER_STREAMS_AFFECTED, 0) & 16) == 0);
    }
}

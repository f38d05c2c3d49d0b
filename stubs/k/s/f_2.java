// Stand-in for androidx.preference.PreferenceFragmentCompat under its shrunk name: it is the real
// fragment; m is its onCreatePreferences and j its findPreference.
package k.s;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public abstract class f_2 extends PreferenceFragmentCompat {

    /** PreferenceFragmentCompat.onCreatePreferences, under its shrunk name. */
    public abstract void m(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        m(savedInstanceState, rootKey);
    }

    /** PreferenceFragmentCompat.findPreference. */
    public <T extends Preference> T j(CharSequence key) {
        return findPreference(key);
    }
}

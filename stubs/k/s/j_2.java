// Stand-in for androidx.preference.PreferenceManager under its shrunk name: hands on to the real
// library.
package k.s;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class j_2 {
    /** PreferenceManager.getDefaultSharedPreferences. */
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

// Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name: it is the real
// MutableLiveData and adds the shrunk accessors.
package k.p;

import androidx.lifecycle.MutableLiveData;

public class p_2<T> extends MutableLiveData<T> {
    public p_2() {
        super();
    }

    /** LiveData.getValue. */
    public T d() {
        return getValue();
    }

    /** LiveData.getValue. */
    public T e() {
        return getValue();
    }

    /** MutableLiveData.setValue. */
    public void i(T value) {
        setValue(value);
    }
}

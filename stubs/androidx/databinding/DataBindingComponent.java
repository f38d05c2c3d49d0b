// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served). The app
// declares no binding adapters, so the component has no members; k.k.c is its shrunk name.
package androidx.databinding;

public interface DataBindingComponent {
}

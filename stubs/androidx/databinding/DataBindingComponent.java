// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served). The app
// declares no binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx.databinding.DataBindingComponent under its shrunk name k.k.c (the type the
// app's DataBinderMapperImpl and MapBinding take). It is a DataBindingComponent, so it passes to the
// bindings that take the real name.
package k.k;

import androidx.databinding.DataBindingComponent;

public interface c extends DataBindingComponent {
}

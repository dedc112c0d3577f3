// Stand-in for the data binding runtime's DataBindingComponent (3.x API). The compiler would fill
// it with getters for instance binding adapters; this app has none, so it stays empty.
package android.databinding;

public interface DataBindingComponent {
}

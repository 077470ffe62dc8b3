/* Stand-in for the androidx data-binding runtime (androidx.databinding.DataBindingComponent):
 * the component passed to bindings; no binding adapters are used, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx.databinding (data-binding runtime, not served): the component handed to
// generated bindings; this app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

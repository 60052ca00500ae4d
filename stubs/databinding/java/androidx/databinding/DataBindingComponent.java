package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (not served): the component handed to bindings. The project's
 * bindings use no binding adapters that need instance methods, so it has no members.
 */
public interface DataBindingComponent {
}

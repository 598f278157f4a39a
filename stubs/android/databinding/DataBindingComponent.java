/*
 * Stand-in for the data-binding runtime: the component interface the binding compiler would generate.
 * The layouts bind no adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}

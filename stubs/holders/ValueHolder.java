/* Stand-in: a library value holder (createValue makes the value). */
package holders;

public interface ValueHolder {
    Object createValue();
}

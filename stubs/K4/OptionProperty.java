// Stand-in for the delegate behind each kotlin-reflect DescriptorRendererOptionsImpl option (an
// ObservableProperty; the merged code never names its type): only the member it calls.
package K4;

public interface OptionProperty {
    // getValue(thisRef, property), arguments swapped by R8
    Object a(Object property, Object options);
}

// Stand-in for kotlin-reflect's ClassifierDescriptorWithTypeParameters: only the member this app's merged
// code calls.
package descriptors;

public interface ExpectableClassifier extends Classifier {
    boolean isExpect();
}

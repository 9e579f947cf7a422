// Stand-in for kotlin-reflect's ClassifierDescriptor: the type only.
package descriptors;

public interface Classifier {
}

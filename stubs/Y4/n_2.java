// Stand-in for kotlin-reflect's SimpleLock (shrunk name Y4.n_2): the methods this app's merged code
// overrides.
package Y4;

public interface n_2 {
    void lock();

    void unlock();
}

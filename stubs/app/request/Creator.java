// Stand-in for Glide's FactoryPools.Factory (a sibling of RequestFactory in its shrunk package).
package app.request;

public interface Creator<T> {
    T create();
}

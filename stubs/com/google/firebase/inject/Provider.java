// Stand-in for Firebase components' Provider: a type only.
package com.google.firebase.inject;

public interface Provider<T> {
}

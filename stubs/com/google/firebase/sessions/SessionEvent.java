// Stand-in for Firebase Sessions' SessionEvent: a type only.
package com.google.firebase.sessions;

public class SessionEvent {
}

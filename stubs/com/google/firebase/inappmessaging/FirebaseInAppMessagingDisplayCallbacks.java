// Stand-in for In-App Messaging's FirebaseInAppMessagingDisplayCallbacks: a type only.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}

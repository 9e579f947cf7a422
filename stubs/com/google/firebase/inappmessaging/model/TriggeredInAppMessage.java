// Stand-in for In-App Messaging's TriggeredInAppMessage: a type only.
package com.google.firebase.inappmessaging.model;

public class TriggeredInAppMessage {
}

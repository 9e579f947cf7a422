/*
 * Combines the Scope and Source contracts and adds a getter for a Settings object.
 */
package app.client;

import flow.Source;
import runtime.Scope;
import runtime.Settings;

public interface ExtendedClient extends Scope, Source {
	Settings getSettings();
}

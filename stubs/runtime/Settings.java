// Stand-in for the unidentified library type that app.client.ExtendedClient.getSettings returns
// (no member of it is used).
package runtime;

public interface Settings {
}

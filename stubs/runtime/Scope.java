// Stand-in for an unidentified library scope type that app.client.ExtendedClient extends (no member
// of it is used).
package runtime;

public interface Scope {
}

// Stand-in for an unidentified library source type that app.client.ExtendedClient extends (no
// member of it is used).
package flow;

public interface Source {
}

// Stand-in for a kotlin-reflect interface (shrunk name k4.O_2) that MultiPurposeHandler implements
// without overriding anything: the type only.
package k4;

public interface O_2 {
}

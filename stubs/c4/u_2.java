// Stand-in for a library class (shrunk name c4.u_2) that MultiPurposeHandler imports and never uses;
// nothing in the code shows what it is: the type only, so that the import resolves.
package c4;

public class u_2 {
}

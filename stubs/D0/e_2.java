// Stand-in for ProfileInstaller.DiagnosticsCallback (shrunk name D0.e_2) as R8 left it: the
// diagnostic callback lost both its parameters.
package D0;

import java.io.Serializable;

public interface e_2 {
    // onResultReceived(code, data)
    void c(int resultCode, Serializable resultData);

    // onDiagnosticReceived(code, data)
    void e();
}

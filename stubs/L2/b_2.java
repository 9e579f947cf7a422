// Stand-in for the consent SDK's ConsentForm.OnConsentFormDismissedListener (shrunk name L2.b_2).
package L2;

public interface b_2 {
    void a(i_2 formError);
}

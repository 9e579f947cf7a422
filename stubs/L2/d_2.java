// Stand-in for the consent SDK's ConsentInformation.OnConsentInfoUpdateFailureListener (shrunk name L2.d_2).
package L2;

public interface d_2 {
    void onConsentInfoUpdateFailure(i_2 formError);
}

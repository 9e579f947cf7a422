// Stand-in for the consent SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener (shrunk name L2.e_2).
package L2;

public interface e_2 {
    void onConsentInfoUpdateSuccess();
}

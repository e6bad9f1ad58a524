// Stand-in for google-iab (moisoni) PurchaseInfo, not the real library.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
    private final String product;
    private final String purchaseToken;

    public PurchaseInfo(String product, String purchaseToken) {
        this.product = product;
        this.purchaseToken = purchaseToken;
    }

    public String getProduct() {
        return product;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}

// Stand-in for the PrineRel ad-mediation SDK core (PrineRelAdListener), not the real library.
package prinerel.sdk.listener;

public interface PrineRelAdListener {
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onShown(String network);

    void onClicked(String network);

    void onDismiss(String network);

    void onComplete(String network);

    default void onStatusChanged(int status) {
    }
}

// Stand-in for the PrineRel ad-mediation SDK core (PrineRelViewBinder), not the real library.
package prinerel.sdk;

public class PrineRelViewBinder {
    public int layoutId;
    public int titleId;
    public int textId;
    public int attributionId;
    public int callToActionId;
    public int iconImageId;
    public int mainImageId;
}

// Stand-in for the PrineRel ad-mediation SDK core (an ad zone as the mediation server describes it), not the real library.
package prinerel.sdk.base;

public class BannerResponseItem {
    public String AdSpaceId;
    public int ZoneSize;
}
